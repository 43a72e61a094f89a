package output.smells;

import output.Output;

/**
 * Base for smell reports. The counting helpers below read the smellDetector that Output holds.
 */
public abstract class SmellOutput extends Output {

	/* Criteria Names */
	protected static final String IMPORTANCE_CRITERIA = "Importance";
	protected static final String INTERVENTION_CRITERIA = "Intervention";
	protected static final String QUALITY_CRITERIA = "Quality";

	/**
	 * Starts and finishes the visitation of namespaces.
	 */
	public abstract void showNamespaces();

	/**
	 * Starts and finishes the visitation of types.
	 */
	public abstract void showTypes();

	/**
	 * Starts and finishes the visitation of methods.
	 */
	public abstract void showMethods();

	/**
	 * Starts and finishes the processing of the summary.
	 */
	public abstract void showSummary();

	/**
	 * Shows the list of criteria defined as default.
	 */
	public abstract void showCriteriaDefault();

	/**
	 * Shows the list of criteria used by detection.
	 */
	 public abstract void showCriteriaUsed();

	/**
	 * Starts and finishes the processing of the smells.
	 */
	public abstract void showSmells();

	/**
	 * Starts and finishes the processing of smells used to detection.
	 */
	public abstract void showSmellUsed();

	public abstract void showCoOccurrences();

	/**
	 * Number of namespaces the detector reports. It is the denominator for per-smell percentages.
	 */
	protected int getTotalNamespaceWithSmells() {
		return this.smellDetector.getNamespaceElements().size();
	}

	/**
	 * The test is strictly greater than one, so a namespace with exactly one smell is not counted.
	 * The same rule applies to types and methods.
	 */
	protected long amountNamespacesMoreThanOneSmell() {
		return this.smellDetector.getNamespaceElements()
				.stream().filter(n -> n.getNumberOfSmells() > 1).count();
	}

	protected int getTotalTypeWithSmells() {
		return this.smellDetector.getTypeElements().size();
	}

	protected long amountTypesMoreThanOneSmell() {
		return this.smellDetector.getTypeElements()
				.stream().filter(n -> n.getNumberOfSmells() > 1).count();
	}

	protected int getTotalMethodWithSmells() {
		return this.smellDetector.getMethodElements().size();
	}

	protected long amountMethodsMoreThanOneSmell() {
		return this.smellDetector.getMethodElements()
				.stream().filter(n -> n.getNumberOfSmells() > 1).count();
	}

	/**
	 * Detail the contribution of each metric.
	 */
	public void showSmellDetails() {}

}
