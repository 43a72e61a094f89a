/*
 * Flags the bound method with the configured smell when its nested block depth strictly exceeds
 * the NBD threshold from MetricConfig, then attaches that depth to the element as severity data.
 */
package structures.smells.methods;

import analysis.config.MetricConfig;

import structures.dsl.MethodSmell;
import structures.elements.MethodElement;
import structures.elements.SeverityInfo;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class BumpyRoad extends MethodSmellHeuristic {
	
	@Override
	public SmellHeuristic<MethodElement, MethodSmell> basedOnRule() {

		// Strict comparison: with an NBD threshold of 3, a depth of 3 passes and a depth of 4 is
		// flagged.
		if(methodElement.getNestedBlockDepth() > MetricConfig.getValue(MetricToken.NBD)) {
			super.smellDetected.add(super.smell);
			methodElement.addMetrics(super.smell, new SeverityInfo(MetricToken.NBD, methodElement.getNestedBlockDepth()));
		}
		return this;
	}
	
}
