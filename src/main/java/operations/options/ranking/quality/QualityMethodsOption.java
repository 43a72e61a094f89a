/*
 * Shows the quality ranking of methods; the output must be a RankingOutput, or the cast throws.
 */
package operations.options.ranking.quality;

import operations.options.OptionOperation;

import output.Output;
import output.ranking.RankingOutput;

public class QualityMethodsOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		RankingOutput ro = (RankingOutput) output;

		ro.showMethodQuality();

	}

}
