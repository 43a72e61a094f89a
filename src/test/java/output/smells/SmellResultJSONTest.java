/*
 * Runs the whole analysis pipeline on the sample project before each test and hands the results to
 * a SmellResultJSON. Each test then checks that a generate method returns exactly the string
 * JSONDataFixture produces for the same report. Because whole strings are compared, any change to
 * key order, element order or Gson settings makes these tests fail.
 */
package output.smells;

import analysis.config.CriteriaConfig;
import analysis.config.MetricConfig;
import analysis.config.SmellConfig;
import analysis.config.SystemConfig;

import fixtures.output.JSONDataFixture;

import operations.ProjectInfo;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import parser.computing.NOCCompute;

public class SmellResultJSONTest {

    private static String PROJECT_DIRECTORY = "./resources/javaProject/";

    private ProjectInfo projectInfo;
    private JSONDataFixture jdf;
    private SmellResultJSON rs;

    @Before
    public void setUp() {
        // Clears state held by the NOCCompute instance so an earlier test's analysis cannot carry
        // into this one.
        NOCCompute.resetInstance();
        jdf = new JSONDataFixture();
        rs = new SmellResultJSON();
        // The project path is defined before ProjectInfo is built. prepareConfigurations has to
        // run after projectInfo is assigned, because it calls into it.
        SystemConfig.definePath(PROJECT_DIRECTORY);
        projectInfo = new ProjectInfo(PROJECT_DIRECTORY, rs);
        prepareConfigurations();

        rs.setResults(projectInfo.getNamespaceMetricResult(),
                projectInfo.getTypeMetricResult(), projectInfo.getMethodMetricResult());
        rs.setDetections(projectInfo.getSmellDetector());
        rs.setRankings(projectInfo.getCriteriaRanking());
        rs.setCDI(projectInfo.getCDI());
    }

    /**
     * Loads metric, smell and criteria configuration first, then runs the pipeline in order:
     * analyze, load elements, detect smells, compute rankings, prioritize. The results later
     * copied into rs come from this run.
     */
    private void prepareConfigurations() {
        MetricConfig.config();
        SmellConfig.config();
        CriteriaConfig.config();
        projectInfo.analyze();
        projectInfo.loadElements();
        projectInfo.detectSmells();
        projectInfo.computeRankingSmells();
        projectInfo.prioritizeSmells();
    }

    @Test
    public void testForMethodsJSON() {
        Assert.assertEquals(jdf.generateMethodsSmell(),rs.generateMethods());
    }

    @Test
    public void testForTypesJSON() {
        Assert.assertEquals(jdf.generateTypesSmell(),rs.generateTypes());
    }

    @Test
    public void testForNamespacesJSON() {
        Assert.assertEquals(jdf.generateNamespacesSmell(),rs.generateNamespaces());
    }

    @Test
    public void testForCriteriaDefaultJSON() {
        Assert.assertEquals(jdf.generateCriteriaDefault(),rs.generateCriteriaDefault());
    }

    @Test
    public void testForCriteriaUsedJSON() {
        Assert.assertEquals(jdf.generateCriteriaUsed(),rs.generateCriteriaUsed());
    }

    @Test
    public void testForSmellsDefaultJSON() {
        Assert.assertEquals(jdf.generateSmellsDefault(),rs.generateSmellsDefault());
    }

    @Test
    public void testForSmellsUsedJSON() {
        Assert.assertEquals(jdf.generateSmellsUsed(),rs.generateSmellsUsed());
    }

    @Test
    public void testForSummarySmellsResumeJSON() {
        Assert.assertEquals(jdf.generateSummarySmellsResume(),rs.generateSummarySmellsResume());
    }

    @Test
    public void testForSummarySmellsJSON() {
        Assert.assertEquals(jdf.generateSummarySmells(),rs.generateSummarySmells());
    }

    @Test
    public void testForCoOccurrencesJSON() {
        Assert.assertEquals(jdf.generateCoOccurrences(),rs.generateCoOccurrences());
    }


}
