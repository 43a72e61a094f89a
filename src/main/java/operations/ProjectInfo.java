package operations;

import analysis.detection.SmellDetector;

import calculations.CDIExecutor;
import calculations.criteria.InterventionCalculation;
import calculations.criteria.QualityCalculation;
import calculations.criteria.RepresentativityCalculation;
import calculations.criteria.SeverityCalculation;
import calculations.prioritization.CDI;

import operations.options.OptionOperation;
import operations.options.Options;

import output.Output;

import parser.ProjectParser;

import structures.elements.CodeElements;
import structures.metrics.results.MethodMetricResult;
import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.TypeMetricResult;

/**
 * Holds one project's analysis: metric results, code elements, detected smells, criteria ranking
 * and CDI. The steps run in order: analyze, loadElements, detectSmells, computeRankingSmells,
 * prioritizeSmells; then defineTop and show as often as needed.
 */
public class ProjectInfo {

	private String sourcePath;
	private Output output;
	private String searchString;

	private NamespaceMetricResult nmr;
	private TypeMetricResult tmr;
	private MethodMetricResult mmr;

	private CodeElements ce;
	private SmellDetector smellDetector;
	private CDIExecutor cdiRanking;
	private CDI cdi;

	public ProjectInfo(String sourcePath, Output output) {
		this.sourcePath = sourcePath;
		this.output = output;
	}

	/**
	 * Parses the source tree, then fills the collections the statistics read: types per namespace,
	 * SLOC per type and methods per type.
	 */
	public void analyze() {
		ProjectParser parser = new ProjectParser(sourcePath);
		parser.parsing();
		nmr = parser.getNamespaceMetricResult();
		tmr = parser.getTypeMetricResult();
		mmr = parser.getMethodMetricResult();

		nmr.defineNumberOfTypesPerNamespace();
		tmr.defineNumberOfSLOCPerTypes();
		mmr.defineNumberOfMethodsPerType();
	}

	public void loadElements() {
		ce = new CodeElements();
		ce.setMetrics(nmr, tmr, mmr);
		ce.addNamespaces();
		ce.addTypes();
		ce.addMethods();
	}

	public void detectSmells() {
		smellDetector = new SmellDetector(ce);
		smellDetector.detect();
	}

	public void computeRankingSmells() {
		cdiRanking = new CDIExecutor();
		cdiRanking.addCriteria(new SeverityCalculation(smellDetector),
				new RepresentativityCalculation(smellDetector),
				new QualityCalculation(smellDetector),
				new InterventionCalculation(smellDetector));
		cdiRanking.compute();
	}

	public void prioritizeSmells() {
		cdi = new CDI(cdiRanking);
		cdi.compute();
	}

	/**
	 * Null lists every element; otherwise the find options filter by this string.
	 */
	public void setSearchString(String searchString) {
		this.searchString = searchString;
	}

	/**
	 * Limits the detector, the criteria ranking and the CDI to the first number rows. Call it only
	 * after computeRankingSmells and prioritizeSmells.
	 */
	public void defineTop(int number) {
		smellDetector.setTop(number);
		cdiRanking.setTop(number);
		cdi.setTop(number);
	}

	/**
	 * Runs the option on a new output of its kind, handed every result. An unknown option does
	 * nothing.
	 */
	public void show(String option) {
		Options options = new Options();
		OptionOperation action = options.selectBy(option);
		if (action == null) {
			return;
		}

		output = options.getOutputBasedOn(option);
		output.setResults(nmr, tmr, mmr);
		output.setDetections(smellDetector);
		output.setRankings(cdiRanking);
		output.setCDI(cdi);
		output.setSearchString(searchString);

		action.execute(output);
	}

	public NamespaceMetricResult getNamespaceMetricResult() {
		return nmr;
	}

	public TypeMetricResult getTypeMetricResult() {
		return tmr;
	}

	public MethodMetricResult getMethodMetricResult() {
		return mmr;
	}

	public SmellDetector getSmellDetector() {
		return smellDetector;
	}

	public CDIExecutor getCriteriaRanking() {
		return cdiRanking;
	}

	public CDI getCDI() {
		return cdi;
	}

}
