/*
 * Flags the bound namespace with the configured smell when it is marked as part of a cycle and its
 * cyclic dependency count reaches the CDEP threshold, recording that count as severity.
 */
package structures.smells.namespaces;

import analysis.config.MetricConfig;

import structures.dsl.NamespaceSmell;
import structures.elements.NamespaceElement;
import structures.elements.SeverityInfo;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class CyclicDependency extends NamespaceSmellHeuristic {
	
	@Override
	public SmellHeuristic<NamespaceElement, NamespaceSmell> basedOnRule() {
		
		// Both must hold: the flag must be true and the count must reach CDEP inclusively; with
		// CDEP of 2, a count of 1 is skipped and 2 is flagged.
		if(namespaceElement.isCyclicDependency() && namespaceElement.getNumberOfCyclicDependencies() >= MetricConfig.getValue(MetricToken.CDEP)) {
			super.smellDetected.add(super.smell);
			namespaceElement.addMetrics(super.smell, new SeverityInfo(MetricToken.CDEP, namespaceElement.getNumberOfCyclicDependencies()));
		}
		return this;
	}

}
