/*
 * Shows the CLI output, then exits through the console once display is done.
 */
package operations.options.cli;

import operations.options.OptionOperation;

import output.Output;
import output.cli.CLIOutput;

import ui.CmdConsole;

public class CLIInitOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		// The argument must be a CLIOutput, or this cast throws ClassCastException.
		CLIOutput co = (CLIOutput) output;

		co.show();

		CmdConsole.exit();

	}

}
