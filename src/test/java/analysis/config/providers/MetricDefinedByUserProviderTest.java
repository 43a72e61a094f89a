/*
 * Checks the text MetricProvider renders from the default metric definitions, with no results
 * defined and no maxima rewritten.
 */
package analysis.config.providers;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

public class MetricDefinedByUserProviderTest {

	@BeforeClass
	public static void setUp() {
		// Only loadInfo runs, so the maxima and descriptions are the ones MetricThreshold supplies
		// by default.
		MetricProvider.loadInfo();
	}

	@Test
	public void testConvertToString() {
		// Any change to a default definition, to the key order or to the header text breaks this
		// exact-string comparison.
		assertEquals(textConverted(), MetricProvider.convertToString());
	}
	
	private String textConverted() {
		// Each metric yields three lines in map order: "#  ACRONYM - name", "#  description" and
		// key=max. The expected descriptions come from the definitions and show comma decimals,
		// while value lines use Double's dot form, e.g. 28,0 against metric.noc=28.0. NAC shows a
		// description without a numeric threshold, paired with a max of 0.0. The block opens with
		// the three-line header and ends with a blank line.
		return String.join("\n",
				"#", 
				"# -- Metric values, used in smell heuristics detection", 
				"#",
				"#  NOC - Number of Types/Classes",
				"#  Good: <= 11,0; Regular: between 11,0 and 28,0; Bad: > 28,0",
				"metric.noc=28.0",
				"#  NAC - Number of Abstract Types/Classes",
				"#  without references",
				"metric.nac=0.0", 
				"#  SLOC - Type Lines of Code", 
				"#  Bad: > 500,0",
				"metric.sloc=500.0", 
				"#  NOM - Number of Methods",
				"#  Good: <= 6,0; Regular: between 6,0 and 14,0; Bad: > 14,0",
				"metric.nom=14.0",
				"#  NPM - Number of Public Methods", 
				"#  Good: <= 10,0; Regular: between 10,0 and 20,0; Bad: > 20,0",
				"metric.npm=20.0", 
				"#  WMC - Weighted Methods per Class",
				"#  Good: <= 20,0; Regular: between 20,0 and 100,0; Bad: > 100,0",
				"metric.wmc=100.0",
				"#  DEP - Number of external types dependencies", 
				"#  Bad: > 20,0",
				"metric.dep=20.0",
				"#  I-DEP - Number of internal types dependencies", 
				"#  Bad: > 15,0",
				"metric.i_dep=15.0",
				"#  FAN-IN - Number of other types that depend on a given type",
				"#  Bad: > 10,0", 
				"metric.fan_in=10.0",
				"#  FAN-OUT - Number of other types referenced by a type", 
				"#  Bad: > 15,0",
				"metric.fan_out=15.0", 
				"#  NOA - Number of Attributes/Fields", 
				"#  Good: <= 3,0; Regular: between 3,0 and 8,0; Bad: > 8,0", 
				"metric.noa=8.0", 
				"#  LCOM3 - Lack of Cohesion in Methods",
				"#  Good: = 0,0; Regular: between 0,0 and 0,8; Bad: > 0,8", 
				"metric.lcom3=0.8", 
				"#  DIT - Deep in Inheritance Tree", 
				"#  Good: <= 2,0; Regular: between 2,0 and 4,0; Bad: > 4,0",
				"metric.dit=4.0", 
				"#  CHILD - Number of Children", 
				"#  Bad: > 8,0", 
				"metric.child=8.0",
				"#  NPA - Number of Public Attributes/Fields",
				"#  Bad: > 1,0", 
				"metric.npa=1.0", 
				"#  CDEP - Number of cyclic dependencies (namespaces/types)",
				"#  Bad: >= 1,0",
				"metric.cdep=1.0", 
				"#  MLOC - Method Lines of Code",
				"#  Good: <= 10,0; Regular: between 10,0 and 30,0; Bad: > 30,0",
				"metric.mloc=30.0",
				"#  CYCLO - Cyclomatic Complexity",
				"#  Good: <= 2,0; Regular: between 2,0 and 4,0; Bad: > 4,0",
				"metric.cyclo=4.0", 
				"#  CALLS - Number of Invocations",
				"#  Bad: > 5,0", 
				"metric.calls=5.0", 
				"#  NBD - Nested Block Depth",
				"#  Good: <= 1,0; Regular: between 1,0 and 3,0; Bad: > 3,0",
				"metric.nbd=3.0",
				"#  PARAM - Number of Parameters", 
				"#  Good: <= 2,0; Regular: between 2,0 and 4,0; Bad: > 4,0",
				"metric.param=4.0\n\n");
	}
}
