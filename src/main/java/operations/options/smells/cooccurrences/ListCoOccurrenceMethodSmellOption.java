/*
 * Option that has a smell console print its method-level smell co-occurrences.
 */
package operations.options.smells.cooccurrences;

import operations.options.OptionOperation;

import output.Output;
import output.smells.SmellResultConsole;

public class ListCoOccurrenceMethodSmellOption implements OptionOperation {

	@Override
	public void execute(Output output) {
		// Any Output other than SmellResultConsole fails this cast with ClassCastException.
		SmellResultConsole resultConsole = (SmellResultConsole) output;
		resultConsole.showCoOccurrencesMethods();
	}

}
