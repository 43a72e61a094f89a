package output.ranking;

import output.Output;

/**
 * Base for ranking reports: one show method per criterion and granularity, plus the summary and
 * the CDI compositions. The non-abstract methods do nothing unless overridden.
 */
public abstract class RankingOutput extends Output {

	/**
	 * Starts and finishes the processing of the ranking summary.
	 */
	public abstract void showSummary();

	/**
	 * Shows the criteria used by the ranking.
	 */
	public void showCriteria() {
	}

	public void printRankingNamespaceSummary() {
	}

	public void printRankingTypeSummary() {
	}

	public void printRankingMethodSummary() {
	}

	public abstract void showNamespaceSeverity();

	public abstract void showNamespaceRepresentativity();

	public abstract void showNamespaceQuality();

	public abstract void showNamespaceIntervention();

	public abstract void showNamespaceCDI();

	public abstract void showNamespaceCDIComposition();

	public abstract void showTypeSeverity();

	public abstract void showTypeRepresentativity();

	public abstract void showTypeQuality();

	public abstract void showTypeIntervention();

	public abstract void showTypeCDI();

	public abstract void showTypeCDIComposition();

	public abstract void showMethodSeverity();

	public abstract void showMethodRepresentativity();

	public abstract void showMethodQuality();

	public abstract void showMethodIntervention();

	public abstract void showMethodCDI();

}
