/*
 * Shows the CDI composition for namespaces; the output must be a RankingOutput, otherwise the cast
 * throws ClassCastException.
 */
package operations.options.ranking.cdi;

import operations.options.OptionOperation;

import output.Output;
import output.ranking.RankingOutput;

public class CompositionCDINamespacesOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		RankingOutput ro = (RankingOutput) output;

		ro.showNamespaceCDIComposition();

	}

}
