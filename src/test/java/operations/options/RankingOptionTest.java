/*
 * Verifies that Options.selectBy turns each ranking argument into the expected OptionOperation
 * subclass, checking both the short token and the long hyphenated name. The options come in five
 * families (representativity, severity, quality, intervention, CDI), each with a methods, types
 * and namespaces variant. Two composition CDI variants and a ranking summary bring the total to 18
 * pairs. Short tokens follow a family prefix plus one letter, e.g. 'rep' + 'm', 't' or 'n'. Long
 * names are the family word plus '-methods', '-types' or '-namespaces'. A wrong class, or a lookup
 * that returns nothing usable, makes the Hamcrest instanceOf assertion fail.
 */
package operations.options;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.core.IsInstanceOf.instanceOf;

import operations.options.ranking.ListRankingSummaryOption;
import operations.options.ranking.cdi.CDIMethodsOption;
import operations.options.ranking.cdi.CDINamespacesOption;
import operations.options.ranking.cdi.CDITypesOption;
import operations.options.ranking.cdi.CompositionCDINamespacesOption;
import operations.options.ranking.cdi.CompositionCDITypesOption;
import operations.options.ranking.intervention.InterventionMethodsOption;
import operations.options.ranking.intervention.InterventionNamespacesOption;
import operations.options.ranking.intervention.InterventionTypesOption;
import operations.options.ranking.quality.QualityMethodsOption;
import operations.options.ranking.quality.QualityNamespacesOption;
import operations.options.ranking.quality.QualityTypesOption;
import operations.options.ranking.representativity.RepresentativityMethodsOption;
import operations.options.ranking.representativity.RepresentativityNamespacesOption;
import operations.options.ranking.representativity.RepresentativityTypesOption;
import operations.options.ranking.severity.SeverityMethodsOption;
import operations.options.ranking.severity.SeverityNamespacesOption;
import operations.options.ranking.severity.SeverityTypesOption;

import org.junit.Test;

public class RankingOptionTest {
	/**
	 * Builds a new Options for every lookup, so each assertion is independent of any selection
	 * made before it. Short and long arguments both go through this one selectBy call.
	 */
	private OptionOperation prepareOption(String argument) {
		return new Options().selectBy(argument);
	}

	@Test
	public void testForRepresentativityMethodsOption() {
		// Representativity is the pattern the other families repeat: prefix 'rep' with 'm', 't' or
		// 'n', and 'representativity-' with the element kind spelled out.
		assertThat(prepareOption("repm"), instanceOf(RepresentativityMethodsOption.class));
		assertThat(prepareOption("representativity-methods"), instanceOf(RepresentativityMethodsOption.class));
	}

	@Test
	public void testForRepresentativityTypesOption() {
		assertThat(prepareOption("rept"), instanceOf(RepresentativityTypesOption.class));
		assertThat(prepareOption("representativity-types"), instanceOf(RepresentativityTypesOption.class));
	}

	@Test
	public void testForRepresentativityNamespacesOption() {
		assertThat(prepareOption("repn"), instanceOf(RepresentativityNamespacesOption.class));
		assertThat(prepareOption("representativity-namespaces"), instanceOf(RepresentativityNamespacesOption.class));
	}

	@Test
	public void testForSeverityMethodsOption() {
		assertThat(prepareOption("sevm"), instanceOf(SeverityMethodsOption.class));
		assertThat(prepareOption("severity-methods"), instanceOf(SeverityMethodsOption.class));
	}

	@Test
	public void testForSeverityTypesOption() {
		assertThat(prepareOption("sevt"), instanceOf(SeverityTypesOption.class));
		assertThat(prepareOption("severity-types"), instanceOf(SeverityTypesOption.class));
	}

	@Test
	public void testForSeverityNamespacesOption() {
		assertThat(prepareOption("sevn"), instanceOf(SeverityNamespacesOption.class));
		assertThat(prepareOption("severity-namespaces"), instanceOf(SeverityNamespacesOption.class));
	}

	@Test
	public void testForQualityMethodsOption() {
		assertThat(prepareOption("quam"), instanceOf(QualityMethodsOption.class));
		assertThat(prepareOption("quality-methods"), instanceOf(QualityMethodsOption.class));
	}

	@Test
	public void testForQualityTypesOption() {
		assertThat(prepareOption("quat"), instanceOf(QualityTypesOption.class));
		assertThat(prepareOption("quality-types"), instanceOf(QualityTypesOption.class));
	}

	@Test
	public void testForQualityNamespacesOption() {
		assertThat(prepareOption("quan"), instanceOf(QualityNamespacesOption.class));
		assertThat(prepareOption("quality-namespaces"), instanceOf(QualityNamespacesOption.class));
	}

	@Test
	public void testForInterventionMethodsOption() {
		assertThat(prepareOption("intm"), instanceOf(InterventionMethodsOption.class));
		assertThat(prepareOption("intervention-methods"), instanceOf(InterventionMethodsOption.class));
	}

	@Test
	public void testForInterventionTypesOption() {
		assertThat(prepareOption("intt"), instanceOf(InterventionTypesOption.class));
		assertThat(prepareOption("intervention-types"), instanceOf(InterventionTypesOption.class));
	}

	@Test
	public void testForInterventionNamespacesOption() {
		assertThat(prepareOption("intn"), instanceOf(InterventionNamespacesOption.class));
		assertThat(prepareOption("intervention-namespaces"), instanceOf(InterventionNamespacesOption.class));
	}

	@Test
	public void testForCDIMethodsOption() {
		// The CDI family keeps the abbreviation in its long names, 'cdi-methods' rather than a
		// spelled-out word, unlike the other families.
		assertThat(prepareOption("cdim"), instanceOf(CDIMethodsOption.class));
		assertThat(prepareOption("cdi-methods"), instanceOf(CDIMethodsOption.class));
	}

	@Test
	public void testForCDITypesOption() {
		assertThat(prepareOption("cdit"), instanceOf(CDITypesOption.class));
		assertThat(prepareOption("cdi-types"), instanceOf(CDITypesOption.class));
	}

	@Test
	public void testForCDINamespacesOption() {
		assertThat(prepareOption("cdin"), instanceOf(CDINamespacesOption.class));
		assertThat(prepareOption("cdi-namespaces"), instanceOf(CDINamespacesOption.class));
	}

	@Test
	public void testForCompositionCDITypesOption() {
		// 'ccdit' ends with 'cdit' and 'comp-cdi-types' ends with 'cdi-types'. This test and
		// testForCDITypesOption together fail if selectBy matched by suffix or substring rather
		// than the whole argument.
		assertThat(prepareOption("ccdit"), instanceOf(CompositionCDITypesOption.class));
		assertThat(prepareOption("comp-cdi-types"), instanceOf(CompositionCDITypesOption.class));
	}

	@Test
	public void testForCompositionCDINamespacesOption() {
		// The composition variants cover only types and namespaces; no composition methods token
		// is expected.
		assertThat(prepareOption("ccdin"), instanceOf(CompositionCDINamespacesOption.class));
		assertThat(prepareOption("comp-cdi-namespaces"), instanceOf(CompositionCDINamespacesOption.class));
	}

	@Test
	public void testForRankingSummaryOption() {
		// The summary is the one ranking option here outside the family pattern: its tokens are
		// 'rs' and 'ranking-summary', with no element-kind suffix.
		assertThat(prepareOption("rs"), instanceOf(ListRankingSummaryOption.class));
		assertThat(prepareOption("ranking-summary"), instanceOf(ListRankingSummaryOption.class));
	}

}
