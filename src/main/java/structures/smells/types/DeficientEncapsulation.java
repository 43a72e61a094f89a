/*
 * Flags the bound type with the configured smell when its public variable count strictly exceeds
 * the NPA threshold from MetricConfig, storing that count as severity.
 */
package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class DeficientEncapsulation extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// With NPA of 0, a single public variable is enough to flag the type.
		if(typeElement.getNumberOfPublicVariables() > MetricConfig.getValue(MetricToken.NPA)) {
			super.smellDetected.add(super.smell);
			typeElement.addMetrics(super.smell, new SeverityInfo(MetricToken.NPA, typeElement.getNumberOfPublicVariables()));
		}
		return this;
	}
	
}
