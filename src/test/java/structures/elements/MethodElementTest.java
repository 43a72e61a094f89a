/*
 * Checks that a MethodElement built on a fixture metric returns the same values as that metric for
 * every forwarded getter, and that a fresh element has recorded no metrics. setUp runs before each
 * test, so each test gets a new metric and element.
 */
package structures.elements;

import fixtures.metrics.MethodMetricFixture;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

import structures.metrics.definitions.MethodMetric;

public class MethodElementTest {

  private MethodMetric m1;
  private MethodElement me;

  @Before
  public void setUp() {
    createMethods();

    me = new MethodElement(m1);
  }

  @Test
  public void testGetName() {
    Assert.assertEquals(m1.getName(), me.getName());
  }

  @Test
  public void testGetTypeName() {
    Assert.assertEquals(m1.getTypeName(), me.getType());
  }

  @Test
  public void testGetStartLine() {
    Assert.assertEquals(m1.getStartLine(), me.getStartLine());
  }

  @Test
  public void testGetEndLine() {
    Assert.assertEquals(m1.getEndLine(), me.getEndLine());
  }

  @Test
  public void testGetCalls() {
    Assert.assertEquals(m1.getCalls(), me.getCalls());
  }

  @Test
  public void testGetCyclo() {
    Assert.assertEquals(m1.getCyclo(), me.getCyclo());
  }

  @Test
  public void testGetLoc() {
    Assert.assertEquals(m1.getLoc(), me.getLoc());
  }

  @Test
  public void testGetNestedBlockDepth() {
    Assert.assertEquals(m1.getNestedBlockDepth(), me.getNestedBlockDepth());
  }

  @Test
  public void testGetParam() {
    // The element names this getParam while the metric calls it getNumOfParameters.
    Assert.assertEquals(m1.getNumOfParameters(), me.getParam());
  }

  @Test
  public void testGetSourceCode() {
    Assert.assertEquals(m1.getSourceCode(), me.getSourceCode());
  }

  @Test
  public void testGetMetricsUsed() {
    // No addMetrics call has been made, so the map starts empty.
    Assert.assertEquals(0, me.getMetricsUsed().size());
  }

  private void createMethods() {
    // A three-line body printing a string; testGetSourceCode only needs it to come back unchanged.
    String code = "{\n" + "System.out.println(\"test\");\n" + "}";
    m1 = new MethodMetricFixture().withType("test.model.Client").withName("getClient").withCyclo(5)
        .parameters(1).startLine(10).endLine(30).withCalls(15).withCode(code).create();
  }
}
