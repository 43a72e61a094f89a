/*
 * Flags the bound type with the configured smell when it has no methods and its variable count
 * reaches the NOA threshold, recording that variable count as severity.
 */
package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class BrokenModularization extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// Any method at all exempts the type; with NOA of 5, a method-less type with five
		// variables is flagged.
		if(typeElement.getNumberOfMethods() == 0 && typeElement.getNumberOfVariables() >= MetricConfig.getValue(MetricToken.NOA)) {
			super.smellDetected.add(super.smell);
			typeElement.addMetrics(super.smell, new SeverityInfo(MetricToken.NOA, typeElement.getNumberOfVariables()));
		}
		return this;
	}
	
}
