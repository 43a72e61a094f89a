/*
 * Checks that the double-dash arguments "--analyze" and "--init" given to Options.selectBy yield
 * the CLI analyze and init option types.
 */
package operations.options;

import operations.options.cli.CLIAnalyzeOption;
import operations.options.cli.CLIInitOption;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.core.IsInstanceOf.instanceOf;
import org.junit.Test;

public class CLIOptionsTest {

    private OptionOperation prepareOption(String argument) {
        return new Options().selectBy(argument);
    }

    @Test
    public void testForAnalyzeOption() {

        // Only the prefixed form is tested, and no short alias is checked for these options.
        assertThat(prepareOption("--analyze"), instanceOf(CLIAnalyzeOption.class));
    }

    @Test
    public void testForInitOption() {

        assertThat(prepareOption("--init"), instanceOf(CLIInitOption.class));
    }
}
