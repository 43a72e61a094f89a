/*
 * Tests a TypeElement built from one type fixture registered alone in a fresh TypeMetricResult.
 * Getters that read from the TypeMetric are compared with the fixture's own values. Fan-in and
 * LCOM3, which the element obtains from the result set, are checked against fixed numbers, as are
 * the inheritance and public-variable counts set on the fixture. setUp rebuilds the fixture before
 * each test.
 */
package structures.elements;

import fixtures.metrics.TypeMetricFixture;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import structures.metrics.definitions.TypeMetric;
import structures.metrics.results.TypeMetricResult;

public class TypeElementTest {

  private TypeMetric t1;
  private TypeElement te;
  private TypeMetricResult tmr;

  @Before
  public void setUp() {
    createTypes();

    te = new TypeElement(t1, tmr);
  }

  @Test
  public void testGetName() {
    Assert.assertEquals(t1.getName(), te.getName());
  }

  @Test
  public void testGetFullName() {
    Assert.assertEquals(t1.getFullName(), te.getFullName());
  }

  @Test
  public void testGetFanOut() {
    Assert.assertEquals(t1.getFanOut(), te.getFanOut());
  }

  @Test
  public void testGetNumberOfDependencies() {
    Assert.assertEquals(t1.getNumberOfDependencies(), te.getNumberOfDependencies());
  }

  @Test
  public void testGetNumberOfInternalDependencies() {
    Assert.assertEquals(t1.getNumberOfInternalDependencies(), te.getNumberOfInternalDependencies());
  }

  @Test
  public void testGetNumberOfInternalTypes() {
    Assert.assertEquals(t1.getNumberOfInternalTypes(), te.getNumberOfInternalTypes());
  }

  @Test
  public void testGetNumberOfMethods() {
    Assert.assertEquals(t1.getNumOfMethods(), te.getNumberOfMethods());
  }

  @Test
  public void testGetNumberOfPublicMethods() {
    Assert.assertEquals(t1.getNumOfPublicMethods(), te.getNumberOfPublicMethods());
  }

  @Test
  public void testGetNumberOfVariables() {
    Assert.assertEquals(t1.getNumOfVariables(), te.getNumberOfVariables());
  }

  @Test
  public void testGetSourceCode() {
    Assert.assertEquals(t1.getSourceCode(), te.getSourceCode());
  }


  @Test
  public void testGetFanIn() {
    // Expected to be 0 with t1 the only type in tmr.
    Assert.assertEquals(0, te.getFanIn());
  }

  @Test
  public void testGetLcom3() {
    // A fixed value rather than one read from the fixture, so it moves with any change to the
    // fixture or to how tmr computes cohesion; the tolerance is 0.01.
    Assert.assertEquals(1.04, te.getLcom3(), 0.01);
  }

  @Test
  public void testGetMetricsUsed() {
    Assert.assertEquals(0, te.getMetricsUsed().size());
  }

  @Test
  public void testGetDeepInheritanceTree() {
    // Matches withDit(5); the getter returns the count as a double, hence the delta.
    Assert.assertEquals(5.0, te.getDeepInheritanceTree(), 0.01);
  }

  @Test
  public void testGetNumberOfChildren() {
    // Matches withChild(10) on the fixture.
    Assert.assertEquals(10.0, te.getNumberOfChildren(), 0.01);
  }

  @Test
  public void testGetNumberOfPublicVariables() {
    // Matches withPublicAttribute(2) on the fixture.
    Assert.assertEquals(2.0, te.getNumberOfPublicVariables(), 0.01);
  }

  @Test
  public void testGetNumberOfSmells() {
    // A new element starts with 0 smells until setNumberOfSmells is called.
    Assert.assertEquals(0, te.getNumberOfSmells());
  }

  private void createTypes() {
    Set<String> imports1 = new TreeSet<String>();
    Set<String> imports2 = new TreeSet<String>();
    imports1.add("test.services.CustomerService");
    imports1.add("java.util.List");
    imports2.add("test.model.Client");

    Set<String> internalImports = new TreeSet<String>();
    internalImports.add("test.listeners.ButtonListener");
    internalImports.add("test.model.AbstractLogin");
    internalImports.add("test.services.CustomerService");

    tmr = new TypeMetricResult();

    // Sets 25 methods and 15 variables, along with the DIT, child and public-attribute counts that
    // the fixed-value tests expect.
    t1 = new TypeMetricFixture().withName("CustomerService").withNamespace("test.services")
        .withNumberOfCyclicDependency(3).withVariables(15).withMethods(25).withImports(imports2)
        .withSloc(1500).withDit(5).withChild(10).withPublicAttribute(2).create();

    tmr.add(t1);
  }
}
