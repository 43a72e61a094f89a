/*
 * Tests a NamespaceElement built from one namespace fixture and a type result set holding a single
 * type in that namespace. Name and type count are compared with the fixture, and coupling and
 * instability with direct calls on the same result sets. Abstractness, distance and the
 * abstract-type count are compared with fixed numbers. setUp rebuilds everything before each test.
 */
package structures.elements;

import fixtures.metrics.NamespaceMetricFixture;
import fixtures.metrics.TypeMetricFixture;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import structures.metrics.definitions.NamespaceMetric;
import structures.metrics.definitions.TypeMetric;
import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.TypeMetricResult;

public class NamespaceElementTest {

  private NamespaceMetric n1;
  private TypeMetric t1;
  private NamespaceElement ne;
  private NamespaceMetricResult nmr;
  private TypeMetricResult tmr;

  @Before
  public void setUp() {
    createNamespaces();
    createTypes();

    ne = new NamespaceElement(n1, nmr, tmr);
  }

  @Test
  public void testGetName() {
    Assert.assertEquals(n1.getName(), ne.getName());
  }

  @Test
  public void testGetNumberOfAbstractTypes() {
    // Expects 0 even though the fixture was given 6 abstract types, because the element counts
    // them in tmr rather than reading the namespace metric.
    Assert.assertEquals(0, ne.getNumberOfAbstractTypes());
  }

  @Test
  public void testGetNumberOfTypes() {
    Assert.assertEquals(n1.getNumOfTypes(), ne.getNumberOfTypes());
  }

  @Test
  public void testGetAbstractness() {
    Assert.assertEquals(0.0, ne.getAbstractness(), 0.01);
  }

  @Test
  public void testGetDistance() {
    // Depends on both abstractness and instability, so any change to the type fixture that alters
    // coupling can move this value.
    Assert.assertEquals(1.0, ne.getDistance(), 0.01);
  }

  @Test
  public void testGetInstability() {
    // Recomputes the expected value through the same calls the element makes, so this checks
    // delegation, not a particular number.
    Assert.assertEquals(
        nmr.getInstability(tmr.getAfferentCoupling(n1.getName()),
            tmr.getEfferentCoupling(n1.getName())), ne.getInstability(), 0.01);
  }

  @Test
  public void testGetAfferentCoupling() {
    Assert.assertEquals(tmr.getAfferentCoupling(n1.getName()), ne.getAfferentCoupling(), 0.01);
  }

  @Test
  public void testGetEfferentCoupling() {
    Assert.assertEquals(tmr.getEfferentCoupling(n1.getName()), ne.getEfferentCoupling(), 0.01);
  }

  @Test
  public void testGetMetricsUsed() {
    Assert.assertEquals(0, ne.getMetricsUsed().size());
  }

  @Test
  public void testGetNumberOfSmells() {
    Assert.assertEquals(0, ne.getNumberOfSmells());
  }

  private void createNamespaces() {
    nmr = new NamespaceMetricResult();
    // Uses customer.io, the namespace t1 is given below, since the element's tmr lookups go by
    // this name.
    n1 = new NamespaceMetricFixture().withName("customer.io").withAbstractTypes(6).withTypes(52)
        .create();
    nmr.add(n1);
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

    t1 = new TypeMetricFixture().withName("CustomerService").withNamespace("customer.io")
        .withNumberOfCyclicDependency(3).withVariables(15).withMethods(25).withImports(imports2)
        .withSloc(1500).withDit(5).withChild(10).withPublicAttribute(2).create();

    tmr.add(t1);

  }
}
