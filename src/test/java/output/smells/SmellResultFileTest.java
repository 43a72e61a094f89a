/*
 * Checks that SmellResultFile writes each CSV and JSON report to disk, and that each written file
 * matches the text SmellResultCSV or SmellResultJSON builds in memory from the same inputs. One
 * class-level setup first clears old output. It then runs the ProjectInfo pipeline over a sample
 * project and hands the same metric results, smell detections, rankings and CDI to the three
 * writers kept in static fields. Each test writes one report path, checks the boolean result and
 * that the file exists, and compares the file text with the generated string. Teardown removes all
 * twenty paths again.
 */
package output.smells;

import analysis.config.CriteriaConfig;
import analysis.config.MetricConfig;
import analysis.config.SmellConfig;
import analysis.config.SystemConfig;

import java.io.File;
import java.io.IOException;

import operations.ProjectInfo;

import org.apache.commons.io.FileUtils;
import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class SmellResultFileTest {

	/**
	 * Not final: configSetup prefixes it with the system project directory, but only after
	 * ProjectInfo has been built with this relative form.
	 */
	private static String PROJECT_DIRECTORY = "./resources/javaProject/";

	/**
	 * The report path constants below are computed once, at class initialization, from this
	 * relative value. They therefore stay relative to the working directory even after configSetup
	 * reassigns this field.
	 */
	private static String SAVED_FILES = "./resources/files/";

	private static final String NAMESPACES_SMELL_CSV = SAVED_FILES
			+ "drtools-metric-namespaces.csv";
	private static final String NAMESPACES_SMELL_JSON = SAVED_FILES
			+ "drtools-metric-namespaces.json";

	private static final String TYPES_SMELL_CSV = SAVED_FILES
			+ "drtools-metric-types.csv";

	private static final String TYPES_SMELL_JSON = SAVED_FILES
			+ "drtools-metric-types.json";

	private static final String METHODS_SMELL_CSV = SAVED_FILES
			+ "drtools-metric-methods.csv";

	private static final String METHODS_SMELL_JSON = SAVED_FILES
			+ "drtools-metric-methods.json";
	
	private static final String CRITERIA_DEFAULT_CSV = SAVED_FILES
			+ "drtools-criteria-default.csv";

	private static final String CRITERIA_DEFAULT_JSON = SAVED_FILES
			+ "drtools-criteria-default.json";
	
	private static final String CRITERIA_USED_CSV = SAVED_FILES
			+ "drtools-criteria-used.csv";

	private static final String CRITERIA_USED_JSON = SAVED_FILES
			+ "drtools-criteria-used.json";
	
	private static final String SMELLS_DEFAULT_CSV = SAVED_FILES
			+ "drtools-smells-default.csv";

	private static final String SMELLS_DEFAULT_JSON = SAVED_FILES
			+ "drtools-smells-default.json";
	
	private static final String SMELLS_USED_CSV = SAVED_FILES
			+ "drtools-smells-used.csv";

	private static final String SMELLS_USED_JSON = SAVED_FILES
			+ "drtools-smells-used.json";
	
	private static final String SUMMARY_SMELLS_RESUME_CSV = SAVED_FILES
			+ "drtools-summary-smells-resume.csv";

	private static final String SUMMARY_SMELLS_RESUME_JSON = SAVED_FILES
			+ "drtools-summary-smells-resume.json";
	
	private static final String SUMMARY_SMELLS_CSV = SAVED_FILES
			+ "drtools-summary-smells.csv";

	private static final String SUMMARY_SMELLS_JSON = SAVED_FILES
			+ "drtools-summary-smells.json";
	
	private static final String COOCCURRENCES_SMELLS_CSV = SAVED_FILES
			+ "drtools-cooccurrences-smells.csv";

	private static final String COOCCURRENCES_SMELLS_JSON = SAVED_FILES
			+ "drtools-cooccurrences-smells.json";

	/**
	 * Shared state, written once in setUp and read by every test, so the tests never redo the
	 * analysis.
	 */
	private static ProjectInfo projectInfo;
	/**
	 * The writer under test; the same instance is also passed to ProjectInfo's constructor.
	 */
	private static SmellResultFile file;
	/**
	 * Reference generators: their in-memory output is the expected content for each file written
	 * through the writer under test.
	 */
	private static SmellResultCSV csv;
	private static SmellResultJSON json;

	/**
	 * The order matters. deleteFiles runs first, so a file left by an earlier run cannot satisfy
	 * an exists() check. configSetup must run before configFiles, because it creates file, csv and
	 * json and fills projectInfo; otherwise configFiles would read null fields.
	 */
	@BeforeClass
	public static void setUp() {
		deleteFiles();
		configSetup();
		configFiles();
	}

	/**
	 * Runs once after all tests; afterwards the twenty report paths are absent again.
	 */
	@AfterClass
	public static void tearDown() {
		deleteFiles();
	}

	/**
	 * The writer and both generators get identical inputs, so their output can match exactly. Only
	 * the writer also gets setAllResults(), and it is driven through its generate*File methods
	 * rather than returning strings directly.
	 */
	private static void configFiles() {
		file.setResults(projectInfo.getNamespaceMetricResult(),
				projectInfo.getTypeMetricResult(),
				projectInfo.getMethodMetricResult());
		file.setDetections(projectInfo.getSmellDetector());
		file.setRankings(projectInfo.getCriteriaRanking());
		file.setCDI(projectInfo.getCDI());
		file.setAllResults();

		csv.setResults(projectInfo.getNamespaceMetricResult(),
				projectInfo.getTypeMetricResult(),
				projectInfo.getMethodMetricResult());
		csv.setDetections(projectInfo.getSmellDetector());
		csv.setRankings(projectInfo.getCriteriaRanking());
		csv.setCDI(projectInfo.getCDI());

		json.setResults(projectInfo.getNamespaceMetricResult(),
				projectInfo.getTypeMetricResult(),
				projectInfo.getMethodMetricResult());
		json.setDetections(projectInfo.getSmellDetector());
		json.setRankings(projectInfo.getCriteriaRanking());
		json.setCDI(projectInfo.getCDI());
	}

	/**
	 * definePath is called before ProjectInfo is built and before getProjectDirectory is read.
	 * After the three config() calls, the five pipeline steps run in the order shown, and
	 * configFiles later reads their results through the getters.
	 */
	private static void configSetup() {
		SystemConfig.definePath(PROJECT_DIRECTORY);

		file = new SmellResultFile();
		projectInfo = new ProjectInfo(PROJECT_DIRECTORY, file);

		PROJECT_DIRECTORY = SystemConfig.getProjectDirectory()
				+ PROJECT_DIRECTORY;
		SAVED_FILES = SystemConfig.getProjectDirectory() + SAVED_FILES;
		csv = new SmellResultCSV();
		json = new SmellResultJSON();

		MetricConfig.config();
		SmellConfig.config();
		CriteriaConfig.config();

		projectInfo.analyze();
		projectInfo.loadElements();
		projectInfo.detectSmells();
		projectInfo.computeRankingSmells();
		projectInfo.prioritizeSmells();
	}

	/**
	 * File.delete returns false for a path that does not exist, and that result is ignored, so
	 * this works on a clean directory as well. It covers every one of the twenty report paths.
	 */
	private static void deleteFiles() {
		new File(METHODS_SMELL_CSV).delete();
		new File(METHODS_SMELL_JSON).delete();
		new File(TYPES_SMELL_CSV).delete();
		new File(TYPES_SMELL_JSON).delete();
		new File(NAMESPACES_SMELL_CSV).delete();
		new File(NAMESPACES_SMELL_JSON).delete();
		new File(CRITERIA_DEFAULT_CSV).delete();
		new File(CRITERIA_DEFAULT_JSON).delete();
		new File(CRITERIA_USED_CSV).delete();
		new File(CRITERIA_USED_JSON).delete();
		new File(SMELLS_DEFAULT_CSV).delete();
		new File(SMELLS_DEFAULT_JSON).delete();
		new File(SMELLS_USED_CSV).delete();
		new File(SMELLS_USED_JSON).delete();
		new File(SUMMARY_SMELLS_RESUME_CSV).delete();
		new File(SUMMARY_SMELLS_RESUME_JSON).delete();
		new File(SUMMARY_SMELLS_CSV).delete();
		new File(SUMMARY_SMELLS_JSON).delete();
		new File(COOCCURRENCES_SMELLS_CSV).delete();
		new File(COOCCURRENCES_SMELLS_JSON).delete();
	}

	/**
	 * Pattern shared by every test below: the generate*File call must return true, the file must
	 * exist, and its text must equal the matching in-memory generator's output. Each test writes
	 * only its own path, so the order in which JUnit runs them does not matter.
	 */
	@Test
	public void testForCSVMethodsFile() {
		Assert.assertTrue(file.generateCSVMethodsFile(METHODS_SMELL_CSV));
		Assert.assertTrue(new File(METHODS_SMELL_CSV).exists());

		// This is an exact string comparison, so any difference in separators, line endings or
		// trailing whitespace between the written file and the generator fails the test.
		Assert.assertEquals(csv.generateMethods(),
				readStringFrom(METHODS_SMELL_CSV));
	}

	@Test
	public void testForJSONMethodsFile() {
		Assert.assertTrue(file.generateJSONMethodsFile(METHODS_SMELL_JSON));
		Assert.assertTrue(new File(METHODS_SMELL_JSON).exists());

		Assert.assertEquals(json.generateMethods(),
				readStringFrom(METHODS_SMELL_JSON));
	}

	@Test
	public void testForCSVTypesFile() {
		Assert.assertTrue(file.generateCSVTypesFile(TYPES_SMELL_CSV));
		Assert.assertTrue(new File(TYPES_SMELL_CSV).exists());

		Assert.assertEquals(csv.generateTypes(),
				readStringFrom(TYPES_SMELL_CSV));
	}

	@Test
	public void testForJSONTypesFile() {
		Assert.assertTrue(file.generateJSONTypesFile(TYPES_SMELL_JSON));
		Assert.assertTrue(new File(TYPES_SMELL_JSON).exists());

		Assert.assertEquals(json.generateTypes(),
				readStringFrom(TYPES_SMELL_JSON));
	}

	@Test
	public void testForCSVNamespacesFile() {
		Assert.assertTrue(file.generateCSVNamespacesFile(NAMESPACES_SMELL_CSV));
		Assert.assertTrue(new File(NAMESPACES_SMELL_CSV).exists());

		Assert.assertEquals(csv.generateNamespaces(),
				readStringFrom(NAMESPACES_SMELL_CSV));
	}

	@Test
	public void testForJSONNamespacesFile() {
		Assert.assertTrue(file
				.generateJSONNamespacesFile(NAMESPACES_SMELL_JSON));
		Assert.assertTrue(new File(NAMESPACES_SMELL_JSON).exists());

		Assert.assertEquals(json.generateNamespaces(),
				readStringFrom(NAMESPACES_SMELL_JSON));
	}

	/**
	 * The criteria and smells tests come in default and used pairs; each pair writes to separate
	 * paths, so the two reports of a pair never overwrite each other.
	 */
	@Test
	public void testForCSVCriteriaDefaultFile() {
		Assert.assertTrue(file
				.generateCSVCriteriaDefaultFile(CRITERIA_DEFAULT_CSV));
		Assert.assertTrue(new File(CRITERIA_DEFAULT_CSV).exists());

		Assert.assertEquals(csv.generateCriteriaDefault(),
				readStringFrom(CRITERIA_DEFAULT_CSV));
	}

	@Test
	public void testForJSONCriteriaDefaultFile() {
		Assert.assertTrue(file
				.generateJSONCriteriaDefaultFile(CRITERIA_DEFAULT_JSON));
		Assert.assertTrue(new File(CRITERIA_DEFAULT_JSON).exists());

		Assert.assertEquals(json.generateCriteriaDefault(),
				readStringFrom(CRITERIA_DEFAULT_JSON));
	}

	@Test
	public void testForCSVCriteriaUsedFile() {
		Assert.assertTrue(file.generateCSVCriteriaUsedFile(CRITERIA_USED_CSV));
		Assert.assertTrue(new File(CRITERIA_USED_CSV).exists());

		Assert.assertEquals(csv.generateCriteriaUsed(),
				readStringFrom(CRITERIA_USED_CSV));
	}

	@Test
	public void testForJSONCriteriaUsedFile() {
		Assert.assertTrue(file
				.generateJSONCriteriaUsedFile(CRITERIA_USED_JSON));
		Assert.assertTrue(new File(CRITERIA_USED_JSON).exists());

		Assert.assertEquals(json.generateCriteriaUsed(),
				readStringFrom(CRITERIA_USED_JSON));
	}

	@Test
	public void testForCSVSmellsDefaultFile() {
		Assert.assertTrue(file
				.generateCSVSmellsDefaultFile(SMELLS_DEFAULT_CSV));
		Assert.assertTrue(new File(SMELLS_DEFAULT_CSV).exists());

		Assert.assertEquals(csv.generateSmellsDefault(),
				readStringFrom(SMELLS_DEFAULT_CSV));
	}

	@Test
	public void testForJSONSmellsDefaultFile() {
		Assert.assertTrue(file
				.generateJSONSmellsDefaultFile(SMELLS_DEFAULT_JSON));
		Assert.assertTrue(new File(SMELLS_DEFAULT_JSON).exists());

		Assert.assertEquals(json.generateSmellsDefault(),
				readStringFrom(SMELLS_DEFAULT_JSON));
	}

	@Test
	public void testForCSVSmellsUsedFile() {
		Assert.assertTrue(file.generateCSVSmellsUsedFile(SMELLS_USED_CSV));
		Assert.assertTrue(new File(SMELLS_USED_CSV).exists());

		Assert.assertEquals(csv.generateSmellsUsed(),
				readStringFrom(SMELLS_USED_CSV));
	}

	@Test
	public void testForJSONSmellsUsedFile() {
		Assert.assertTrue(file.generateJSONSmellsUsedFile(SMELLS_USED_JSON));
		Assert.assertTrue(new File(SMELLS_USED_JSON).exists());

		Assert.assertEquals(json.generateSmellsUsed(),
				readStringFrom(SMELLS_USED_JSON));
	}

	/**
	 * The summary resume and summary reports also use distinct paths, so a failure in one does not
	 * leave a stale file that the other would read.
	 */
	@Test
	public void testForCSVSummarySmellsResumeFile() {
		Assert.assertTrue(file.generateCSVSummarySmellsResumeFile(SUMMARY_SMELLS_RESUME_CSV));
		Assert.assertTrue(new File(SUMMARY_SMELLS_RESUME_CSV).exists());

		Assert.assertEquals(csv.generateSummarySmellsResume(),
				readStringFrom(SUMMARY_SMELLS_RESUME_CSV));
	}

	@Test
	public void testForJSONSummarySmellsResumeFile() {
		Assert.assertTrue(file.generateJSONSummarySmellsResumeFile(SUMMARY_SMELLS_RESUME_JSON));
		Assert.assertTrue(new File(SUMMARY_SMELLS_RESUME_JSON).exists());

		Assert.assertEquals(json.generateSummarySmellsResume(),
				readStringFrom(SUMMARY_SMELLS_RESUME_JSON));
	}
	
	@Test
	public void testForCSVSummarySmellsFile() {
		Assert.assertTrue(file.generateCSVSummarySmellsFile(SUMMARY_SMELLS_CSV));
		Assert.assertTrue(new File(SUMMARY_SMELLS_CSV).exists());

		Assert.assertEquals(csv.generateSummarySmells(),
				readStringFrom(SUMMARY_SMELLS_CSV));
	}

	@Test
	public void testForJSONSummarySmellsFile() {
		Assert.assertTrue(file.generateJSONSummarySmellsFile(SUMMARY_SMELLS_JSON));
		Assert.assertTrue(new File(SUMMARY_SMELLS_JSON).exists());

		Assert.assertEquals(json.generateSummarySmells(),
				readStringFrom(SUMMARY_SMELLS_JSON));
	}

	/**
	 * The co-occurrence reports are checked the same way, through generateCoOccurrences on each
	 * reference generator.
	 */
	@Test
	public void testForCSVCoOccurrencesFile() {
		Assert.assertTrue(file.generateCSVCoOccurrencesFile(COOCCURRENCES_SMELLS_CSV));
		Assert.assertTrue(new File(COOCCURRENCES_SMELLS_CSV).exists());

		Assert.assertEquals(csv.generateCoOccurrences(),
				readStringFrom(COOCCURRENCES_SMELLS_CSV));
	}
	
	@Test
	public void testForJSONCoOccurrencesFile() {
		Assert.assertTrue(file.generateJSONCoOccurrencesFile(COOCCURRENCES_SMELLS_JSON));
		Assert.assertTrue(new File(COOCCURRENCES_SMELLS_JSON).exists());

		Assert.assertEquals(json.generateCoOccurrences(),
				readStringFrom(COOCCURRENCES_SMELLS_JSON));
	}

	/**
	 * If reading fails with an IOException, the stack trace is printed and "" is returned. The
	 * calling assertion then compares the generated text with an empty string and fails unless
	 * that text is empty too.
	 */
	private String readStringFrom(String fileName) {
		String content = "";

		try {
			// This overload of readFileToString decodes the bytes with the platform default
			// charset.
			content = FileUtils.readFileToString(new File(fileName));
		} catch (IOException e) {
			e.printStackTrace();
		}

		return content;
	}

}
