/*
 * Prints the smell summary through SmellOutput.showSummary; any other output type makes the cast
 * throw.
 */
package operations.options.smells;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellOutput;

public class ListSmellSummaryOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		SmellOutput so = (SmellOutput) output;

		so.showSummary();

	}

}
