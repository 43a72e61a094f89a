/*
 * JUnit 4 tests of QualityAttributeProvider, loaded once by setUp, covering the map size, lookups
 * of known and unknown keys, impact changes through setWeight, and the text export. The default
 * impacts checked here, such as HIGH for maintainability and CRITICAL for complexity, come from
 * the QualityAttribute constants and not from the provider's maps.
 */
package analysis.config.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import structures.criteria.QualityAttribute;
import structures.criteria.QualityImpact;

public class QualityAttributeProviderTest {

  @BeforeClass
  public static void setUp() {
    QualityAttributeProvider.loadInfo();
  }

  @Test
  public void testGetReference() {
    assertEquals(9, QualityAttributeProvider.getReference().size());
  }

  @Test
  public void testQualityAttributeImpact() {
    assertEquals(QualityImpact.HIGH, QualityAttributeProvider.getImpact("quality.attribute.maintainability"));
  }

  @Test
  public void testGetQualityAttributeFail() {
    // An unknown key yields null here, whereas getImpact with the same key would throw
    // NullPointerException.
    assertNull(QualityAttributeProvider.getQualityAttribute("quality.attribute.test"));
  }

  @Test
  public void testGetQualityAttribute() {
    assertEquals(QualityAttribute.COHESION, QualityAttributeProvider.getQualityAttribute("quality.attribute.cohesion"));
  }

  @Test
  public void testSetImpactOk() {
    assertEquals(QualityImpact.CRITICAL, QualityAttributeProvider.getImpact("quality.attribute.complexity"));
    QualityAttributeProvider.setWeight("quality.attribute.complexity", "HIGH");
    assertEquals(QualityImpact.HIGH, QualityAttributeProvider.getImpact("quality.attribute.complexity"));
    // Puts CRITICAL back, since the impact is held on the shared constant and testConvertToString
    // expects complexity=CRITICAL.
    QualityAttributeProvider.setWeight("quality.attribute.complexity", "CRITICAL");
  }
  
  @Test
  public void testConvertToString() {
    assertEquals(this.textConverted(), QualityAttributeProvider.convertToString());
  }
  
  private String textConverted() {
    // The header lines from CommentsFile come first, then the nine keys in load order, each with
    // its default impact.
    return String.join("\n", "#", "# -- Quality Attributes, linked to smells and describing its impact", "#    Parameters: CRITICAL, HIGH, NORMAL, and LOW",
            "#", "quality.attribute.cohesion=HIGH", "quality.attribute.complexity=CRITICAL", "quality.attribute.coupling=HIGH",
            "quality.attribute.encapsulation=NORMAL", "quality.attribute.inheritance=NORMAL", "quality.attribute.maintainability=HIGH",
            "quality.attribute.modularity=NORMAL", "quality.attribute.testability=NORMAL", "quality.attribute.understandability=HIGH\n\n");
  }
}
