package operations.options.smells;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;

/**
 * Ignores the output argument; the smell help comes from the console.
 */
public class SmellHelpOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.printSmellsHelp();

	}

}
