/*
 * Writes each smell-analysis report twice, once as CSV and once as JSON, into the smells directory
 * taken from SystemConfig, and prints a DONE or FAIL tag on the console for every file.
 * setAllResults must run first: it hands the namespace, type and method metric results, the smell
 * detector, the CDI ranking and the CDI from inherited getters to both the CSV and the JSON
 * generator, which the generate methods later read. Each show method pairs a CSV write with a JSON
 * write, and show runs all of them in a fixed order.
 */
package output.smells;

import analysis.config.SystemConfig;

import ui.CmdConsole;
import ui.utils.Message;

import utils.files.SystemUtils;

/**
 * This class generates smell files for code smell detected.
 */
public class SmellResultFile extends SmellOutput {

	/**
	 * These names are joined to path by plain string concatenation with no separator added, so
	 * each output file is exactly path followed by the constant, e.g. a path of "out/" gives
	 * "out/drtools-smells-types.csv".
	 */
	private static final String TYPES_SMELLS_CSV = "drtools-smells-types.csv";
	private static final String TYPES_SMELLS_JSON = "drtools-smells-types.json";
	private static final String METHODS_SMELLS_CSV = "drtools-smells-methods.csv";
	private static final String METHODS_SMELLS_JSON = "drtools-smells-methods.json";
	private static final String NAMESPACES_SMELLS_CSV = "drtools-smells-namespaces.csv";
	private static final String NAMESPACES_SMELLS_JSON = "drtools-smells-namespaces.json";	
	
	private static final String CRITERIA_DEFAULT_CSV = "drtools-criteria-default.csv";
	private static final String CRITERIA_DEFAULT_JSON = "drtools-criteria-default.json";
	private static final String CRITERIA_USED_CSV = "drtools-criteria-used.csv";
	private static final String CRITERIA_USED_JSON = "drtools-criteria-used.json";
	
	private static final String SMELLS_DEFAULT_CSV = "drtools-smells-default.csv";
	private static final String SMELLS_DEFAULT_JSON = "drtools-smells-default.json";
	private static final String SMELLS_USED_CSV = "drtools-smells-used.csv";
	private static final String SMELLS_USED_JSON = "drtools-smells-used.json";
	
	private static final String SUMMARY_SMELLS_RESUME_CSV = "drtools-summary-smells-resume.csv";
	private static final String SUMMARY_SMELLS_RESUME_JSON = "drtools-summary-smells-resume.json";
	private static final String SUMMARY_SMELLS_CSV = "drtools-summary-smells.csv";
	private static final String SUMMARY_SMELLS_JSON = "drtools-summary-smells.json";
	
	private static final String COOCCURRENCES_SMELLS_CSV = "drtools-cooccurrences-smells.csv";
	private static final String COOCCURRENCES_SMELLS_JSON = "drtools-cooccurrences-smells.json";
	
	/**
	 * Built once when the class loads; a tag is printed right after a step label, and since each
	 * label starts with a newline and the tag has none, every result lands on its own label's
	 * line.
	 */
	private static final String DONE = Message.command("[DONE]");
	private static final String FAIL = Message.error("[FAIL]");
	
	/**
	 * Both generators start empty for each instance and hold no data until setAllResults fills
	 * them, so generating before that call writes whatever the generators produce without data.
	 */
	private SmellResultCSV csv = new SmellResultCSV();
	private SmellResultJSON json = new SmellResultJSON();
	/**
	 * Read once when the instance is built, so a later change to the configured smells directory
	 * does not affect an existing instance.
	 */
	private String path = SystemConfig.getSmellsDirectory();
	
	/**
	 * Set all results.
	 */
	public void setAllResults() {
		// CSV and JSON receive their data from the same getters in the same order, which keeps the
		// two formats of every report built from matching inputs; whatever the getters return at
		// this moment is what the later writes use.
		csv.setResults(
				this.getNamespaceMetricResult(),
				this.getTypeMetricResult(),
				this.getMethodMetricResult());
		
		// Detections, rankings and CDI are set separately from the metric results; the smell,
		// summary and co-occurrence reports presumably depend on these, so skipping any of them
		// leaves that generator without it.
		csv.setDetections(this.getSmellDetector());
		csv.setRankings(this.getCDIRanking());
		csv.setCDI(this.getCDI());		
	
		json.setResults(
				this.getNamespaceMetricResult(),
				this.getTypeMetricResult(),
				this.getMethodMetricResult());
		
		json.setDetections(this.getSmellDetector());
		json.setRankings(this.getCDIRanking());		
		json.setCDI(this.getCDI());		
	}
	
	/* (non-Javadoc)
	 * @see output.smells.SmellOutput#showNamespaces()
	 */
	@Override
	public void showNamespaces() {
		// The label is printed first and the tag only after the write returns, so a slow write
		// shows the label without a result until it finishes.
		CmdConsole.print("\nSmell of namespaces (CSV)................."); 
		// A false result only prints FAIL; the JSON write below still runs, so one failed format
		// never blocks the other.
		CmdConsole.print(this.generateCSVNamespacesFile(this.path + NAMESPACES_SMELLS_CSV) ? DONE : FAIL);

		CmdConsole.print("\nSmell of namespaces (JSON)................");
		CmdConsole.print(this.generateJSONNamespacesFile(this.path + NAMESPACES_SMELLS_JSON) ? DONE : FAIL);
	}	
	
	/**
	 * Public and taking any file name, so callers can write a report outside the configured
	 * directory; the returned flag is exactly what SystemUtils.writeFile reports.
	 */
	public boolean generateJSONNamespacesFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateNamespaces());
	}

	public boolean generateCSVNamespacesFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateNamespaces());
	}
	
	/* (non-Javadoc)
	 * @see output.smells.SmellOutput#showTypes()
	 */
	@Override
	public void showTypes() {
		CmdConsole.print("\nSmell of types (CSV)......................");		
		CmdConsole.print(this.generateCSVTypesFile(this.path + TYPES_SMELLS_CSV) ? DONE : FAIL);

		CmdConsole.print("\nSmell of types (JSON).....................");		
		CmdConsole.print(this.generateJSONTypesFile(this.path + TYPES_SMELLS_JSON) ? DONE : FAIL);				
	}

	public boolean generateJSONTypesFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateTypes());
	}

	public boolean generateCSVTypesFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateTypes());
	}	

	/* (non-Javadoc)
	 * @see output.smells.SmellOutput#showMethods()
	 */
	@Override
	public void showMethods() {
		CmdConsole.print("\nSmell of methods (CSV)...................."); 
		CmdConsole.print(this.generateCSVMethodsFile(path + METHODS_SMELLS_CSV) ? DONE : FAIL);
		
		CmdConsole.print("\nSmell of methods (JSON)..................."); 
		CmdConsole.print(this.generateJSONMethodsFile(path + METHODS_SMELLS_JSON) ? DONE : FAIL);
	}	

	public boolean generateCSVMethodsFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateMethods());
	}	
	
	public boolean generateJSONMethodsFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateMethods());
	}		

	@Override
	public void showSummary() {	
		// Unlike the other pairs, the summary writes both CSV files first (resume, then full) and
		// then both JSON files in the same order.
		CmdConsole.print("\nSummary of Smells - resume (CSV).........."); 
		CmdConsole.print(this.generateCSVSummarySmellsResumeFile(this.path + SUMMARY_SMELLS_RESUME_CSV) ? DONE : FAIL);

		CmdConsole.print("\nSummary of Smells (CSV)..................."); 
		CmdConsole.print(this.generateCSVSummarySmellsFile(this.path + SUMMARY_SMELLS_CSV) ? DONE : FAIL);
		
		CmdConsole.print("\nSummary of Smells - resume (JSON)........."); 
		CmdConsole.print(this.generateJSONSummarySmellsResumeFile(this.path + SUMMARY_SMELLS_RESUME_JSON) ? DONE : FAIL);		

		CmdConsole.print("\nSummary of Smells (JSON).................."); 
		CmdConsole.print(this.generateJSONSummarySmellsFile(this.path + SUMMARY_SMELLS_JSON) ? DONE : FAIL);			
	}

	/**
	 * The full summary and its resume come from separate generator calls, so each has its own
	 * success flag.
	 */
	public boolean generateJSONSummarySmellsFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateSummarySmells());
	}
	
	public boolean generateJSONSummarySmellsResumeFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateSummarySmellsResume());
	}	
	
	public boolean generateCSVSummarySmellsResumeFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateSummarySmellsResume());
	}
	
	public boolean generateCSVSummarySmellsFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateSummarySmells());
	}
	
	@Override
	public void showCriteriaDefault() {
		CmdConsole.print("\nCriteria - default values (CSV)..........."); 
		// Uses the same path field as the methods that write this.path; the two spellings are
		// interchangeable.
		CmdConsole.print(this.generateCSVCriteriaDefaultFile(path + CRITERIA_DEFAULT_CSV) ? DONE : FAIL);

		CmdConsole.print("\nCriteria - default values (JSON).........."); 
		CmdConsole.print(this.generateJSONCriteriaDefaultFile(path + CRITERIA_DEFAULT_JSON) ? DONE : FAIL);
	}
	
	public boolean generateJSONCriteriaDefaultFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateCriteriaDefault());
	}
	
	public boolean generateCSVCriteriaDefaultFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateCriteriaDefault());
	}	
	
	@Override
	public void showCriteriaUsed() {
		CmdConsole.print("\nCriteria - used values (CSV).............."); 
		CmdConsole.print(this.generateCSVCriteriaUsedFile(path + CRITERIA_USED_CSV) ? DONE : FAIL);
		
		CmdConsole.print("\nCriteria - used values (JSON)............."); 
		CmdConsole.print(this.generateJSONCriteriaUsedFile(path + CRITERIA_USED_JSON) ? DONE : FAIL);
	}	
	
	public boolean generateJSONCriteriaUsedFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateCriteriaUsed());
	}	
	
	public boolean generateCSVCriteriaUsedFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateCriteriaUsed());
	}	

	@Override
	public void showSmells() {
		// Only the default smell list is written here; the list with used values belongs to
		// showSmellUsed.
		CmdConsole.print("\nList of smells - default (CSV)............"); 
		CmdConsole.print(this.generateCSVSmellsDefaultFile(path + SMELLS_DEFAULT_CSV) ? DONE : FAIL);

		CmdConsole.print("\nList of smells - default (JSON)..........."); 
		CmdConsole.print(this.generateJSONSmellsDefaultFile(path + SMELLS_DEFAULT_JSON) ? DONE : FAIL);
	}

	public boolean generateJSONSmellsDefaultFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateSmellsDefault());
	}	
	
	public boolean generateCSVSmellsDefaultFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateSmellsDefault());
	}			
	
	@Override
	public void showSmellUsed() {
		CmdConsole.print("\nList of smells - used values (CSV)........"); 
		CmdConsole.print(this.generateCSVSmellsUsedFile(path + SMELLS_USED_CSV) ? DONE : FAIL);
		
		CmdConsole.print("\nList of smells - used values (JSON)......."); 
		CmdConsole.print(this.generateJSONSmellsUsedFile(path + SMELLS_USED_JSON) ? DONE : FAIL);
	}	
	
	public boolean generateJSONSmellsUsedFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateSmellsUsed());
	}	
		
	public boolean generateCSVSmellsUsedFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateSmellsUsed());
	}		
	
	@Override
	public void showCoOccurrences() {
		// Co-occurrence output is written last by show, after every other report.
		CmdConsole.print("\nSmell co-occurrences (CSV)................"); 
		CmdConsole.print(this.generateCSVCoOccurrencesFile(this.path + COOCCURRENCES_SMELLS_CSV) ? DONE : FAIL);

		CmdConsole.print("\nSmell co-occurrences (JSON)..............."); 
		CmdConsole.print(this.generateJSONCoOccurrencesFile(this.path + COOCCURRENCES_SMELLS_JSON) ? DONE : FAIL);
	}

	public boolean generateCSVCoOccurrencesFile(String fileName) {
		return SystemUtils.writeFile(fileName, csv.generateCoOccurrences());
	}

	public boolean generateJSONCoOccurrencesFile(String fileName) {
		return SystemUtils.writeFile(fileName, json.generateCoOccurrences());
	}			
	
	@Override
	public void show() {
		// The summary comes first, then namespaces, types, methods, the default and used criteria,
		// the default and used smell lists, and co-occurrences; each step prints its own DONE or
		// FAIL and none depends on an earlier step succeeding, so a failure leaves the remaining
		// files to be written anyway.
		this.showSummary();
		this.showNamespaces();
		this.showTypes();
		this.showMethods();
		this.showCriteriaDefault();
		this.showCriteriaUsed();
		this.showSmells();
		this.showSmellUsed();
		this.showCoOccurrences();
	}
}
