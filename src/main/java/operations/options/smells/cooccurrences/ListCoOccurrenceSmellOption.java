/*
 * Option that casts the given output to SmellOutput and has it show its smell co-occurrences.
 */
package operations.options.smells.cooccurrences;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellOutput;

public class ListCoOccurrenceSmellOption implements OptionOperation {

	@Override
	public void execute(Output output) {
		SmellOutput smellOutput = (SmellOutput) output;
		smellOutput.showCoOccurrences();
	}

}
