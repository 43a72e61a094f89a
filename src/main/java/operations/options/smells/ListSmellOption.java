/*
 * Lists detected smells through SmellOutput.showSmells; any other output type makes the cast
 * throw.
 */
package operations.options.smells;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellOutput;

public class ListSmellOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		SmellOutput so = (SmellOutput) output;

		so.showSmells();

	}

}
