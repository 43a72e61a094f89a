package operations.options.smells.cooccurrences;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellOutput;
import output.smells.SmellResultConsole;

/**
 * Lists type co-occurrences. The passed Output must be a SmellResultConsole; any other Output
 * throws ClassCastException.
 */
public class ListCoOccurrenceTypeSmellOption implements OptionOperation {

	@Override
	public void execute(Output output) {
		SmellOutput smellOutput = (SmellOutput) output;
		SmellResultConsole resultConsole = (SmellResultConsole) smellOutput;
		resultConsole.showCoOccurrencesTypes();
	}
	
}
