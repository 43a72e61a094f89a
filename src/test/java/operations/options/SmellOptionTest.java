/*
 * Checks that Options.selectBy maps each smell-related argument to the expected OptionOperation
 * subclass from the smells packages, using both the short token and the long name. The long names
 * don't follow the short tokens letter by letter. For example, 'lsm' pairs with 'smell-methods'
 * and 'scd' with 'criteria-default', so both spellings are asserted separately. Every lookup runs
 * on a fresh Options.
 */
package operations.options;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.core.IsInstanceOf.instanceOf;

import operations.options.smells.ListMethodSmellOption;
import operations.options.smells.ListNamespaceSmellOption;
import operations.options.smells.ListSmellOption;
import operations.options.smells.ListSmellSummaryOption;
import operations.options.smells.ListTypeSmellOption;
import operations.options.smells.SmellCriteriaDefaultOption;
import operations.options.smells.SmellDetailsOption;
import operations.options.smells.cooccurrences.ListCoOccurrenceInterComponentSmellOption;
import operations.options.smells.cooccurrences.ListCoOccurrenceMethodSmellOption;
import operations.options.smells.cooccurrences.ListCoOccurrenceSmellOption;
import operations.options.smells.cooccurrences.ListCoOccurrenceTypeSmellOption;

import org.junit.Test;

public class SmellOptionTest {

	/**
	 * A new Options per call keeps each lookup independent of earlier selections.
	 */
	private OptionOperation prepareOption(String argument) {
		return new Options().selectBy(argument);
	}

	@Test
	public void testForListSmellOption() {
		// 'ls' is a prefix of 'lsm', 'lst' and 'lsn', so this test and the three after it fail if
		// selectBy accepted a partial match.
		assertThat(prepareOption("ls"), instanceOf(ListSmellOption.class));
		assertThat(prepareOption("list-smell"), instanceOf(ListSmellOption.class));
	}

	@Test
	public void testForListMethodSmellOption() {
		assertThat(prepareOption("lsm"), instanceOf(ListMethodSmellOption.class));
		assertThat(prepareOption("smell-methods"), instanceOf(ListMethodSmellOption.class));
	}

	@Test
	public void testForListTypeSmellOption() {
		assertThat(prepareOption("lst"), instanceOf(ListTypeSmellOption.class));
		assertThat(prepareOption("smell-types"), instanceOf(ListTypeSmellOption.class));
	}

	@Test
	public void testForListNamespaceSmellOption() {
		assertThat(prepareOption("lsn"), instanceOf(ListNamespaceSmellOption.class));
		assertThat(prepareOption("smell-namespaces"), instanceOf(ListNamespaceSmellOption.class));
	}

	@Test
	public void testForSmellCriteriaDefaultOption() {
		// The criteria and details options sit outside the list-smell naming: their short tokens
		// start with 's' and not 'ls'.
		assertThat(prepareOption("scd"), instanceOf(SmellCriteriaDefaultOption.class));
		assertThat(prepareOption("criteria-default"), instanceOf(SmellCriteriaDefaultOption.class));
	}

	@Test
	public void testForSmellDetailsOption() {
		assertThat(prepareOption("sd"), instanceOf(SmellDetailsOption.class));
		assertThat(prepareOption("smell-details"), instanceOf(SmellDetailsOption.class));
	}

	@Test
	public void testForListSmellSummaryOption() {
		assertThat(prepareOption("ss"), instanceOf(ListSmellSummaryOption.class));
		assertThat(prepareOption("smell-summary"), instanceOf(ListSmellSummaryOption.class));
	}

	@Test
	public void testForListCoOccurrenceSmellOption() {
		// 'sco' and 'smell-cooccurrences' are prefixes of the three co-occurrence variants below.
		// Expecting a distinct class for each variant guards against lookup by prefix.
		assertThat(prepareOption("sco"), instanceOf(ListCoOccurrenceSmellOption.class));
		assertThat(prepareOption("smell-cooccurrences"), instanceOf(ListCoOccurrenceSmellOption.class));
	}

	@Test
	public void testForListCoOccurrenceInterComponentSmellOption() {
		// The inter-component variant is the one co-occurrence option whose long name ends in the
		// abbreviation '-ic' instead of an element kind.
		assertThat(prepareOption("scoic"), instanceOf(ListCoOccurrenceInterComponentSmellOption.class));
		assertThat(prepareOption("smell-cooccurrences-ic"), instanceOf(ListCoOccurrenceInterComponentSmellOption.class));
	}

	@Test
	public void testForListCoOccurrenceTypeSmellOption() {
		assertThat(prepareOption("scot"), instanceOf(ListCoOccurrenceTypeSmellOption.class));
		assertThat(prepareOption("smell-cooccurrences-types"), instanceOf(ListCoOccurrenceTypeSmellOption.class));
	}

	@Test
	public void testForListCoOccurrenceMethodSmellOption() {
		assertThat(prepareOption("scom"), instanceOf(ListCoOccurrenceMethodSmellOption.class));
		assertThat(prepareOption("smell-cooccurrences-methods"), instanceOf(ListCoOccurrenceMethodSmellOption.class));
	}
}
