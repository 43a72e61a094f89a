/*
 * Checks that Options.selectBy maps each interactive command word to its option class, testing a
 * short alias and a long alias for every command. Each assertion checks only the type returned,
 * through instanceOf, and not what executing the option does.
 */
package operations.options;

import operations.options.basic.AboutOption;
import operations.options.basic.BasicHelpOption;
import operations.options.basic.ClearScreenOption;
import operations.options.basic.ExitOption;
import operations.options.basic.FindMethodOption;
import operations.options.metrics.general.MetricHelpOption;
import operations.options.ranking.RankingHelpOption;
import operations.options.smells.SmellHelpOption;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.core.IsInstanceOf.instanceOf;
import org.junit.Test;

public class BasicOptionsTest {

    /**
     * Creates a new Options for every lookup, so no assertion depends on state left by an earlier
     * selectBy call.
     */
    private OptionOperation prepareOption(String argument) {
        return new Options().selectBy(argument);
    }

    @Test
    public void testForClearScreenOption() {

        // Both spellings must resolve to the same class, and the test fails if either alias stops
        // matching.
        assertThat(prepareOption("cls"), instanceOf(ClearScreenOption.class));
        assertThat(prepareOption("clear"), instanceOf(ClearScreenOption.class));
    }

    @Test
    public void testForExitOption() {

        assertThat(prepareOption("exit"), instanceOf(ExitOption.class));
        assertThat(prepareOption("quit"), instanceOf(ExitOption.class));
    }

    @Test
    public void testForFindMethodOption() {

        assertThat(prepareOption("fm"), instanceOf(FindMethodOption.class));
        assertThat(prepareOption("find-method"), instanceOf(FindMethodOption.class));
    }

    @Test
    public void testForSmellHelpOption() {

        assertThat(prepareOption("sh"), instanceOf(SmellHelpOption.class));
        assertThat(prepareOption("smell-help"), instanceOf(SmellHelpOption.class));
    }

    @Test
    public void testForBasicHelpOption() {

        // The single letter "h" is accepted here, while the other help commands use two-letter
        // forms such as "sh", "mh" and "rh".
        assertThat(prepareOption("h"), instanceOf(BasicHelpOption.class));
        assertThat(prepareOption("help"), instanceOf(BasicHelpOption.class));
    }

    @Test
    public void testForMetricHelpOption() {

        assertThat(prepareOption("mh"), instanceOf(MetricHelpOption.class));
        assertThat(prepareOption("metric-help"), instanceOf(MetricHelpOption.class));
    }

    @Test
    public void testForRankingHelpOption() {

        assertThat(prepareOption("rh"), instanceOf(RankingHelpOption.class));
        assertThat(prepareOption("ranking-help"), instanceOf(RankingHelpOption.class));
    }

    @Test
    public void testForAboutOption() {

        // The short alias "dev" is not an abbreviation of "about", yet both are expected to yield
        // an AboutOption.
        assertThat(prepareOption("dev"), instanceOf(AboutOption.class));
        assertThat(prepareOption("about"), instanceOf(AboutOption.class));
    }
}
