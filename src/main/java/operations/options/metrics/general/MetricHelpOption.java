/*
 * Prints the metric help text to the console; the output argument is not used.
 */
package operations.options.metrics.general;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;

public class MetricHelpOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.printMetricHelp();

	}

}
