/*
 * Shows the intervention ranking of namespaces; the output must be a RankingOutput, or the cast
 * throws ClassCastException.
 */
package operations.options.ranking.intervention;

import operations.options.OptionOperation;

import output.Output;
import output.ranking.RankingOutput;

public class InterventionNamespacesOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		RankingOutput ro = (RankingOutput) output;

		ro.showNamespaceIntervention();

	}

}
