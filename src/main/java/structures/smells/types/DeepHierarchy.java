/*
 * Flags the bound type with the configured smell when its getDeepInheritanceTree value strictly
 * exceeds the DIT threshold from MetricConfig, storing that value as severity.
 */
package structures.smells.types;

import analysis.config.MetricConfig;

import structures.dsl.TypeSmell;
import structures.elements.SeverityInfo;
import structures.elements.TypeElement;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class DeepHierarchy extends TypeSmellHeuristic {

	@Override
	public SmellHeuristic<TypeElement, TypeSmell> basedOnRule() {
		
		// With DIT of 5, a value of 5 passes and 6 is flagged.
		if(typeElement.getDeepInheritanceTree() > MetricConfig.getValue(MetricToken.DIT)) {
			super.smellDetected.add(super.smell);
			typeElement.addMetrics(super.smell, new SeverityInfo(MetricToken.DIT, typeElement.getDeepInheritanceTree()));
		}
		return this;
	}
	
}
