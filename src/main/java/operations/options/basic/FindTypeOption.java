/*
 * Casts the given output to SmellOutput and asks it to show type results.
 */
package operations.options.basic;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellOutput;

public class FindTypeOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		// A non-SmellOutput argument fails this cast with ClassCastException.
		SmellOutput so = (SmellOutput) output;

		so.showTypes();

	}

}
