package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

/**
 * Flags the bound type with the configured smell only when LCOM3, variable count and method count
 * each reach their thresholds, recording all three as severity data.
 */
public class MultifacetedAbstraction extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// AND of three inclusive checks: any single value below its threshold, such as a method
		// count under NOM, keeps the type unflagged.
		if(typeElement.getLcom3() >= MetricConfig.getValue(MetricToken.LCOM3) && typeElement.getNumberOfVariables() >= MetricConfig.getValue(MetricToken.NOA) &&
				typeElement.getNumberOfMethods() >= MetricConfig.getValue(MetricToken.NOM)) {
			super.smellDetected.add(super.smell);
			typeElement.addMetrics(super.smell, 
					new SeverityInfo(MetricToken.LCOM3, typeElement.getLcom3()),
					new SeverityInfo(MetricToken.NOA, typeElement.getNumberOfVariables()),
					new SeverityInfo(MetricToken.NOM, typeElement.getNumberOfMethods()));
		}
		return this;
	}
	
}
