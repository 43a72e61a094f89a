/*
 * Wraps one method's metrics for smell reporting, forwarding each measurement to the MethodMetric
 * and keeping, for each smell, the severity readings that justified it. The smell count is a
 * separate field set from outside, and compareTo ranks methods by it before falling back on
 * complexity and size.
 */
package structures.elements;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.CompareToBuilder;

import structures.metrics.definitions.MethodMetric;
import structures.smells.Smell;

public class MethodElement implements Comparable<MethodElement> {

  private MethodMetric methodMetric;
  /**
   * Keyed by smell in insertion order, so smells are listed in the order they were added.
   */
  private Map<Smell, List<SeverityInfo>> metricsUsed;
  private int numberOfSmells;

  public MethodElement(MethodMetric methodMetric) {
    numberOfSmells = 0;
    metricsUsed = new LinkedHashMap<Smell, List<SeverityInfo>>();
    setMethodMetric(methodMetric);
  }

  public String getType() {
    return methodMetric.getTypeName();
  }

  public String getName() {
    return methodMetric.getName();
  }

  public int getParam() {
    return methodMetric.getNumOfParameters();
  }

  public int getCyclo() {
    return methodMetric.getCyclo();
  }

  public int getCalls() {
    return methodMetric.getCalls();
  }

  public int getNestedBlockDepth() {
    return methodMetric.getNestedBlockDepth();
  }

  public int getLoc() {
    return methodMetric.getLoc();
  }

  public int getStartLine() {
    return methodMetric.getStartLine();
  }

  public int getEndLine() {
    return methodMetric.getEndLine();
  }

  public MethodMetric getMethodMetric() {
    return methodMetric;
  }

  public void setMethodMetric(MethodMetric methodMetric) {
    this.methodMetric = methodMetric;
  }

  public int getNumberOfSmells() {
    return numberOfSmells;
  }

  public void setNumberOfSmells(int numberOfSmells) {
    this.numberOfSmells = numberOfSmells;
  }

  public String getSourceCode() {
    return methodMetric.getSourceCode();
  }

  public Map<Smell, List<SeverityInfo>> getMetricsUsed() {
    return metricsUsed;
  }

  /**
   * Returns null for a smell never passed to addMetrics.
   */
  public List<SeverityInfo> getMetricsUsedIn(Smell smell) {
    return metricsUsed.get(smell);
  }

  /**
   * Replaces any earlier list for the same smell and does not change numberOfSmells.
   */
  public void addMetrics(Smell smell, SeverityInfo... metrics) {
    metricsUsed.put(smell, Arrays.asList(metrics));
  }

  /**
   * Sorts in ascending order by smell count, then cyclomatic complexity, nesting depth and lines.
   * For example, a method with 2 smells compares greater than one with 1 smell whatever their
   * cyclo, and ties on all four compare as 0.
   */
  public int compareTo(MethodElement other) {
    CompareToBuilder buider = new CompareToBuilder();
    return buider.append(getNumberOfSmells(), other.getNumberOfSmells())
        .append(getCyclo(), other.getCyclo()).append(getNestedBlockDepth(), other.getNestedBlockDepth())
        .append(getLoc(), other.getLoc()).toComparison();
  }
}
