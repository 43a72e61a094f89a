package output.ranking;

import analysis.config.SystemConfig;

import ui.CmdConsole;
import ui.utils.Message;

import utils.files.SystemUtils;

/**
 * Class that generates output files for the ranking metrics and detections.
 *
 * @see output.ranking.RankingOutput
 */
public class RankingResultFile extends RankingOutput {

    /**
     * These are bare file names that are always appended to the ranking directory. Each CSV name
     * has a JSON twin that differs only in extension, and every show method writes both.
     */
    private static final String SUMMARY_RANKING_CSV = "drtools-summary-ranking.csv";
    private static final String SUMMARY_RANKING_JSON = "drtools-summary-ranking.json";

    private static final String NAMESPACES_SEVERITY_CSV = "drtools-severity-namespaces.csv";
    private static final String NAMESPACES_SEVERITY_JSON = "drtools-severity-namespaces.json";

    private static final String NAMESPACES_REPRESENTATIVITY_CSV = "drtools-representativity-namespaces.csv";
    private static final String NAMESPACES_REPRESENTATIVITY_JSON = "drtools-representativity-namespaces.json";

    private static final String NAMESPACES_QUALITY_CSV = "drtools-quality-namespaces.csv";
    private static final String NAMESPACES_QUALITY_JSON = "drtools-quality-namespaces.json";

    private static final String NAMESPACES_INTERVENTION_CSV = "drtools-intervention-namespaces.csv";
    private static final String NAMESPACES_INTERVENTION_JSON = "drtools-intervention-namespaces.json";
    private static final String NAMESPACES_CDI_CSV = "drtools-cdi-namespaces.csv";
    private static final String NAMESPACES_CDI_JSON = "drtools-cdi-namespaces.json";
    /**
     * Composition CDI files exist for namespaces and types only; there are no method counterparts.
     */
    private static final String NAMESPACES_CCDI_CSV = "drtools-composition-cdi-namespaces.csv";
    private static final String NAMESPACES_CCDI_JSON = "drtools-composition-cdi-namespaces.json";

    private static final String TYPES_SEVERITY_CSV = "drtools-severity-types.csv";
    private static final String TYPES_SEVERITY_JSON = "drtools-severity-types.json";

    private static final String TYPES_REPRESENTATIVITY_CSV = "drtools-representativity-types.csv";
    private static final String TYPES_REPRESENTATIVITY_JSON = "drtools-representativity-types.json";

    private static final String TYPES_QUALITY_CSV = "drtools-quality-types.csv";
    private static final String TYPES_QUALITY_JSON = "drtools-quality-types.json";

    private static final String TYPES_INTERVENTION_CSV = "drtools-intervention-types.csv";
    private static final String TYPES_INTERVENTION_JSON = "drtools-intervention-types.json";

    private static final String TYPES_CDI_CSV = "drtools-cdi-types.csv";
    private static final String TYPES_CDI_JSON = "drtools-cdi-types.json";

    private static final String TYPES_CCDI_CSV = "drtools-composition-cdi-types.csv";
    private static final String TYPES_CCDI_JSON = "drtools-composition-cdi-types.json";

    private static final String METHODS_SEVERITY_CSV = "drtools-severity-methods.csv";
    private static final String METHODS_SEVERITY_JSON = "drtools-severity-methods.json";

    private static final String METHODS_REPRESENTATIVITY_CSV = "drtools-representativity-methods.csv";
    private static final String METHODS_REPRESENTATIVITY_JSON = "drtools-representativity-methods.json";

    private static final String METHODS_QUALITY_CSV = "drtools-quality-methods.csv";
    private static final String METHODS_QUALITY_JSON = "drtools-quality-methods.json";

    private static final String METHODS_INTERVENTION_CSV = "drtools-intervention-methods.csv";
    private static final String METHODS_INTERVENTION_JSON = "drtools-intervention-methods.json";

    private static final String METHODS_CDI_CSV = "drtools-cdi-methods.csv";
    private static final String METHODS_CDI_JSON = "drtools-cdi-methods.json";

    /**
     * Both status strings are built once when the class loads and are reused for every status
     * print.
     */
    private static final String DONE = Message.command("[DONE]");
    private static final String FAIL = Message.error("[FAIL]");

    /**
     * The two generators are kept side by side, and each show method writes one file from each.
     */
    private RankingResultCSV csv;
    private RankingResultJSON json;

    private String path;

    /**
     * Constructor method.
     */
    public RankingResultFile() {
        this.csv = new RankingResultCSV();
        this.json = new RankingResultJSON();
        // The directory is read only once, here, so a later change to the configured ranking
        // directory does not reach this instance. Every output path is built as this.path plus a
        // file name with no separator added in between. The directory value must therefore already
        // end with one: "out" + "drtools-summary-ranking.csv" gives
        // "outdrtools-summary-ranking.csv" beside the directory instead of a file inside it.
        this.path = SystemConfig.getRankingDirectory();
    }

    /**
     * Set the metrics and detections in the output file generator.
     */
    public void setAllResults() {
        // The CSV and JSON generators get the same four inputs, so both formats describe the same
        // results. Call this before show() or any generate method, because those methods only read
        // what the generators were given here.
        this.csv.setResults(getNamespaceMetricResult(), getTypeMetricResult(), getMethodMetricResult());
        this.csv.setDetections(getSmellDetector());
        this.csv.setRankings(getCDIRanking());
        this.csv.setCDI(getCDI());

        this.json.setResults(getNamespaceMetricResult(), getTypeMetricResult(), getMethodMetricResult());
        this.json.setDetections(getSmellDetector());
        this.json.setRankings(getCDIRanking());
        this.json.setCDI(getCDI());
    }

    @Override
    public void showNamespaceSeverity() {
        CmdConsole.print("\nSeverity of namespaces (CSV).................");
        // The label and the status are printed on the same console line. Each label starts with a
        // newline and is padded with dots to 45 characters, so the DONE/FAIL column lines up. For
        // example, "Severity of namespaces (CSV)" is 28 characters plus 17 dots. A new label needs
        // the same width. The JSON file is still attempted when the CSV write fails.
        CmdConsole.print(generateCSVNamespaceSeverityFile(this.path + NAMESPACES_SEVERITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nSeverity of namespaces (JSON)................");
        CmdConsole.print(generateJSONNamespaceSeverityFile(this.path + NAMESPACES_SEVERITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate namespace severity CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVNamespaceSeverityFile(String fileName) {
        // fileName is passed to writeFile exactly as given. The show methods pass the ranking
        // directory joined with a file name constant, so a direct caller of these public methods
        // must supply the full path. The content is fully built by the generator before writeFile
        // runs, and its boolean result is returned unchanged.
        return SystemUtils.writeFile(fileName, this.csv.generateNamespaceSeverity());
    }

    /**
     * Generate namespace severity JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONNamespaceSeverityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateNamespaceSeverity());
    }

    @Override
    public void showNamespaceRepresentativity() {
        CmdConsole.print("\nRepresentativity of namespaces (CSV).........");
        CmdConsole.print(generateCSVNamespaceRepresentativityFile(this.path + NAMESPACES_REPRESENTATIVITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nRepresentativity of namespaces (JSON)........");
        CmdConsole.print(generateJSONNamespaceRepresentativityFile(this.path + NAMESPACES_REPRESENTATIVITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate namespace representativity CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVNamespaceRepresentativityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateNamespaceRepresentativity());
    }

    /**
     * Generate namespace representativity JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONNamespaceRepresentativityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateNamespaceRepresentativity());
    }

    @Override
    public void showNamespaceQuality() {
        CmdConsole.print("\nQuality of namespaces (CSV)..................");
        CmdConsole.print(generateCSVNamespaceQualityFile(this.path + NAMESPACES_QUALITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nQuality of namespaces (JSON).................");
        CmdConsole.print(generateJSONNamespaceQualityFile(this.path + NAMESPACES_QUALITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate namespace quality CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVNamespaceQualityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateNamespaceQuality());
    }

    /**
     * Generate namespace quality JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONNamespaceQualityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateNamespaceQuality());
    }

    @Override
    public void showNamespaceIntervention() {
        CmdConsole.print("\nIntervention of namespaces (CSV).............");
        CmdConsole.print(generateCSVNamespaceInterventionFile(this.path + NAMESPACES_INTERVENTION_CSV) ? DONE : FAIL);

        CmdConsole.print("\nIntervention of namespaces (JSON)............");
        CmdConsole.print(generateJSONNamespaceInterventionFile(this.path + NAMESPACES_INTERVENTION_JSON) ? DONE : FAIL);
    }

    /**
     * Generate namespace intervention CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVNamespaceInterventionFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateNamespaceIntervention());
    }

    /**
     * Generate namespace intervention JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONNamespaceInterventionFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateNamespaceIntervention());
    }

    @Override
    public void showNamespaceCDI() {
        CmdConsole.print("\nCDI of namespaces (CSV)......................");
        CmdConsole.print(generateCSVNamespaceCDIFile(this.path + NAMESPACES_CDI_CSV) ? DONE : FAIL);

        CmdConsole.print("\nCDI of namespaces (JSON).....................");
        CmdConsole.print(generateJSONNamespaceCDIFile(this.path + NAMESPACES_CDI_JSON) ? DONE : FAIL);
    }

    /**
     * Generate namespace CDI CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVNamespaceCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateNamespaceCDI());
    }

    /**
     * Generate namespace CDI JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONNamespaceCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateNamespaceCDI());
    }

    @Override
    public void showTypeSeverity() {
        CmdConsole.print("\nSeverity of types (CSV)......................");
        CmdConsole.print(generateCSVTypeSeverityFile(this.path + TYPES_SEVERITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nSeverity of types (JSON).....................");
        CmdConsole.print(generateJSONTypeSeverityFile(this.path + TYPES_SEVERITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate type severity CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVTypeSeverityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateTypeSeverity());
    }

    /**
     * Generate type severity JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONTypeSeverityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateTypeSeverity());
    }

    @Override
    public void showTypeRepresentativity() {
        CmdConsole.print("\nRepresentativity of types (CSV)..............");
        CmdConsole.print(generateCSVTypeRepresentativityFile(this.path + TYPES_REPRESENTATIVITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nRepresentativity of types (JSON).............");
        CmdConsole.print(generateJSONTypeRepresentativityFile(this.path + TYPES_REPRESENTATIVITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate type representativity CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVTypeRepresentativityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateTypeRepresentativity());
    }

    /**
     * Generate type representativity JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONTypeRepresentativityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateTypeRepresentativity());
    }

    @Override
    public void showTypeQuality() {
        CmdConsole.print("\nQuality of types (CSV).......................");
        CmdConsole.print(generateCSVTypeQualityFile(this.path + TYPES_QUALITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nQuality of types (JSON)......................");
        CmdConsole.print(generateJSONTypeQualityFile(this.path + TYPES_QUALITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate type quality CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVTypeQualityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateTypeQuality());
    }

    /**
     * Generate type quality JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONTypeQualityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateTypeQuality());
    }

    @Override
    public void showTypeIntervention() {
        CmdConsole.print("\nIntervention of types (CSV)..................");
        CmdConsole.print(generateCSVTypeInterventionFile(this.path + TYPES_INTERVENTION_CSV) ? DONE : FAIL);

        CmdConsole.print("\nIntervention of types (JSON).................");
        CmdConsole.print(generateJSONTypeInterventionFile(this.path + TYPES_INTERVENTION_JSON) ? DONE : FAIL);
    }

    /**
     * Generate type intervention CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVTypeInterventionFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateTypeIntervention());
    }

    /**
     * Generate type intervention JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONTypeInterventionFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateTypeIntervention());
    }

    @Override
    public void showTypeCDI() {
        CmdConsole.print("\nCDI of types (CSV)...........................");
        CmdConsole.print(generateCSVTypeCDIFile(this.path + TYPES_CDI_CSV) ? DONE : FAIL);

        CmdConsole.print("\nCDI of types (JSON)..........................");
        CmdConsole.print(generateJSONTypeCDIFile(this.path + TYPES_CDI_JSON) ? DONE : FAIL);
    }

    /**
     * Generate type CDI CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVTypeCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateTypeCDI());
    }

    /**
     * Generate type CDI JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONTypeCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateTypeCDI());
    }

    @Override
    public void showMethodSeverity() {
        CmdConsole.print("\nSeverity of methods (CSV)....................");
        CmdConsole.print(generateCSVMethodSeverityFile(this.path + METHODS_SEVERITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nSeverity of methods (JSON)...................");
        CmdConsole.print(generateJSONMethodSeverityFile(this.path + METHODS_SEVERITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate method severity CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVMethodSeverityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateMethodSeverity());
    }

    /**
     * Generate method severity JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONMethodSeverityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateMethodSeverity());
    }

    @Override
    public void showMethodRepresentativity() {
        CmdConsole.print("\nRepresentativity of methods (CSV)............");
        CmdConsole.print(generateCSVMethodRepresentativityFile(this.path + METHODS_REPRESENTATIVITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nRepresentativity of methods (JSON)...........");
        CmdConsole.print(generateJSONMethodRepresentativityFile(this.path + METHODS_REPRESENTATIVITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate method representativity CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVMethodRepresentativityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateMethodRepresentativity());
    }

    /**
     * Generate method representativity JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONMethodRepresentativityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateMethodRepresentativity());
    }

    @Override
    public void showMethodQuality() {
        CmdConsole.print("\nQuality of methods (CSV).....................");
        CmdConsole.print(generateCSVMethodQualityFile(this.path + METHODS_QUALITY_CSV) ? DONE : FAIL);

        CmdConsole.print("\nQuality of methods (JSON)....................");
        CmdConsole.print(generateJSONMethodQualityFile(this.path + METHODS_QUALITY_JSON) ? DONE : FAIL);
    }

    /**
     * Generate method quality CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVMethodQualityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateMethodQuality());
    }

    /**
     * Generate method quality JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONMethodQualityFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateMethodQuality());
    }

    @Override
    public void showMethodIntervention() {
        CmdConsole.print("\nIntervention of methods (CSV)................");
        CmdConsole.print(generateCSVMethodInterventionFile(this.path + METHODS_INTERVENTION_CSV) ? DONE : FAIL);

        CmdConsole.print("\nIntervention of methods (JSON)...............");
        CmdConsole.print(generateJSONMethodInterventionFile(this.path + METHODS_INTERVENTION_JSON) ? DONE : FAIL);
    }

    /**
     * Generate method intervention CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVMethodInterventionFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateMethodIntervention());
    }

    /**
     * Generate method intervention JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONMethodInterventionFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateMethodIntervention());
    }

    @Override
    public void showMethodCDI() {
        CmdConsole.print("\nCDI of methods (CSV).........................");
        CmdConsole.print(generateCSVMethodCDIFile(this.path + METHODS_CDI_CSV) ? DONE : FAIL);

        CmdConsole.print("\nCDI of methods (JSON)........................");
        CmdConsole.print(generateJSONMethodCDIFile(this.path + METHODS_CDI_JSON) ? DONE : FAIL);
    }

    /**
     * Generate method CDI CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVMethodCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateMethodCDI());
    }

    /**
     * Generate method CDI JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONMethodCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateMethodCDI());
    }

    @Override
    public void showTypeCDIComposition() {
        CmdConsole.print("\nCDI composition of types (CSV)...............");
        CmdConsole.print(generateCSVTypeCompositionCDIFile(this.path + TYPES_CCDI_CSV) ? DONE : FAIL);

        CmdConsole.print("\nCDI composition of types (JSON)..............");
        CmdConsole.print(generateJSONTypeCompositionCDIFile(this.path + TYPES_CCDI_JSON) ? DONE : FAIL);
    }

    /**
     * Generate type CDI composition CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVTypeCompositionCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateTypeCompositionCDI());
    }

    /**
     * Generate type CDI composition JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONTypeCompositionCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateTypeCompositionCDI());
    }

    @Override
    public void showNamespaceCDIComposition() {
        CmdConsole.print("\nCDI composition of namespaces (CSV)..........");
        CmdConsole.print(generateCSVNamespaceCompositionCDIFile(this.path + NAMESPACES_CCDI_CSV) ? DONE : FAIL);

        CmdConsole.print("\nCDI composition of namespaces (JSON).........");
        CmdConsole.print(generateJSONNamespaceCompositionCDIFile(this.path + NAMESPACES_CCDI_JSON) ? DONE : FAIL);
    }

    /**
     * Generate namespace CDI composition CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVNamespaceCompositionCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateNamespaceCompositionCDI());
    }

    /**
     * Generate namespace CDI composition JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONNamespaceCompositionCDIFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateNamespaceCompositionCDI());
    }

    @Override
    public void show() {
        // The summary is written first, then the namespace, type and method files, each group in
        // the same metric order. Each step writes its files on its own, so a FAIL does not stop
        // the remaining files. Methods have no CDI composition step, matching the file names
        // above.
        showSummary();

        showNamespaceSeverity();
        showNamespaceRepresentativity();
        showNamespaceQuality();
        showNamespaceIntervention();
        showNamespaceCDI();
        showNamespaceCDIComposition();

        showTypeSeverity();
        showTypeRepresentativity();
        showTypeQuality();
        showTypeIntervention();
        showTypeCDI();
        showTypeCDIComposition();

        showMethodSeverity();
        showMethodRepresentativity();
        showMethodQuality();
        showMethodIntervention();
        showMethodCDI();
    }

    @Override
    public void showSummary() {
        CmdConsole.print("\nSummary of Ranking (CSV).....................");
        // In show() the summary pair comes before all per-element files, so its status lines come
        // first on the console.
        CmdConsole.print(generateCSVRankingSummaryFile(this.path + SUMMARY_RANKING_CSV) ? DONE : FAIL);

        CmdConsole.print("\nSummary of Ranking (JSON)....................");
        CmdConsole.print(generateJSONRankingSummaryFile(this.path + SUMMARY_RANKING_JSON) ? DONE : FAIL);
    }

    /**
     * Generate ranking summary CSV file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateCSVRankingSummaryFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.csv.generateRankingSummary());
    }

    /**
     * Generate ranking summary JSON file.
     *
     * @param fileName Local file name.
     * @return True if the file is generated.
     */
    public boolean generateJSONRankingSummaryFile(String fileName) {
        return SystemUtils.writeFile(fileName, this.json.generateRankingSummary());
    }
}
