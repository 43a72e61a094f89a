/*
 * Tests the provider that maps configuration keys to smells and renders their settings as text.
 * All of its tests work on static state shared across the class. The one-time setup defines the
 * smells and loads the provider's key table. The tests then read the key count, resolve a key to a
 * smell token, change one smell's importance through a key, and compare the whole rendered text
 * against a fixed string. The setter test writes to the same smell state that the rendering test
 * reads, so it puts the value back before it ends.
 */
package analysis.config.providers;

import static org.junit.Assert.assertEquals;

import analysis.detection.SmellLoader;

import org.junit.BeforeClass;
import org.junit.Test;

import structures.criteria.Importance;
import structures.smells.SmellToken;

/**
 * Holds no instance fields, and every check goes through static methods of SmellProvider and
 * SmellLoader, so writes made by one test are still visible to the tests that run after it.
 */
public class SmellProviderTest {

  /**
   * Runs once before all tests, not before each one, so the smell definitions and the key table
   * are built a single time for the whole class.
   */
  @BeforeClass
  public static void setUp() {
    // SmellProvider.loadInfo also calls defineSmells, so the smells are defined before the
    // provider reads them either way.
    SmellLoader.defineSmells();
    // Fills the key table that getReference and getSmell read in the tests below.
    SmellProvider.loadInfo();
  }
  
  /**
   * The size counts keys rather than smells, so adding one smell to the loader raises the expected
   * value by two.
   */
  @Test
  public void testGetReference() {
    // 30 is 15 smells times two keys each (importance and intervention).
    assertEquals(30, SmellProvider.getReference().size());
  }

  /**
   * Resolves a full key string to its token, so the key must match the provider's naming exactly,
   * including the granularity segment.
   */
  @Test
  public void testGetSmell() {
    // The ".intervention" key for the same smell maps to this same token.
    assertEquals(SmellToken.TOO_LARGE_PACKAGE, SmellProvider.getSmell("smell.namespace.too-large-package.importance"));
  }
  
  @Test
  public void testSetValueImportanceOk() {
    // setValue uses the ".importance" suffix to decide that importance is the field it changes.
    SmellProvider.setValue("smell.namespace.too-large-package.importance", "CRITICAL");
    // Reads the result back through SmellLoader rather than the provider, which shows that the
    // provider's setter changes the same smell the loader holds.
    assertEquals(Importance.CRITICAL, SmellLoader.getSmell(SmellToken.TOO_LARGE_PACKAGE).getImportance());
    // Restores NORMAL, the value that testConvertToString expects for this smell. JUnit 4 does not
    // promise a test order, so without this line the text comparison could fail whenever it runs
    // after this test.
    SmellProvider.setValue("smell.namespace.too-large-package.importance", "NORMAL");
  }
  
  @Test
  public void testConvertToString() {
    // Compares the full rendered text in one assertion, so any change to a smell's name,
    // description, granularity, default importance, default intervention or list position must
    // also be made in textConverted.
    assertEquals(this.textConverted(), SmellProvider.convertToString());
  }

  /**
   * Builds the expected text by joining the lines with "\n", which puts no newline after the last
   * element, so that element carries its own "\n\n".
   */
  private String textConverted() {
    // The header's parameter lines end with a trailing space, which must match exactly. After the
    // header, each smell is "#  name : description", "#   Granularity: X", then its importance
    // line and its intervention line. Smells appear in SmellLoader's list order (NAMESPACE, then
    // TYPE, then METHOD), and the text ends with the last line's newline plus a blank line.
    return String.join("\n", "#", "# -- List of Smells, including importance and intervention parameters",
            "#     Importance parameters: CRITICAL, HIGH, NORMAL, LOW ", "#     Intervention parameters: IMMEDIATE, NORMAL, PLANNED, LOW ",
            "#  Too Large Package/Subsystem : Packages/Subsystems with a high number of classes/packages indicate that they serve more than one specific responsibility",
            "#   Granularity: NAMESPACE", "smell.namespace.too-large-package.importance=NORMAL",
            "smell.namespace.too-large-package.intervention=PLANNED",
            "#  Cyclic Dependency : This smell occurs when two or more packages/subsystems depend on each other",
            "#   Granularity: NAMESPACE", "smell.namespace.cyclic-dependency.importance=HIGH",
            "smell.namespace.cyclic-dependency.intervention=NORMAL",
            "#  God Class : This smell is huge, complex, and has an extremely high number of fields and methods", "#   Granularity: TYPE",
            "smell.type.god-class.importance=HIGH", "smell.type.god-class.intervention=PLANNED",
            "#  Broken Modularization : This smell arises when data and/or methods that ideally should have been localized into a single abstraction are separated and spread across multiple abstractions",
            "#   Granularity: TYPE", "smell.type.broken-modularization.importance=LOW", "smell.type.broken-modularization.intervention=PLANNED",
            "#  Insufficient Modularization : This smell arises when an abstraction exists that has not been completely decomposed, and a further decomposition could reduce its size, implementation complexity, or both",
            "#   Granularity: TYPE", "smell.type.insufficient-modularization.importance=NORMAL",
            "smell.type.insufficient-modularization.intervention=PLANNED",
            "#  Hub-like Modularization : This smell arises when an abstraction has dependencies (both incoming and outgoing) with a large number of other abstractions",
            "#   Granularity: TYPE", "smell.type.hub-like-modularization.importance=HIGH", "smell.type.hub-like-modularization.intervention=PLANNED",
            "#  Cyclically-dependent Modularization : This smell arises when two or more abstractions depend on each other directly or indirectly",
            "#   Granularity: TYPE", "smell.type.cyclically-dependent-modularization.importance=HIGH",
            "smell.type.cyclically-dependent-modularization.intervention=NORMAL",
            "#  Multifaceted Abstraction : This smell arises when an abstraction has more than one responsibility assigned to it",
            "#   Granularity: TYPE", "smell.type.multifaceted-abstraction.importance=NORMAL", "smell.type.multifaceted-abstraction.intervention=PLANNED",
            "#  Deep Hierarchy : This smell arises when an inheritance hierarchy is 'excessively' deep", "#   Granularity: TYPE",
            "smell.type.deep-hierarchy.importance=NORMAL", "smell.type.deep-hierarchy.intervention=PLANNED",
            "#  Wide Hierarchy : This smell arises when an inheritance hierarchy is 'too' wide indicating that intermediate types may be missing",
            "#   Granularity: TYPE", "smell.type.wide-hierarchy.importance=NORMAL", "smell.type.wide-hierarchy.intervention=PLANNED",
            "#  Deficient Encapsulation : This smell occurs when the declared accessibility of one or more members of an abstraction is more permissive than actually required",
            "#   Granularity: TYPE", "smell.type.deficient-encapsulation.importance=NORMAL",
            "smell.type.deficient-encapsulation.intervention=PLANNED", "#  Long Method : This smell occurs when a method is too long to understand",
            "#   Granularity: METHOD", "smell.method.long-method.importance=HIGH", "smell.method.long-method.intervention=PLANNED",
            "#  Long Parameter List : This smell occurs when a method accepts a long list of parameters", "#   Granularity: METHOD",
            "smell.method.long-parameter-list.importance=LOW", "smell.method.long-parameter-list.intervention=LOW",
            "#  Complex Method : This smell occurs when a method has high cyclomatic complexity", "#   Granularity: METHOD",
            "smell.method.complex-method.importance=HIGH", "smell.method.complex-method.intervention=NORMAL",
            "#  Bumpy Road : This smell occurs when a method has high nested blocks", "#   Granularity: METHOD",
            "smell.method.bumpy-road.importance=CRITICAL", "smell.method.bumpy-road.intervention=IMMEDIATE\n\n");
  }
}
