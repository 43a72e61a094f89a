/*
 * Option that has a smell console print its type-level smell co-occurrences.
 */
package operations.options.smells.cooccurrences;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellResultConsole;

public class ListCoOccurrenceTypeSmellOption implements OptionOperation {

	@Override
	public void execute(Output output) {
		// Needs a SmellResultConsole, since any other output fails this cast.
		SmellResultConsole resultConsole = (SmellResultConsole) output;
		resultConsole.showCoOccurrencesTypes();
	}
	
}
