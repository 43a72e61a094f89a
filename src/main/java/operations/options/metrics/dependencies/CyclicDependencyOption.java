/*
 * Casts the given output to MetricOutput and shows the cyclic dependencies it reports.
 */
package operations.options.metrics.dependencies;

import operations.options.OptionOperation;

import output.Output;
import output.metrics.MetricOutput;

public class CyclicDependencyOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		// A non-MetricOutput argument makes this cast throw ClassCastException.
		MetricOutput mo = (MetricOutput) output;

		mo.showCyclicDependencies();

	}

}
