/*
 * Prints the metric listing to the console; the output argument is not used.
 */
package operations.options.metrics.general;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;

public class MetricListOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.printMetrics();

	}

}
