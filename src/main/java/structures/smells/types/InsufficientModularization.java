package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

/**
 * Flags the bound type with the configured smell when any one of public method count, method count
 * or weighted methods value reaches its threshold.
 */
public class InsufficientModularization extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// OR of three inclusive checks: with NPM 20, NOM 30 and WMC 50, a type with 25 public
		// methods is flagged even if its other values are low.
		if(typeElement.getNumberOfPublicMethods() >= MetricConfig.getValue(MetricToken.NPM) || 
				typeElement.getNumberOfMethods() >= MetricConfig.getValue(MetricToken.NOM) ||
				typeElement.getWeightedMethodsPerClass() >= MetricConfig.getValue(MetricToken.WMC)) {
			super.smellDetected.add(super.smell);
			// All three values are recorded whichever check triggered, so severity data includes
			// those still under their thresholds.
			typeElement.addMetrics(super.smell, 
					new SeverityInfo(MetricToken.NPM, typeElement.getNumberOfPublicMethods()),
					new SeverityInfo(MetricToken.NOM, typeElement.getNumberOfMethods()),
					new SeverityInfo(MetricToken.WMC, typeElement.getWeightedMethodsPerClass()));
		}
		return this;
	}
	
}
