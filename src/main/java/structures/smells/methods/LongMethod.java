/*
 * Flags the bound method with the configured smell when its line count exceeds the MLOC threshold
 * and it makes at least one call, recording only the line count.
 */
package structures.smells.methods;

import analysis.config.MetricConfig;

import structures.dsl.MethodSmell;
import structures.elements.MethodElement;
import structures.elements.SeverityInfo;
import structures.metrics.definitions.MetricToken;
import structures.smells.SmellHeuristic;

public class LongMethod extends MethodSmellHeuristic {

	@Override
	public SmellHeuristic<MethodElement, MethodSmell> basedOnRule() {

		// Both must hold: a method above the MLOC limit but with zero calls is not flagged.
		if( (methodElement.getLoc() > MetricConfig.getValue(MetricToken.MLOC)) && (methodElement.getCalls() > 0) ) {
			super.smellDetected.add(super.smell);
			methodElement.addMetrics(super.smell, new SeverityInfo(MetricToken.MLOC, methodElement.getLoc()));
		}
		return this;
	}
	
}
