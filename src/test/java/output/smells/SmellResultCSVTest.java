/*
 * Checks each CSV table of SmellResultCSV against the expected text in CSVDataFixture for the
 * sample project. setUp prepares the data the same way as the JSON ranking test, and each test
 * compares one generate method with the fixture.
 */
package output.smells;

import analysis.config.CriteriaConfig;
import analysis.config.MetricConfig;
import analysis.config.SmellConfig;
import analysis.config.SystemConfig;

import fixtures.output.CSVDataFixture;

import operations.ProjectInfo;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import parser.computing.NOCCompute;

public class SmellResultCSVTest {
	
	private static String PROJECT_DIRECTORY = "./resources/javaProject/";
	
	private ProjectInfo projectInfo;
	private CSVDataFixture cdf;
	private SmellResultCSV sr;
	
	@Before
	public void setUp() {		
		NOCCompute.resetInstance();
		cdf = new CSVDataFixture();
		sr = new SmellResultCSV();
		SystemConfig.definePath(PROJECT_DIRECTORY);
		projectInfo = new ProjectInfo(PROJECT_DIRECTORY, sr);
		prepareConfigurations();
		sr.setResults(projectInfo.getNamespaceMetricResult(), 
			projectInfo.getTypeMetricResult(), projectInfo.getMethodMetricResult());
		sr.setDetections(projectInfo.getSmellDetector());
		sr.setRankings(projectInfo.getCriteriaRanking());
		sr.setCDI(projectInfo.getCDI());
	}
	
	/**
	 * The criteria-used and smells-used tables read CriteriaConfig and SmellConfig directly. The
	 * detection, summary and co-occurrence tables read what the pipeline stored in the detector
	 * and the metric results.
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
	public void testForMethodsCSV() {
		Assert.assertEquals(cdf.generateMethodsSmell(), sr.generateMethods());		
	}

	@Test
	public void testForTypesCSV() {
		Assert.assertEquals(cdf.generateTypesSmell(), sr.generateTypes());
	}

	@Test
	public void testForNamespacesCSV() {
		Assert.assertEquals(cdf.generateNamespacesSmell(), sr.generateNamespaces());
	}
		
	@Test
	public void testForCriteriaDefaultCSV() {
		Assert.assertEquals(cdf.generateCriteriaDefault(), sr.generateCriteriaDefault());
	}

	@Test
	public void testForCriteriaUsedCSV() {
		Assert.assertEquals(cdf.generateCriteriaUsed(), sr.generateCriteriaUsed());
	}

	@Test
	public void testForSmellsDefaultCSV() {
		Assert.assertEquals(cdf.generateSmellsDefault(), sr.generateSmellsDefault());
	}

	@Test
	public void testForSmellsUsedCSV() {
		Assert.assertEquals(cdf.generateSmellsUsed(), sr.generateSmellsUsed());
	}
	
	@Test
	public void testForSummarySmellsResumeCSV() {
		Assert.assertEquals(cdf.generateSummarySmellsResume(), sr.generateSummarySmellsResume());
	}

	@Test
	public void testForSummarySmellsCSV() {		
		Assert.assertEquals(cdf.generateSummarySmells(), sr.generateSummarySmells());		
	}

	@Test
	public void testForCoOccurrencesCSV() {
		Assert.assertEquals(cdf.generateCoOccurrences(), sr.generateCoOccurrences());
	}
	
}
