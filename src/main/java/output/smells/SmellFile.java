package output.smells;

/**
 * Report sections built as text. Each method returns its section instead of printing it, so
 * callers and tests can compare or print it.
 */
public interface SmellFile {

	/**
	 * It starts and finishes the visitation of methods.
	 */
	public String generateMethods();

	/**
	 * It starts and finishes the visitation of types.
	 */
	public String generateTypes();

	/**
	 * It starts and finishes the visitation of namespaces.
	 */
	public String generateNamespaces();

	/**
	 * It starts and finishes the processing of the summary.
	 */
	public String generateSummarySmellsResume();

	/**
	 * Per granularity, how many instances each smell has.
	 */
	public String generateSummarySmells();

	/**
	 * Builds the list of criteria defined as default.
	 */
	public String generateCriteriaDefault();

	/**
	 * Builds the list of criteria used by detection.
	 */
	public String generateCriteriaUsed();


	/**
	 * It starts and finishes the processing of the smells.
	 */
	public String generateSmellsDefault();


	/**
	 * It starts and finishes the processing of smells used to detection.
	 */
	public String generateSmellsUsed();

	/**
	 * Sets of smells found together, with their counts.
	 */
	public String generateCoOccurrences();

}
