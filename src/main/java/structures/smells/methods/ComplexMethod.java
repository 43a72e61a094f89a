/*
 * Flags the bound method with the configured smell when getCyclo() reaches the CYCLO threshold
 * from MetricConfig, storing that value on the element as severity data.
 */
package structures.smells.methods;

import analysis.config.MetricConfig;

import structures.dsl.MethodSmell;
import structures.elements.MethodElement;
import structures.elements.SeverityInfo;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class ComplexMethod extends MethodSmellHeuristic {

	@Override
	public SmellHeuristic<MethodElement, MethodSmell> basedOnRule() {

		// Inclusive, unlike the depth check: with a CYCLO threshold of 10, a value of exactly 10
		// is already flagged.
		if(methodElement.getCyclo() >= MetricConfig.getValue(MetricToken.CYCLO)) {
			super.smellDetected.add(super.smell);
			methodElement.addMetrics(super.smell, new SeverityInfo(MetricToken.CYCLO, methodElement.getCyclo()));
		}
		return this;
	}
	
}
