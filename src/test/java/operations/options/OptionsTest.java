/*
 * Checks the option registry in Options in four ways: whether a token is recognised, how many
 * options each OptionCategory holds, whether a token matches a given OptionToken, and which result
 * console getOutputBasedOn returns for a token. Each test runs against its own Options built in
 * setUp, so no test depends on calls made by another. The expected counts and console classes are
 * fixed literals, so adding, moving or removing an option means updating the matching assertion
 * here.
 */
package operations.options;

import static operations.options.definitions.OptionCategory.BASIC;
import static operations.options.definitions.OptionCategory.CLI;
import static operations.options.definitions.OptionCategory.METRICS;
import static operations.options.definitions.OptionCategory.QUALITY;
import static operations.options.definitions.OptionCategory.RANKING;
import static operations.options.definitions.OptionCategory.SMELLS;
import static operations.options.definitions.OptionToken.BASIC_CLS;
import static operations.options.definitions.OptionToken.BASIC_FIND_METHOD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import output.cli.CLIConsole;
import output.metrics.MetricResultConsole;
import output.ranking.RankingResultConsole;
import output.smells.SmellResultConsole;

public class OptionsTest {
	private Options options;

	/**
	 * JUnit runs this before every test method, so each test gets a newly constructed Options and
	 * no state left by one test can reach another.
	 */
	@Before
	public void setUp() {
		options = new Options();
	}

	@Test
	public void testIsValidOption() {
		assertTrue(options.isValid("s"));
	}

	@Test
	public void testIsInvalidOption() {
		// 'xx' is not registered, so isValid must return false; the test also fails if isValid
		// throws instead of answering.
		assertFalse(options.isValid("xx"));
	}

	@Test
	public void testForCLIOptions() {
		// The output tests below map exactly two CLI-style arguments, '--init' and '--analyze', to
		// CLIConsole; this count holds the CLI category to two entries.
		assertEquals(2, options.get(CLI).size());
	}

	@Test
	public void testForBasicOptions() {
		assertEquals(11, options.get(BASIC).size());
	}

	@Test
	public void testForMetricsOptions() {
		assertEquals(19, options.get(METRICS).size());
	}

	@Test
	public void testForSmellsOptions() {
		assertEquals(11, options.get(SMELLS).size());
	}

	@Test
	public void testForQualityOptions() {
		// QUALITY is expected to hold no options at all, so registering any option under it makes
		// this fail.
		assertEquals(0, options.get(QUALITY).size());
	}

	@Test
	public void testForRankingOptions() {
		assertEquals(18, options.get(RANKING).size());
	}

	@Test
	public void testForAllOptions() {
		// 61 is the sum of the six category counts asserted above: 2 + 11 + 19 + 11 + 0 + 18.
		assertEquals(61, options.get().size());
	}

	@Test
	public void testEqualTo() {
		// The same token is checked against two constants, so equalTo must accept 'fm' only for
		// the constant it belongs to, not for any known token.
		assertTrue(options.equalTo("fm", BASIC_FIND_METHOD));
		assertFalse(options.equalTo("fm", BASIC_CLS));
	}

	@Test
	public void testGetOutputBasedOnCLIConsole() {
		assertTrue(options.getOutputBasedOn("--init") instanceof CLIConsole);
		assertTrue(options.getOutputBasedOn("--analyze") instanceof CLIConsole);
	}

	@Test
	public void testGetOutputBasedOnSmellConsole() {
		assertTrue(options.getOutputBasedOn("fn") instanceof SmellResultConsole);
		assertTrue(options.getOutputBasedOn("ft") instanceof SmellResultConsole);
		// testEqualTo shows 'fm' is the BASIC_FIND_METHOD token, yet it maps to
		// SmellResultConsole, so the chosen console does not follow an option's category alone.
		assertTrue(options.getOutputBasedOn("fm") instanceof SmellResultConsole);
		assertTrue(options.getOutputBasedOn("lsm") instanceof SmellResultConsole);
		assertTrue(options.getOutputBasedOn("lst") instanceof SmellResultConsole);
		assertTrue(options.getOutputBasedOn("lsn") instanceof SmellResultConsole);
	}

	@Test
	public void testGetOutputBasedOnRankingConsole() {
		// Seventeen ranking tokens are listed; the ranking summary token 'rs' is not among those
		// checked here.
		assertTrue(options.getOutputBasedOn("sevm") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("sevt") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("sevn") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("repm") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("rept") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("repn") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("quam") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("quat") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("quan") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("intm") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("intt") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("intn") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("cdim") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("cdit") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("cdin") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("ccdit") instanceof RankingResultConsole);
		assertTrue(options.getOutputBasedOn("ccdin") instanceof RankingResultConsole);
	}

	@Test
	public void testOutputBasedOnMetricConsole() {
		// Single-letter tokens such as 'm', 'n', 's' and 't' are prefixes of longer ones like
		// 'mt', 'nc', 'sn' and 'tc', so each one must resolve by the whole token to reach the
		// expected console.
		assertTrue(options.getOutputBasedOn("a") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("ac") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("nc") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("cd") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("d") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("id") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("m") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("n") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("s") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("mt") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("t") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("tc") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("sn") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("st") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("sm") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("san") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("sat") instanceof MetricResultConsole);
		assertTrue(options.getOutputBasedOn("sam") instanceof MetricResultConsole);
	}

}
