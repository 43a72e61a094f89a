/*
 * Prints the general help text to the console, ignoring the output passed in.
 */
package operations.options.basic;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;

public class BasicHelpOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.printGeneralHelp();

	}

}
