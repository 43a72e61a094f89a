/*
 * Switches SystemConfig to real-time mode with a temporary output root, runs the whole pipeline
 * once on the sample and hands every result to one CLIConsole. The tests then check the files that
 * its analyze and show methods write. After the class, the saved paths and profile values are put
 * back and the temporary root is deleted.
 */
package output.cli;

import analysis.config.CriteriaConfig;
import analysis.config.MetricConfig;
import analysis.config.ProfileConfig;
import analysis.config.SmellConfig;
import analysis.config.SystemConfig;
import analysis.config.readers.ConfigValidator;
import analysis.config.readers.FileConfigReader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import operations.ProjectInfo;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

import parser.computing.NOCCompute;

/**
 * Runs the writing methods behind --init and --analyze on resources/javaProject, with a temporary
 * output directory as root, so CmdConsole.exit is never reached.
 */
public class CLIConsoleTest {

	private static final String PROJECT_DIRECTORY = "./resources/javaProject/";

	/**
	 * These are previous global settings, restored in tearDown so later test classes in the same
	 * JVM see them unchanged.
	 */
	private static String oldPath;
	private static String oldOutputPath;
	private static String oldProfileName;
	private static String oldProfileDescription;
	private static File outputDirectory;
	private static ProjectInfo projectInfo;
	private static CLIConsole cli;

	@BeforeClass
	public static void setUp() throws IOException {
		oldPath = SystemConfig.getPath();
		oldOutputPath = SystemConfig.getOutputPath();
		oldProfileName = ProfileConfig.getName();
		oldProfileDescription = ProfileConfig.getDescription();

		// Fake mode would make the config file path empty.
		SystemConfig.setUsingFakeDateTime(false);
		outputDirectory = Files.createTempDirectory("drtools-cli").toFile();
		SystemConfig.definePath(PROJECT_DIRECTORY);
		SystemConfig.defineOutputPath(outputDirectory.getPath());

		// Resets the NOC computation's shared instance before parsing, as ProjectInfoTest and
		// MetricResultConsoleTest do.
		NOCCompute.resetInstance();
		cli = new CLIConsole();
		projectInfo = new ProjectInfo(PROJECT_DIRECTORY, cli);
		// Metric, smell and criteria configuration load before the five pipeline steps, in the
		// same order the other pipeline tests use.
		MetricConfig.config();
		SmellConfig.config();
		CriteriaConfig.config();
		projectInfo.analyze();
		projectInfo.loadElements();
		projectInfo.detectSmells();
		projectInfo.computeRankingSmells();
		projectInfo.prioritizeSmells();

		// The console receives the finished results only after prioritizeSmells has run.
		cli.setResults(projectInfo.getNamespaceMetricResult(), projectInfo.getTypeMetricResult(),
				projectInfo.getMethodMetricResult());
		cli.setDetections(projectInfo.getSmellDetector());
		cli.setRankings(projectInfo.getCriteriaRanking());
		cli.setCDI(projectInfo.getCDI());
	}

	@AfterClass
	public static void tearDown() throws IOException {
		FileUtils.deleteDirectory(outputDirectory);
		SystemConfig.definePath(oldPath);
		SystemConfig.defineOutputPath(oldOutputPath);
		ProfileConfig.setName(oldProfileName);
		ProfileConfig.setDescription(oldProfileDescription);
	}

	@Test
	public void testAnalyze() throws IOException {
		cli.analyze();

		// The metrics directory ends in a separator, since the file names below are appended to it
		// directly.
		String metrics = SystemConfig.getMetricsDirectory();
		Assert.assertTrue(metrics.startsWith(outputDirectory.getPath() + "/.drtools/analysis/"));
		Assert.assertEquals(6, new File(metrics).list().length);
		// Decimals use a comma, so this expects a locale such as pt-BR. For store.model, 7 types,
		// 2 abstract, Ca 2 and Ce 1 give I = 1/3 = 0,333, A = 2/7 = 0,286 and D = |0,286 + 0,333 -
		// 1| = 0,381.
		Assert.assertTrue(FileUtils.readFileToString(new File(metrics + "drtools-metric-namespaces.csv"))
				.contains("\"store.model\",7,2,2,1,\"0,333\",\"0,286\",\"0,381\",1\n"));
		// The columns follow the console's type line from SLOC 110 to NPA 2. LCOM3 0,846 is 11/13,
		// and FAN-OUT 14 is 10 outer plus 4 internal dependencies.
		Assert.assertTrue(FileUtils.readFileToString(new File(metrics + "drtools-metric-types.csv"))
				.contains("\"store.service.OrderService\",110,14,13,30,10,4,1,14,4,\"0,846\",1,0,2\n"));
		Assert.assertTrue(FileUtils.readFileToString(new File(metrics + "drtools-metric-methods.json"))
				.contains("{\"method\":\"processOrder(Customer,String,int,double,boolean)\","
						+ "\"type\":\"store.service.OrderService\",\"line\":42,\"mloc\":42,\"cyclo\":12,"
						+ "\"calls\":8,\"nbd\":4,\"param\":5}"));

		// These are exact file counts, so adding or dropping an output in either directory breaks
		// the checks.
		Assert.assertEquals(20, new File(SystemConfig.getSmellsDirectory()).list().length);
		Assert.assertEquals(36, new File(SystemConfig.getRankingDirectory()).list().length);
	}

	@Test
	public void testInit() {
		cli.show();

		Assert.assertTrue(new File(SystemConfig.getHighThresholdFile()).isFile());
		Assert.assertTrue(new File(SystemConfig.getOutlierFile()).isFile());
		Assert.assertTrue(new File(SystemConfig.getDefinedByUserFile()).isFile());

		// Reloads the default config file that show wrote and checks that it passes validation.
		FileConfigReader.loadFile(SystemConfig.getDefaultConfigFile());
		Assert.assertTrue(FileConfigReader.isExist());
		Assert.assertTrue(ConfigValidator.verify(FileConfigReader.getPropertyFile()));
	}
}
