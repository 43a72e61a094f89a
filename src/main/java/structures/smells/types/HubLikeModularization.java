/*
 * Flags the bound type with the configured smell when its fan-in and fan-out both reach their
 * thresholds, recording both values as severity data.
 */
package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class HubLikeModularization extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// AND of two inclusive checks: with FAN_IN and FAN_OUT of 10 each, fan-in 12 with fan-out
		// 9 is not flagged.
		if(typeElement.getFanIn() >= MetricConfig.getValue(MetricToken.FAN_IN) && typeElement.getFanOut() >= MetricConfig.getValue(MetricToken.FAN_OUT)) {
			super.smellDetected.add(super.smell);
			typeElement.addMetrics(super.smell, 
					new SeverityInfo(MetricToken.FAN_IN, typeElement.getFanIn()),
					new SeverityInfo(MetricToken.FAN_OUT, typeElement.getFanOut()));
		}
		return this;
	}
	
}
