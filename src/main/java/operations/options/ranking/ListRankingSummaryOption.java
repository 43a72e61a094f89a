/*
 * Shows the ranking summary; the given output must be a RankingOutput, or the cast throws
 * ClassCastException.
 */
package operations.options.ranking;

import operations.options.OptionOperation;

import output.Output;
import output.ranking.RankingOutput;

public class ListRankingSummaryOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		RankingOutput ro = (RankingOutput) output;

		ro.showSummary();

	}

}
