/*
 * Builds the full pipeline on the sample with a console printer. Each test swaps System.out for a
 * buffer around one show call and searches the captured text, and the path setting is restored
 * after the class.
 */
package output.metrics;

import analysis.config.CriteriaConfig;
import analysis.config.MetricConfig;
import analysis.config.SmellConfig;
import analysis.config.SystemConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import operations.ProjectInfo;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import parser.computing.NOCCompute;

/**
 * Runs the options through ProjectInfo.show on resources/javaProject and checks the printed
 * values of the sample.
 */
public class MetricResultConsoleTest {

	private static final String PROJECT_DIRECTORY = "./resources/javaProject/";

	private static String oldPath;
	private static ProjectInfo projectInfo;

	@BeforeClass
	public static void setUp() {
		oldPath = SystemConfig.getPath();
		NOCCompute.resetInstance();
		SystemConfig.definePath(PROJECT_DIRECTORY);
		projectInfo = new ProjectInfo(PROJECT_DIRECTORY, new MetricResultConsole());
		MetricConfig.config();
		SmellConfig.config();
		CriteriaConfig.config();
		projectInfo.analyze();
		projectInfo.loadElements();
		projectInfo.detectSmells();
		projectInfo.computeRankingSmells();
		projectInfo.prioritizeSmells();
	}

	@AfterClass
	public static void tearDown() {
		SystemConfig.definePath(oldPath);
	}

	/**
	 * Captures what the option prints, without the ANSI colour codes.
	 */
	private String show(String option) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer));
		try {
			projectInfo.show(option);
		} finally {
			System.setOut(out);
		}
		return buffer.toString().replaceAll("\u001B\\[[0-9;]*m", "");
	}

	@Test
	public void testShowTypes() {
		String text = show("t");
		// LCOM3 prints with two decimals in the locale's comma form, while DIT, CHILD and NPA
		// print as plain doubles with a dot, so the expected text mixes both.
		Assert.assertTrue(text.contains("\tSLOC: 110 NOM: 14 NPM: 13 WMC: 30 "
				+ "DEP: 10 I-DEP: 4 FAN-IN: 1 FAN-OUT: 14 NOA: 4 LCOM3: 0,85 DIT: 1.0 CHILD: 0.0 NPA: 2.0"));
		Assert.assertTrue(text.contains("TOTAL OF TYPES: 10"));
	}

	@Test
	public void testShowStatisticalType() {
		String text = show("st");
		Assert.assertTrue(text.contains("METRIC\t1stQ\t3rdQ\tAvg\tMedian\tMin\tMax\tMax-Min\tStdDev\tU-Fnc\tThreshold"));
		// For the ten DIT values, Avg 1,900 means they sum to 19. Median 1,500 averages the fifth
		// and sixth sorted values, 1 and 2, and Max-Min is 5 - 0.
		Assert.assertTrue(text.contains("DIT\t1,000\t3,000\t1,900\t1,500\t0,000\t5,000\t5,000\t1,578\t6,000\t4,000"));
		Assert.assertTrue(text.contains("Legend:"));
	}

	@Test
	public void testShowNamespaceCoupling() {
		String text = show("nc");
		// The first line is store.model's. In the second, store.service has I = 2/3 and A = 1/3,
		// so D = |1/3 + 2/3 - 1| = 0.
		Assert.assertTrue(text.contains("\tCA: 2 CE: 1 I: 0,333 A: 0,286 D: 0,381"));
		Assert.assertTrue(text.contains("\tCA: 1 CE: 2 I: 0,667 A: 0,333 D: 0,000"));
		Assert.assertTrue(text.contains("TOTAL OF NAMESPACES: 2"));
	}
}
