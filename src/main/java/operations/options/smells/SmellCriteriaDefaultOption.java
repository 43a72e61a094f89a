/*
 * Prints the default criteria through SmellOutput.showCriteriaDefault; any other output type makes
 * the cast throw.
 */
package operations.options.smells;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellOutput;

public class SmellCriteriaDefaultOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		SmellOutput so = (SmellOutput) output;

		so.showCriteriaDefault();

	}

}
