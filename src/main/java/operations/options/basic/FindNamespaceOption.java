/*
 * Casts the given output to SmellOutput and asks it to show namespace results.
 */
package operations.options.basic;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellOutput;

public class FindNamespaceOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		// A non-SmellOutput argument fails this cast with ClassCastException.
		SmellOutput so = (SmellOutput) output;

		so.showNamespaces();

	}

}
