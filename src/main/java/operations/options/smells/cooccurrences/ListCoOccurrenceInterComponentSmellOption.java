/*
 * Option that has a smell console print its inter-component smell co-occurrences.
 */
package operations.options.smells.cooccurrences;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellResultConsole;

public class ListCoOccurrenceInterComponentSmellOption implements OptionOperation {
	
	@Override
	public void execute(Output output) {
		// The cast throws ClassCastException for any Output that is not a SmellResultConsole.
		SmellResultConsole resultConsole = (SmellResultConsole) output;
		resultConsole.showCoOccurrencesInterComponent();
	}

}
