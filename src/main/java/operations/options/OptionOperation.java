/*
 * Contract for a command-line option: each one runs against the given Output.
 */
package operations.options;

import output.Output;

public interface OptionOperation {

    void execute(Output output);
}
