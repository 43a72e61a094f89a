/*
 * Command-line output base that adds helpers counting smelly elements from the stored detector,
 * plus an analyze step that each concrete subclass must supply.
 */
package output.cli;

import output.Output;

public abstract class CLIOutput extends Output {
	
	/**
	 * Calls the define method on each of the three stored results. Without an earlier setResults
	 * these fields are null and the calls throw.
	 */
	public void loadCollectionsToStatisticalComputation() {
		getNamespaceMetricResult().defineNumberOfTypesPerNamespace();
		getTypeMetricResult().defineNumberOfSLOCPerTypes();
		getMethodMetricResult().defineNumberOfMethodsPerType();
	}
	
	protected int getTotalNamespaceWithSmells() {
		return smellDetector.getNamespaceElements().size();
	}
	
	/**
	 * Requires setDetections to have run. It counts only namespaces with more than one smell, so a
	 * namespace with exactly one smell is left out.
	 */
	protected long amountNamespacesMoreThanOneSmell() {
		return smellDetector.getNamespaceElements().stream()
				.filter(n -> n.getNumberOfSmells() > 1).count();
	}
	
	protected int getTotalTypeWithSmells() {
		return smellDetector.getTypeElements().size();
	}
	
	protected long amountTypesMoreThanOneSmell() {
		return smellDetector.getTypeElements().stream()
				.filter(n -> n.getNumberOfSmells() > 1).count();
	}
	
	protected int getTotalMethodWithSmells() {
		return smellDetector.getMethodElements().size();
	}
	
	protected long amountMethodsMoreThanOneSmell() {
		return smellDetector.getMethodElements().stream()
				.filter(n -> n.getNumberOfSmells() > 1).count();
	}
	
	public abstract void analyze();
}
