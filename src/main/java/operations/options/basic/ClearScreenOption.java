/*
 * Clears the console screen when executed; the output argument is not used here.
 */
package operations.options.basic;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;

public class ClearScreenOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.clearScreen();

	}

}
