/*
 * Prints a fixed message, wrapped by Message.command, to the console and never touches output.
 */
package operations.options.basic;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;
import ui.utils.Message;

public class ResetTopParameterOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.println(Message.command("top parameter reseted!"));

	}

}
