/*
 * Shows namespace metrics; the given output must be a MetricOutput, or the cast throws
 * ClassCastException.
 */
package operations.options.metrics.strutures;

import operations.options.OptionOperation;

import output.Output;
import output.metrics.MetricOutput;

public class NamespaceMetricOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		MetricOutput mo = (MetricOutput) output;

		mo.showNamespaces();

	}

}
