/*
 * Flags the bound namespace with the configured smell when it holds more types than the NOC
 * threshold from MetricConfig, storing the type count as severity data.
 */
package structures.smells.namespaces;

import analysis.config.MetricConfig;

import structures.dsl.NamespaceSmell;
import structures.elements.NamespaceElement;
import structures.elements.SeverityInfo;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class TooLargePackage extends NamespaceSmellHeuristic {

	@Override
	public SmellHeuristic<NamespaceElement, NamespaceSmell> basedOnRule() {
		
		// Strict comparison: with NOC of 20, twenty types pass and twenty-one are flagged.
		if(namespaceElement.getNumberOfTypes() > MetricConfig.getValue(MetricToken.NOC)) {
			super.smellDetected.add(super.smell);
			namespaceElement.addMetrics(super.smell, new SeverityInfo(MetricToken.NOC, namespaceElement.getNumberOfTypes()));
		}
		return this;
	}

}
