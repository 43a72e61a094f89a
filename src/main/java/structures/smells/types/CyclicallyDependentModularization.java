/*
 * Flags the bound type with the configured smell when it is marked as part of a cycle and its
 * cyclic dependency count reaches the CDEP threshold, recording the count.
 */
package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class CyclicallyDependentModularization extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// Both conditions must hold; the count check is inclusive, so with CDEP of 2, a count of
		// exactly 2 is flagged.
		if(typeElement.isCyclicDependency() && typeElement.getNumberOfCyclicDependencies() >= MetricConfig.getValue(MetricToken.CDEP)) {
			super.smellDetected.add(super.smell);
			typeElement.addMetrics(super.smell, new SeverityInfo(MetricToken.CDEP, typeElement.getNumberOfCyclicDependencies()));
		}
		return this;
	}
	
}
