/*
 * JUnit 4 tests of MetricProvider's static lookups, with the provider loaded once by setUp before
 * any test runs. They pin the registry at 21 metrics, check the acronym, name, description and
 * maximum lookups by metric.* key, and compare convertToString with a full expected export.
 * Because the loaded state is shared by every test in the class, testSetMax puts the SLOC maximum
 * back to 500 after changing it.
 */
package analysis.config.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.BeforeClass;
import org.junit.Test;

public class MetricProviderTest {

  @BeforeClass
  public static void setUp() {
    MetricProvider.loadInfo();
  }

  @Test
  public void testGetReference() {
    // 21 matches the number of metric blocks listed in textConverted.
    assertEquals(21, MetricProvider.getReference().size());
  }

  @Test
  public void testGetAcronym() {
    assertEquals("SLOC", MetricProvider.getAcronym("metric.sloc"));
  }

  @Test
  public void testGetMetric() {
    assertNotNull(MetricProvider.getMetric("metric.wmc"));
  }

  @Test
  public void testGetDescription() {
    // The description is the threshold text: NOM is good up to 6, regular up to 14 and bad above
    // 14.
    assertEquals("Good: <= 6,0; Regular: between 6,0 and 14,0; Bad: > 14,0", MetricProvider.getDescription("metric.nom"));
  }

  @Test
  public void testGetName() {
    assertEquals("Number of Methods", MetricProvider.getName("metric.nom"));
  }

  @Test
  public void testSetMax() {
    // A delta of 0.01 is used because the maximum is compared as a double.
    assertEquals(500, MetricProvider.getMax("metric.sloc"), 0.01);
    MetricProvider.setMax("metric.sloc", 250);
    assertEquals(250, MetricProvider.getMax("metric.sloc"), 0.01);
    // Restores the default so testConvertToString, which expects metric.sloc=500.0, passes
    // whatever order JUnit runs the tests in.
    MetricProvider.setMax("metric.sloc", 500);
  }

  @Test
  public void testConvertToString() {
    assertEquals(this.textConverted(), MetricProvider.convertToString());
  }
  
  /**
   * The expected export is a three-line header, then for each metric a name line, a threshold line
   * and key=maximum, joined by newlines. The final entry carries \n\n because String.join adds no
   * trailing separator, while the export ends each line with a newline and adds a blank line.
   * Thresholds use comma decimals (6,0) but values use dot decimals (14.0), and each value equals
   * the bad bound, e.g. NOM bad above 14,0 gives metric.nom=14.0. NAC has no thresholds and shows
   * "without references" with 0.0.
   */
  private String textConverted() {
    return String.join("\n",
            "#", "# -- Metric values, used in smell heuristics detection", "#",
            "#  NOC - Number of Types/Classes", "#  Good: <= 11,0; Regular: between 11,0 and 28,0; Bad: > 28,0", "metric.noc=28.0",
            "#  NAC - Number of Abstract Types/Classes", "#  without references", "metric.nac=0.0",
            "#  SLOC - Type Lines of Code", "#  Bad: > 500,0", "metric.sloc=500.0",
            "#  NOM - Number of Methods", "#  Good: <= 6,0; Regular: between 6,0 and 14,0; Bad: > 14,0", "metric.nom=14.0",
            "#  NPM - Number of Public Methods", "#  Good: <= 10,0; Regular: between 10,0 and 20,0; Bad: > 20,0", "metric.npm=20.0",
            "#  WMC - Weighted Methods per Class", "#  Good: <= 20,0; Regular: between 20,0 and 100,0; Bad: > 100,0", "metric.wmc=100.0",
            "#  DEP - Number of external types dependencies", "#  Bad: > 20,0", "metric.dep=20.0",
            "#  I-DEP - Number of internal types dependencies", "#  Bad: > 15,0", "metric.i_dep=15.0",
            "#  FAN-IN - Number of other types that depend on a given type", "#  Bad: > 10,0", "metric.fan_in=10.0",
            "#  FAN-OUT - Number of other types referenced by a type", "#  Bad: > 15,0", "metric.fan_out=15.0",
            "#  NOA - Number of Attributes/Fields", "#  Good: <= 3,0; Regular: between 3,0 and 8,0; Bad: > 8,0", "metric.noa=8.0",
            "#  LCOM3 - Lack of Cohesion in Methods", "#  Good: = 0,0; Regular: between 0,0 and 0,8; Bad: > 0,8", "metric.lcom3=0.8",
            "#  DIT - Deep in Inheritance Tree", "#  Good: <= 2,0; Regular: between 2,0 and 4,0; Bad: > 4,0", "metric.dit=4.0",
            "#  CHILD - Number of Children", "#  Bad: > 8,0", "metric.child=8.0",
            "#  NPA - Number of Public Attributes/Fields", "#  Bad: > 1,0", "metric.npa=1.0",
            "#  CDEP - Number of cyclic dependencies (namespaces/types)", "#  Bad: >= 1,0", "metric.cdep=1.0",
            "#  MLOC - Method Lines of Code", "#  Good: <= 10,0; Regular: between 10,0 and 30,0; Bad: > 30,0", "metric.mloc=30.0",
            "#  CYCLO - Cyclomatic Complexity", "#  Good: <= 2,0; Regular: between 2,0 and 4,0; Bad: > 4,0", "metric.cyclo=4.0",
            "#  CALLS - Number of Invocations", "#  Bad: > 5,0", "metric.calls=5.0",
            "#  NBD - Nested Block Depth", "#  Good: <= 1,0; Regular: between 1,0 and 3,0; Bad: > 3,0", "metric.nbd=3.0",
            "#  PARAM - Number of Parameters", "#  Good: <= 2,0; Regular: between 2,0 and 4,0; Bad: > 4,0", "metric.param=4.0\n\n");
  }
}
