/*
 * Shows the severity ranking of methods; the output must be a RankingOutput, or the cast throws
 * ClassCastException.
 */
package operations.options.ranking.severity;

import operations.options.OptionOperation;

import output.Output;
import output.ranking.RankingOutput;

public class SeverityMethodsOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		RankingOutput ro = (RankingOutput) output;

		ro.showMethodSeverity();

	}

}
