/*
 * Flags the bound method with the configured smell when its parameter count strictly exceeds the
 * PARAM threshold from MetricConfig, recording that count as severity data.
 */
package structures.smells.methods;

import analysis.config.MetricConfig;

import structures.dsl.MethodSmell;
import structures.elements.MethodElement;
import structures.elements.SeverityInfo;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class LongParameterList extends MethodSmellHeuristic {

	@Override
	public SmellHeuristic<MethodElement, MethodSmell> basedOnRule() {
		
		// With a PARAM threshold of 4, four parameters pass and five are flagged.
		if(methodElement.getParam() > MetricConfig.getValue(MetricToken.PARAM)) {
			super.smellDetected.add(super.smell);
			methodElement.addMetrics(super.smell, new SeverityInfo(MetricToken.PARAM, methodElement.getParam()));
		}
		return this;
	}
	
}
