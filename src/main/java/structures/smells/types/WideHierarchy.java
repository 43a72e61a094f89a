/*
 * Flags the bound type with the configured smell when its child count strictly exceeds the CHILD
 * threshold from MetricConfig, storing that count as severity data.
 */
package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class WideHierarchy extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// With CHILD of 10, ten children pass and eleven are flagged.
		if(typeElement.getNumberOfChildren() > MetricConfig.getValue(MetricToken.CHILD)) {
			super.smellDetected.add(super.smell);
			typeElement.addMetrics(super.smell, new SeverityInfo(MetricToken.CHILD, typeElement.getNumberOfChildren()));
		}
		return this;
	}
	
}
