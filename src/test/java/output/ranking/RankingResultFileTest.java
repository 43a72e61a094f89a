/*
 * Checks that the ranking report writer puts on disk exactly the text that the standalone CSV and
 * JSON generators return for the same analyzed project. A one-time setup first deletes old
 * outputs. It then loads the metric, smell and criteria configuration, runs the analysis pipeline
 * on a sample project, and hands the same results to the writer and to both generators. Each test
 * asks the writer for one report at a fixed path, checks that the call returned true and that the
 * file exists, and then compares the file's content with the matching generator's string. Teardown
 * deletes the outputs again.
 */
package output.ranking;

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

/**
 * Tests share only the static state built once in setUp, and each test writes a different path, so
 * they do not rely on the order in which JUnit runs them.
 */
public class RankingResultFileTest {
	
	/**
	 * Relative path of the sample project to analyze. It is not final because configSetup prefixes
	 * it with the project directory, after ProjectInfo has already been built with the relative
	 * value.
	 */
	private static String PROJECT_DIRECTORY = "./resources/javaProject/";
	/**
	 * Folder for generated reports. The path constants below are computed during class
	 * initialization from this relative value, so the later prefixing in configSetup does not
	 * change them; they stay relative to the working directory.
	 */
	private static String SAVED_FILES = "./resources/files/";

	/**
	 * Each report has a CSV path and a JSON path. A constant is used both by deleteFiles and by
	 * its test, so a new report needs an entry in both places.
	 */
	private static final String SUMMARY_RANKING_CSV = SAVED_FILES + "drtools-summary-ranking.csv";
	private static final String SUMMARY_RANKING_JSON = SAVED_FILES + "drtools-summary-ranking.json";
	
	private static final String NAMESPACES_SEVERITY_CSV = SAVED_FILES + "drtools-severity-namespaces.csv";
	private static final String NAMESPACES_SEVERITY_JSON = SAVED_FILES + "drtools-severity-namespaces.json";
	
	private static final String NAMESPACES_REPRESENTATIVITY_CSV = SAVED_FILES + "drtools-representativity-namespaces.csv";
	private static final String NAMESPACES_REPRESENTATIVITY_JSON = SAVED_FILES + "drtools-representativity-namespaces.json";
	
	private static final String NAMESPACES_QUALITY_CSV = SAVED_FILES + "drtools-quality-namespaces.csv";
	private static final String NAMESPACES_QUALITY_JSON = SAVED_FILES + "drtools-quality-namespaces.json";
	
	private static final String NAMESPACES_INTERVENTION_CSV = SAVED_FILES + "drtools-intervention-namespaces.csv";
	private static final String NAMESPACES_INTERVENTION_JSON = SAVED_FILES + "drtools-intervention-namespaces.json";
	
	private static final String NAMESPACES_CCDI_CSV = SAVED_FILES + "drtools-composition-cdi-namespaces.csv";
	private static final String NAMESPACES_CCDI_JSON = SAVED_FILES + "drtools-composition-cdi-namespaces.json";
	
	private static final String NAMESPACES_CDI_CSV = SAVED_FILES + "drtools-cdi-namespaces.csv";
	private static final String NAMESPACES_CDI_JSON = SAVED_FILES + "drtools-cdi-namespaces.json";
	
	private static final String TYPES_SEVERITY_CSV = SAVED_FILES + "drtools-severity-types.csv";
	private static final String TYPES_SEVERITY_JSON = SAVED_FILES + "drtools-severity-types.json";
	
	private static final String TYPES_REPRESENTATIVITY_CSV = SAVED_FILES + "drtools-representativity-types.csv";
	private static final String TYPES_REPRESENTATIVITY_JSON = SAVED_FILES + "drtools-representativity-types.json";
	
	private static final String TYPES_QUALITY_CSV = SAVED_FILES + "drtools-quality-types.csv";
	private static final String TYPES_QUALITY_JSON = SAVED_FILES + "drtools-quality-types.json";
	
	private static final String TYPES_INTERVENTION_CSV = SAVED_FILES + "drtools-intervention-types.csv";
	private static final String TYPES_INTERVENTION_JSON = SAVED_FILES + "drtools-intervention-types.json";
	
	private static final String TYPES_CDI_CSV = SAVED_FILES + "drtools-cdi-types.csv";
	private static final String TYPES_CDI_JSON = SAVED_FILES + "drtools-cdi-types.json";
	
	private static final String TYPES_CCDI_CSV = SAVED_FILES + "drtools-composition-cdi-types.csv";
	private static final String TYPES_CCDI_JSON = SAVED_FILES + "drtools-composition-cdi-types.json";
	
	private static final String METHODS_SEVERITY_CSV = SAVED_FILES + "drtools-severity-methods.csv";
	private static final String METHODS_SEVERITY_JSON = SAVED_FILES + "drtools-severity-methods.json";
	
	private static final String METHODS_REPRESENTATIVITY_CSV = SAVED_FILES + "drtools-representativity-methods.csv";
	private static final String METHODS_REPRESENTATIVITY_JSON = SAVED_FILES + "drtools-representativity-methods.json";
	
	private static final String METHODS_QUALITY_CSV = SAVED_FILES + "drtools-quality-methods.csv";
	private static final String METHODS_QUALITY_JSON = SAVED_FILES + "drtools-quality-methods.json";
	
	private static final String METHODS_INTERVENTION_CSV = SAVED_FILES + "drtools-intervention-methods.csv";
	private static final String METHODS_INTERVENTION_JSON = SAVED_FILES + "drtools-intervention-methods.json";
	
	private static final String METHODS_CDI_CSV = SAVED_FILES + "drtools-cdi-methods.csv";
	private static final String METHODS_CDI_JSON = SAVED_FILES + "drtools-cdi-methods.json";
	
	/**
	 * Filled by configSetup; configFiles copies its analysis results into the writer and both
	 * generators.
	 */
	private static ProjectInfo projectInfo;
	/**
	 * The object under test: it writes each report to disk and returns whether the write
	 * succeeded.
	 */
	private static RankingResultFile file;
	/**
	 * Reference generators whose returned strings serve as the expected file contents.
	 */
	private static RankingResultCSV csv;
	private static RankingResultJSON json;
	
	/**
	 * The order matters. Old files are cleared first so the exists checks prove the tests created
	 * them, and configSetup must run the analysis before configFiles reads its results.
	 */
	@BeforeClass
	public static void setUp() {
		deleteFiles();
		configSetup();
		configFiles();
	}
	
	/**
	 * Removes the generated reports so a later run starts without leftovers in the folder.
	 */
	@AfterClass
	public static void tearDown() {
		deleteFiles();
	}
	
	/**
	 * Gives the writer and both generators the same namespace, type and method metric results,
	 * smell detections, criteria rankings and CDI data. Any difference between a written file and
	 * a generator string therefore comes from formatting or writing, not from the input.
	 */
	private static void configFiles() {
		file.setResults(projectInfo.getNamespaceMetricResult(), projectInfo.getTypeMetricResult(), projectInfo.getMethodMetricResult());
		file.setDetections(projectInfo.getSmellDetector());
		file.setRankings(projectInfo.getCriteriaRanking());
		file.setCDI(projectInfo.getCDI());
		// Only the writer receives setAllResults, and only after its four setters have run; the
		// CSV and JSON generators get the setters alone.
		file.setAllResults();
		
		csv.setResults(projectInfo.getNamespaceMetricResult(), projectInfo.getTypeMetricResult(), projectInfo.getMethodMetricResult());
		csv.setDetections(projectInfo.getSmellDetector());
		csv.setRankings(projectInfo.getCriteriaRanking());
		csv.setCDI(projectInfo.getCDI());
		
		json.setResults(projectInfo.getNamespaceMetricResult(), projectInfo.getTypeMetricResult(), projectInfo.getMethodMetricResult());
		json.setDetections(projectInfo.getSmellDetector());
		json.setRankings(projectInfo.getCriteriaRanking());
		json.setCDI(projectInfo.getCDI());
	}
	
	/**
	 * Builds and runs the analysis once for the whole class; every report compared in the tests
	 * derives from the state produced here.
	 */
	private static void configSetup() {
		// Registers the sample project path before anything else uses SystemConfig;
		// getProjectDirectory is read a few lines below.
		SystemConfig.definePath(PROJECT_DIRECTORY);
		
		file = new RankingResultFile();
		// ProjectInfo receives the writer together with the still-relative project path.
		projectInfo = new ProjectInfo(PROJECT_DIRECTORY, file);
		
		// Prefixes both folder fields with SystemConfig's project directory, so
		// "./resources/files/" becomes that directory followed by "./resources/files/". Neither
		// field is read again in this class after this point.
		PROJECT_DIRECTORY = SystemConfig.getProjectDirectory() + PROJECT_DIRECTORY;
		SAVED_FILES = SystemConfig.getProjectDirectory() + SAVED_FILES;
		// The generators are created here but filled only later, in configFiles, once the analysis
		// has results.
		csv = new RankingResultCSV();
		json = new RankingResultJSON();
		
		// Loads the metric, smell and criteria configuration before analyze runs.
		MetricConfig.config();
		SmellConfig.config();
		CriteriaConfig.config();
		
		// The pipeline steps are called in this sequence: analyze, load elements, detect smells,
		// compute rankings, then prioritize. The results that configFiles reads come from these
		// calls.
		projectInfo.analyze();
		projectInfo.loadElements();
		projectInfo.detectSmells();
		projectInfo.computeRankingSmells();
		projectInfo.prioritizeSmells();
	}
	
	/**
	 * File.delete returns false when a file is absent and the result is ignored, so a first run
	 * with no old outputs passes through without error.
	 */
	private static void deleteFiles() {
		// Summary ranking reports.
		new File(SUMMARY_RANKING_CSV).delete();
		new File(SUMMARY_RANKING_JSON).delete();
		
		// Namespace-level reports: severity, representativity, quality, intervention, composition
		// CDI and CDI.
		new File(NAMESPACES_SEVERITY_CSV).delete();
		new File(NAMESPACES_SEVERITY_JSON).delete();
		
		new File(NAMESPACES_REPRESENTATIVITY_CSV).delete();
		new File(NAMESPACES_REPRESENTATIVITY_JSON).delete();
		
		new File(NAMESPACES_QUALITY_CSV).delete();
		new File(NAMESPACES_QUALITY_JSON).delete();
		
		new File(NAMESPACES_INTERVENTION_CSV).delete();
		new File(NAMESPACES_INTERVENTION_JSON).delete();
		
		new File(NAMESPACES_CCDI_CSV).delete();
		new File(NAMESPACES_CCDI_JSON).delete();
		
		new File(NAMESPACES_CDI_CSV).delete();
		new File(NAMESPACES_CDI_JSON).delete();
		
		// Type-level reports, with the same six kinds as the namespace level.
		new File(TYPES_SEVERITY_CSV).delete();
		new File(TYPES_SEVERITY_JSON).delete();
		
		new File(TYPES_REPRESENTATIVITY_CSV).delete();
		new File(TYPES_REPRESENTATIVITY_JSON).delete();
		
		new File(TYPES_QUALITY_CSV).delete();
		new File(TYPES_QUALITY_JSON).delete();
		
		new File(TYPES_INTERVENTION_CSV).delete();
		new File(TYPES_INTERVENTION_JSON).delete();
		
		new File(TYPES_CDI_CSV).delete();
		new File(TYPES_CDI_JSON).delete();
		
		new File(TYPES_CCDI_CSV).delete();
		new File(TYPES_CCDI_JSON).delete();
		
		// Method-level reports: severity, representativity, quality, intervention and CDI; this
		// level has no composition CDI pair.
		new File(METHODS_SEVERITY_CSV).delete();
		new File(METHODS_SEVERITY_JSON).delete();
		
		new File(METHODS_REPRESENTATIVITY_CSV).delete();
		new File(METHODS_REPRESENTATIVITY_JSON).delete();
		
		new File(METHODS_QUALITY_CSV).delete();
		new File(METHODS_QUALITY_JSON).delete();
		
		new File(METHODS_INTERVENTION_CSV).delete();
		new File(METHODS_INTERVENTION_JSON).delete();
		
		new File(METHODS_CDI_CSV).delete();
		new File(METHODS_CDI_JSON).delete();
	}
	
	/**
	 * Every test follows this pattern: the writer's boolean result, then the file's existence,
	 * then an exact string match between the file content and the generator output for the same
	 * report.
	 */
	@Test
	public void testForCSVRankingSummaryFile() {
		Assert.assertTrue(file.generateCSVRankingSummaryFile(SUMMARY_RANKING_CSV));
		Assert.assertTrue(new File(SUMMARY_RANKING_CSV).exists());
		// The match is character for character, so line endings, separators and trailing newlines
		// in the file must equal the generator's string.
		Assert.assertEquals(csv.generateRankingSummary(), readStringFrom(SUMMARY_RANKING_CSV));
	}
	
	/**
	 * The JSON side compares against RankingResultJSON with plain string equality, so key order,
	 * spacing and indentation must also match, not just the parsed data.
	 */
	@Test
	public void testForJSONRankingSummaryFile() {
		Assert.assertTrue(file.generateJSONRankingSummaryFile(SUMMARY_RANKING_JSON));
		Assert.assertTrue(new File(SUMMARY_RANKING_JSON).exists());
		Assert.assertEquals(json.generateRankingSummary(), readStringFrom(SUMMARY_RANKING_JSON));
	}
	
	/**
	 * Namespace-level tests start here; each pairs one generateCSV or generateJSON writer method
	 * with the generator method of the same name.
	 */
	@Test
	public void testForCSVNamespaceSeverityFile() {
		Assert.assertTrue(file.generateCSVNamespaceSeverityFile(NAMESPACES_SEVERITY_CSV));
		Assert.assertTrue(new File(NAMESPACES_SEVERITY_CSV).exists());
		Assert.assertEquals(csv.generateNamespaceSeverity(), readStringFrom(NAMESPACES_SEVERITY_CSV));
	}
	
	@Test
	public void testForJSONNamespaceSeverityFile() {
		Assert.assertTrue(file.generateJSONNamespaceSeverityFile(NAMESPACES_SEVERITY_JSON));
		Assert.assertTrue(new File(NAMESPACES_SEVERITY_JSON).exists());
		Assert.assertEquals(json.generateNamespaceSeverity(), readStringFrom(NAMESPACES_SEVERITY_JSON));
	}
	
	@Test
	public void testForCSVNamespaceRepresentativityFile() {
		Assert.assertTrue(file.generateCSVNamespaceRepresentativityFile(NAMESPACES_REPRESENTATIVITY_CSV));
		Assert.assertTrue(new File(NAMESPACES_REPRESENTATIVITY_CSV).exists());
		Assert.assertEquals(csv.generateNamespaceRepresentativity(), readStringFrom(NAMESPACES_REPRESENTATIVITY_CSV));
	}
	
	@Test
	public void testForJSONNamespaceRepresentativityFile() {
		Assert.assertTrue(file.generateJSONNamespaceRepresentativityFile(NAMESPACES_REPRESENTATIVITY_JSON));
		Assert.assertTrue(new File(NAMESPACES_REPRESENTATIVITY_JSON).exists());
		Assert.assertEquals(json.generateNamespaceRepresentativity(), readStringFrom(NAMESPACES_REPRESENTATIVITY_JSON));
	}
	
	@Test
	public void testForCSVNamespaceQualityFile() {
		Assert.assertTrue(file.generateCSVNamespaceQualityFile(NAMESPACES_QUALITY_CSV));
		Assert.assertTrue(new File(NAMESPACES_QUALITY_CSV).exists());
		Assert.assertEquals(csv.generateNamespaceQuality(), readStringFrom(NAMESPACES_QUALITY_CSV));
	}
	
	@Test
	public void testForJSONNamespaceQualityFile() {
		Assert.assertTrue(file.generateJSONNamespaceQualityFile(NAMESPACES_QUALITY_JSON));
		Assert.assertTrue(new File(NAMESPACES_QUALITY_JSON).exists());
		Assert.assertEquals(json.generateNamespaceQuality(), readStringFrom(NAMESPACES_QUALITY_JSON));
	}
	
	@Test
	public void testForCSVNamespaceInterventionFile() {
		Assert.assertTrue(file.generateCSVNamespaceInterventionFile(NAMESPACES_INTERVENTION_CSV));
		Assert.assertTrue(new File(NAMESPACES_INTERVENTION_CSV).exists());
		Assert.assertEquals(csv.generateNamespaceIntervention(), readStringFrom(NAMESPACES_INTERVENTION_CSV));
	}
	
	@Test
	public void testForJSONNamespaceInterventionFile() {
		Assert.assertTrue(file.generateJSONNamespaceInterventionFile(NAMESPACES_INTERVENTION_JSON));
		Assert.assertTrue(new File(NAMESPACES_INTERVENTION_JSON).exists());
		Assert.assertEquals(json.generateNamespaceIntervention(), readStringFrom(NAMESPACES_INTERVENTION_JSON));
	}
	
	/**
	 * Plain CDI tests use the NAMESPACES_CDI paths, separate from the composition CDI paths used
	 * two tests below.
	 */
	@Test
	public void testForCSVNamespaceCDIFile() {
		Assert.assertTrue(file.generateCSVNamespaceCDIFile(NAMESPACES_CDI_CSV));
		Assert.assertTrue(new File(NAMESPACES_CDI_CSV).exists());
		Assert.assertEquals(csv.generateNamespaceCDI(), readStringFrom(NAMESPACES_CDI_CSV));
	}
	
	@Test
	public void testForJSONNamespaceCDIFile() {
		Assert.assertTrue(file.generateJSONNamespaceCDIFile(NAMESPACES_CDI_JSON));
		Assert.assertTrue(new File(NAMESPACES_CDI_JSON).exists());
		Assert.assertEquals(json.generateNamespaceCDI(), readStringFrom(NAMESPACES_CDI_JSON));
	}
	
	/**
	 * Composition CDI for namespaces goes through NAMESPACES_CCDI_CSV and
	 * generateNamespaceCompositionCDI.
	 */
	@Test
	public void testForCSVNamespaceCompositionCDIFile() {
		Assert.assertTrue(file.generateCSVNamespaceCompositionCDIFile(NAMESPACES_CCDI_CSV));
		Assert.assertTrue(new File(NAMESPACES_CCDI_CSV).exists());
		Assert.assertEquals(csv.generateNamespaceCompositionCDI(), readStringFrom(NAMESPACES_CCDI_CSV));
	}
	
	@Test
	public void testForJSONNamespaceCDICompositionFile() {
		Assert.assertTrue(file.generateJSONNamespaceCompositionCDIFile(NAMESPACES_CCDI_JSON));
		Assert.assertTrue(new File(NAMESPACES_CCDI_JSON).exists());
		Assert.assertEquals(json.generateNamespaceCompositionCDI(), readStringFrom(NAMESPACES_CCDI_JSON));
	}
	
	/**
	 * Type-level tests, built the same way as the namespace ones but against the TYPES_ paths and
	 * generateType methods.
	 */
	@Test
	public void testForCSVTypeSeverityFile() {
		Assert.assertTrue(file.generateCSVTypeSeverityFile(TYPES_SEVERITY_CSV));
		Assert.assertTrue(new File(TYPES_SEVERITY_CSV).exists());
		Assert.assertEquals(csv.generateTypeSeverity(), readStringFrom(TYPES_SEVERITY_CSV));
	}
	
	@Test
	public void testForJSONTypeSeverityFile() {
		Assert.assertTrue(file.generateJSONTypeSeverityFile(TYPES_SEVERITY_JSON));
		Assert.assertTrue(new File(TYPES_SEVERITY_JSON).exists());
		Assert.assertEquals(json.generateTypeSeverity(), readStringFrom(TYPES_SEVERITY_JSON));
	}
	
	@Test
	public void testForCSVTypeRepresentativityFile() {
		Assert.assertTrue(file.generateCSVTypeRepresentativityFile(TYPES_REPRESENTATIVITY_CSV));
		Assert.assertTrue(new File(TYPES_REPRESENTATIVITY_CSV).exists());
		Assert.assertEquals(csv.generateTypeRepresentativity(), readStringFrom(TYPES_REPRESENTATIVITY_CSV));
	}
	
	@Test
	public void testForJSONTypeRepresentativityFile() {
		Assert.assertTrue(file.generateJSONTypeRepresentativityFile(TYPES_REPRESENTATIVITY_JSON));
		Assert.assertTrue(new File(TYPES_REPRESENTATIVITY_JSON).exists());
		Assert.assertEquals(json.generateTypeRepresentativity(), readStringFrom(TYPES_REPRESENTATIVITY_JSON));
	}
	
	@Test
	public void testForCSVTypeQualityFile() {
		Assert.assertTrue(file.generateCSVTypeQualityFile(TYPES_QUALITY_CSV));
		Assert.assertTrue(new File(TYPES_QUALITY_CSV).exists());
		Assert.assertEquals(csv.generateTypeQuality(), readStringFrom(TYPES_QUALITY_CSV));
	}

	@Test
	public void testForJSONTypeQualityFile() {
		Assert.assertTrue(file.generateJSONTypeQualityFile(TYPES_QUALITY_JSON));
		Assert.assertTrue(new File(TYPES_QUALITY_JSON).exists());
		Assert.assertEquals(json.generateTypeQuality(), readStringFrom(TYPES_QUALITY_JSON));
	}
	
	@Test
	public void testForCSVTypeInterventionFile() {
		Assert.assertTrue(file.generateCSVTypeInterventionFile(TYPES_INTERVENTION_CSV));
		Assert.assertTrue(new File(TYPES_INTERVENTION_CSV).exists());
		Assert.assertEquals(csv.generateTypeIntervention(), readStringFrom(TYPES_INTERVENTION_CSV));
	}
	
	@Test
	public void testForJSONTypeInterventionFile() {
		Assert.assertTrue(file.generateJSONTypeInterventionFile(TYPES_INTERVENTION_JSON));
		Assert.assertTrue(new File(TYPES_INTERVENTION_JSON).exists());
		Assert.assertEquals(json.generateTypeIntervention(), readStringFrom(TYPES_INTERVENTION_JSON));
	}
	
	@Test
	public void testForCSVTypeCDIFile() {
		Assert.assertTrue(file.generateCSVTypeCDIFile(TYPES_CDI_CSV));
		Assert.assertTrue(new File(TYPES_CDI_CSV).exists());
		Assert.assertEquals(csv.generateTypeCDI(), readStringFrom(TYPES_CDI_CSV));
	}
	
	@Test
	public void testForJSONTypeCDIFile() {
		Assert.assertTrue(file.generateJSONTypeCDIFile(TYPES_CDI_JSON));
		Assert.assertTrue(new File(TYPES_CDI_JSON).exists());
		Assert.assertEquals(json.generateTypeCDI(), readStringFrom(TYPES_CDI_JSON));
	}
	
	/**
	 * Composition CDI for types, the last type-level pair.
	 */
	@Test
	public void testForCSVTypeCompositionCDIFile() {
		Assert.assertTrue(file.generateCSVTypeCompositionCDIFile(TYPES_CCDI_CSV));
		Assert.assertTrue(new File(TYPES_CCDI_CSV).exists());
		Assert.assertEquals(csv.generateTypeCompositionCDI(), readStringFrom(TYPES_CCDI_CSV));
	}
	
	@Test
	public void testForJSONTypeCDICompositionFile() {
		Assert.assertTrue(file.generateJSONTypeCompositionCDIFile(TYPES_CCDI_JSON));
		Assert.assertTrue(new File(TYPES_CCDI_JSON).exists());
		Assert.assertEquals(json.generateTypeCompositionCDI(), readStringFrom(TYPES_CCDI_JSON));
	}
	
	/**
	 * Method-level tests, ending with the CDI pair; no composition CDI test exists at this level.
	 */
	@Test
	public void testForCSVMethodSeverityFile() {
		Assert.assertTrue(file.generateCSVMethodSeverityFile(METHODS_SEVERITY_CSV));
		Assert.assertTrue(new File(METHODS_SEVERITY_CSV).exists());
		Assert.assertEquals(csv.generateMethodSeverity(), readStringFrom(METHODS_SEVERITY_CSV));
	}
	
	@Test
	public void testForJSONMethodSeverityFile() {
		Assert.assertTrue(file.generateJSONMethodSeverityFile(METHODS_SEVERITY_JSON));
		Assert.assertTrue(new File(METHODS_SEVERITY_JSON).exists());
		Assert.assertEquals(json.generateMethodSeverity(), readStringFrom(METHODS_SEVERITY_JSON));
	}
	
	@Test
	public void testForCSVMethodRepresentativityFile() {
		Assert.assertTrue(file.generateCSVMethodRepresentativityFile(METHODS_REPRESENTATIVITY_CSV));
		Assert.assertTrue(new File(METHODS_REPRESENTATIVITY_CSV).exists());
		Assert.assertEquals(csv.generateMethodRepresentativity(), readStringFrom(METHODS_REPRESENTATIVITY_CSV));
	}
	
	@Test
	public void testForJSONMethodRepresentativityFile() {
		Assert.assertTrue(file.generateJSONMethodRepresentativityFile(METHODS_REPRESENTATIVITY_JSON));
		Assert.assertTrue(new File(METHODS_REPRESENTATIVITY_JSON).exists());
		Assert.assertEquals(json.generateMethodRepresentativity(), readStringFrom(METHODS_REPRESENTATIVITY_JSON));
	}
	
	@Test
	public void testForCSVMethodQualityFile() {
		Assert.assertTrue(file.generateCSVMethodQualityFile(METHODS_QUALITY_CSV));
		Assert.assertTrue(new File(METHODS_QUALITY_CSV).exists());
		Assert.assertEquals(csv.generateMethodQuality(), readStringFrom(METHODS_QUALITY_CSV));
	}

	@Test
	public void testForJSONMethodQualityFile() {
		Assert.assertTrue(file.generateJSONMethodQualityFile(METHODS_QUALITY_JSON));
		Assert.assertTrue(new File(METHODS_QUALITY_JSON).exists());
		Assert.assertEquals(json.generateMethodQuality(), readStringFrom(METHODS_QUALITY_JSON));
	}
	
	@Test
	public void testForCSVMethodInterventionFile() {
		Assert.assertTrue(file.generateCSVMethodInterventionFile(METHODS_INTERVENTION_CSV));
		Assert.assertTrue(new File(METHODS_INTERVENTION_CSV).exists());
		Assert.assertEquals(csv.generateMethodIntervention(), readStringFrom(METHODS_INTERVENTION_CSV));
	}
	
	@Test
	public void testForJSONMethodInterventionFile() {
		Assert.assertTrue(file.generateJSONMethodInterventionFile(METHODS_INTERVENTION_JSON));
		Assert.assertTrue(new File(METHODS_INTERVENTION_JSON).exists());
		Assert.assertEquals(json.generateMethodIntervention(), readStringFrom(METHODS_INTERVENTION_JSON));
	}
	
	@Test
	public void testForCSVMethodCDIFile() {
		Assert.assertTrue(file.generateCSVMethodCDIFile(METHODS_CDI_CSV));
		Assert.assertTrue(new File(METHODS_CDI_CSV).exists());
		Assert.assertEquals(csv.generateMethodCDI(), readStringFrom(METHODS_CDI_CSV));
	}
	
	/**
	 * Last JSON check, which writes METHODS_CDI_JSON; tearDown deletes it along with the other
	 * outputs.
	 */
	@Test
	public void testForJSONMethodCDIFile() {
		Assert.assertTrue(file.generateJSONMethodCDIFile(METHODS_CDI_JSON));
		Assert.assertTrue(new File(METHODS_CDI_JSON).exists());
		Assert.assertEquals(json.generateMethodCDI(), readStringFrom(METHODS_CDI_JSON));
	}
	
	/**
	 * Reads a whole file as text. On IOException it prints the stack trace and returns "", so a
	 * read failure shows up as a failed equality assertion rather than as a test error.
	 */
	private String readStringFrom(String fileName) {
		String content = "";

		try {
			// This Commons IO overload decodes with the platform default charset, so when a report
			// holds non-ASCII text, the comparison with the generator string can depend on the
			// JVM's default encoding.
			content = FileUtils.readFileToString(new File(fileName));		
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Holds the file content, or the empty string from the catch path if the read failed.
		return content;
	}

}
