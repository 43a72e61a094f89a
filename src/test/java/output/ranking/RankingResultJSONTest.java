/*
 * Checks that each generate method of RankingResultJSON matches the expected JSON string held by
 * JSONDataFixture for the sample project. Before every test, setUp runs the whole analysis on that
 * project. It then hands the results to the output object: metric results, smell detector,
 * criteria ranking and CDI. These setters read from projectInfo, so they must come after
 * prepareConfigurations has run the pipeline. Each test then makes one assertEquals call, with the
 * fixture value as the expected side.
 */
package output.ranking;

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

public class RankingResultJSONTest {
	
	private static String PROJECT_DIRECTORY = "./resources/javaProject/";
	
	private ProjectInfo projectInfo;
	private JSONDataFixture jdf;
	private RankingResultJSON rr;
	
	@Before
	public void setUp() {		
		// Called first in every setUp, before any analysis, so this test's analysis does not start
		// from state that NOCCompute kept from an earlier test.
		NOCCompute.resetInstance();
		jdf = new JSONDataFixture();
		rr = new RankingResultJSON();
		// The project path is defined before ProjectInfo is built on the same directory.
		SystemConfig.definePath(PROJECT_DIRECTORY);
		// The output object is passed to ProjectInfo here and also receives its results through
		// the setters below.
		projectInfo = new ProjectInfo(PROJECT_DIRECTORY, rr);
		prepareConfigurations();
		rr.setResults(projectInfo.getNamespaceMetricResult(), 
			projectInfo.getTypeMetricResult(), projectInfo.getMethodMetricResult());
		rr.setDetections(projectInfo.getSmellDetector());
		rr.setRankings(projectInfo.getCriteriaRanking());
		rr.setCDI(projectInfo.getCDI());
	}
	
	private void prepareConfigurations() {
		// The metric, smell and criteria configurations are loaded before analysis starts. The
		// pipeline then runs in a fixed order: analyze, load elements, detect smells, rank,
		// prioritize. The getters used later in setUp take their values from this finished run.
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
	public void testForNamespaceSeverityJSON() {
		Assert.assertEquals(jdf.generateNamespaceSeverity(), rr.generateNamespaceSeverity());
	}

	@Test
	public void testForNamespaceRepresentativityJSON() {
		Assert.assertEquals(jdf.generateNamespaceRepresentativity(), rr.generateNamespaceRepresentativity());
	}

	@Test
	public void testForNamespaceQualityJSON() {
		Assert.assertEquals(jdf.generateNamespaceQuality(), rr.generateNamespaceQuality());
	}
	
	@Test
	public void testForNamespaceInterventionJSON() {
		Assert.assertEquals(jdf.generateNamespaceIntervention(), rr.generateNamespaceIntervention());
	}
	
	@Test
	public void testForNamespaceCDIJSON() {
		Assert.assertEquals(jdf.generateNamespaceCDI(), rr.generateNamespaceCDI());
	}

	@Test
	public void testForNamespaceCompositionCDIJSON() {
		Assert.assertEquals(jdf.generateNamespaceCompositionCDI(), rr.generateNamespaceCompositionCDI());
	}
	
	@Test
	public void testForTypeSeverityJSON() {
		Assert.assertEquals(jdf.generateTypeSeverity(), rr.generateTypeSeverity());
	}
	
	@Test
	public void testForTypeRepresentativityJSON() {
		Assert.assertEquals(jdf.generateTypeRepresentativity(), rr.generateTypeRepresentativity());
	}
	
	@Test
	public void testForTypeQualityJSON() {
		Assert.assertEquals(jdf.generateTypeQuality(), rr.generateTypeQuality());
	}
	
	@Test
	public void testForTypeInterventionJSON() {
		Assert.assertEquals(jdf.generateTypeIntervention(), rr.generateTypeIntervention());
	}

	@Test
	public void testForTypeCDIJSON() {
		Assert.assertEquals(jdf.generateTypeCDI(), rr.generateTypeCDI());
	}

	@Test
	public void testForTypeCompositionCDIJSON() {
		Assert.assertEquals(jdf.generateTypeCompositionCDI(), rr.generateTypeCompositionCDI());
	}
	
	@Test
	public void testForMethodSeverityJSON() {
		Assert.assertEquals(jdf.generateMethodSeverity(), rr.generateMethodSeverity());
	}
	
	@Test
	public void testForMethodRepresentativityJSON() {
		Assert.assertEquals(jdf.generateMethodRepresentativity(), rr.generateMethodRepresentativity());
	}
	
	@Test
	public void testForMethodQualityJSON() {
		Assert.assertEquals(jdf.generateMethodQuality(), rr.generateMethodQuality());
	}
	
	@Test
	public void testForMethodInterventionJSON() {
		Assert.assertEquals(jdf.generateMethodIntervention(), rr.generateMethodIntervention());
	}

	@Test
	public void testForMethodCDIJSON() {
		Assert.assertEquals(jdf.generateMethodCDI(), rr.generateMethodCDI());
	}
	
	@Test
	public void testForRankingSummaryJSON() {
		Assert.assertEquals(jdf.generateRankingSummary(), rr.generateRankingSummary());
	}
	
}
