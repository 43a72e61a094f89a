/*
 * Flags the bound type with the configured smell only when both its line count reaches SLOC and
 * its weighted methods value reaches WMC, recording both values as severity.
 */
package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class GodClass extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// Both checks are inclusive and joined by AND; with SLOC of 500 and WMC of 50, a 600-line
		// type with WMC 40 is not flagged.
		if(typeElement.getLoc() >= MetricConfig.getValue(MetricToken.SLOC) && typeElement.getWeightedMethodsPerClass() >= MetricConfig.getValue(MetricToken.WMC)) {
			super.smellDetected.add(super.smell);
			typeElement.addMetrics(super.smell, 
					new SeverityInfo(MetricToken.SLOC, typeElement.getLoc()),
					new SeverityInfo(MetricToken.WMC, typeElement.getWeightedMethodsPerClass()));
		}
		return this;
	}
	
}
