/*
 * Prints development information to the console and does not use the given output.
 */
package operations.options.basic;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;

public class AboutOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.printDevelopmentInformation();

	}

}
