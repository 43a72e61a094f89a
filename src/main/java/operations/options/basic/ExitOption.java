/*
 * Calls the console's exit routine when executed; the output argument is not used.
 */
package operations.options.basic;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;

public class ExitOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.exit();

	}

}
