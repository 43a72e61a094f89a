/*
 * JUnit 4 tests of QualityImpactProvider: four entries, lookup by known and unknown key, reading
 * and changing the CRITICAL weight, and the export of all four default weights (3.0, 2.0, 1.0,
 * 0.5).
 */
package analysis.config.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import structures.criteria.QualityImpact;

public class QualityImpactProviderTest {

  @BeforeClass
  public static void setUp() {
    QualityImpactProvider.loadInfo();
  }
  
  @Test
  public void testGetReference() {
    assertEquals(4, QualityImpactProvider.getReference().size());
  }

  @Test
  public void testGetQualityImpact() {
    assertEquals(QualityImpact.CRITICAL, QualityImpactProvider.getQualityImpact("quality.impact.critical"));
  }
  
  @Test
  public void testGetQualityImpactFail() {
    assertNull(QualityImpactProvider.getQualityImpact("quality.impact.test"));
  }
  
  @Test
  public void testGetWeight() {
    assertEquals(3.0, QualityImpactProvider.getWeight("quality.impact.critical"),0.01);
  }
  
  @Test
  public void testSetWeightOk() {
    assertEquals(3.0, QualityImpactProvider.getWeight("quality.impact.critical"),0.01);
    // The int 5 widens to a double; the next line restores 3 so the other tests still see 3.0 in
    // any test order.
    QualityImpactProvider.setWeight("quality.impact.critical", 5);
    assertEquals(5.0, QualityImpactProvider.getWeight("quality.impact.critical"),0.01);
    QualityImpactProvider.setWeight("quality.impact.critical", 3);
  }
  
  @Test
  public void testConvertToString() {
    assertEquals(this.textConverted(), QualityImpactProvider.convertToString());
  }
  
  private String textConverted() {
    // Weights print as doubles, so whole numbers gain .0 and the low weight stays 0.5.
    return  String.join("\n", "#", "# -- Quality Impact, used to set weight on quality attributes", "#",
            "quality.impact.critical=3.0", "quality.impact.high=2.0",
            "quality.impact.normal=1.0", "quality.impact.low=0.5\n\n");
  }
}
