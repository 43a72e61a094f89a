/*
 * Presents one namespace for smell reporting, combining its own NamespaceMetric with the shared
 * namespace and type result sets. Type counts come from the namespace metric, while abstract-type
 * counts, coupling and cyclic dependencies are looked up in the type results by the namespace
 * name. The namespace results then compute instability, abstractness and distance from those
 * figures. Nothing is cached, so every getter recomputes from the current state of both result
 * sets.
 */
package structures.elements;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.CompareToBuilder;

import structures.metrics.definitions.NamespaceMetric;
import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.TypeMetricResult;
import structures.smells.Smell;

public class NamespaceElement implements Comparable<NamespaceElement> {

  private NamespaceMetric namespaceMetric;
  /**
   * Holds references to the shared result sets, so later changes to them show up in this element's
   * derived values.
   */
  private NamespaceMetricResult nmr;
  private TypeMetricResult tmr;
  private Map<Smell, List<SeverityInfo>> metricsUsed;
  private int numberOfSmells;

  public NamespaceElement(NamespaceMetric namespaceMetric, NamespaceMetricResult namespaceMetricResult, TypeMetricResult typeMetricResult) {
    numberOfSmells = 0;
    metricsUsed = new LinkedHashMap<Smell, List<SeverityInfo>>();
    setNamespaceMetric(namespaceMetric);
    setNamespaceMetricResult(namespaceMetricResult);
    setTypeMetricResult(typeMetricResult);
  }

  public void setNamespaceMetricResult(NamespaceMetricResult namespaceMetricResult) {
    nmr = namespaceMetricResult;
  }

  public void setTypeMetricResult(TypeMetricResult typeMetricResult) {
    tmr = typeMetricResult;
  }

  public TypeMetricResult getTypeMetricResult(){
    return tmr; 
  }

  public NamespaceMetricResult getNamespaceMetricResult() {
    return nmr;
  }

  public void setNamespaceMetric(NamespaceMetric namespaceMetric) {
    this.namespaceMetric = namespaceMetric;
  }

  public int getNumberOfSmells() {
    return numberOfSmells;
  }

  public String getName() {
    return namespaceMetric.getName();
  }

  public int getNumberOfTypes() {
    return namespaceMetric.getNumOfTypes();
  }

  public int getNumberOfAbstractTypes() {
    // Counted in the type results, not read from the namespace metric, so it depends on which
    // types were added there under this namespace name.
    return tmr.getTotalOfAbstractTypesIn(getName());
  }

  public int getAfferentCoupling() {
    return tmr.getAfferentCoupling(getName());
  }
  

  public int getEfferentCoupling() {
    return tmr.getEfferentCoupling(getName());
  }

  /**
   * Passes afferent then efferent coupling, each a fresh lookup in tmr.
   */
  public double getInstability() {
    return nmr.getInstability(getAfferentCoupling(), getEfferentCoupling());
  }

  /**
   * Passes the abstract-type count and the total type count.
   */
  public double getAbstractness() {
    return nmr.getAbstractness(getNumberOfAbstractTypes(), getNumberOfTypes());
  }

  /**
   * Recomputes abstractness and instability, and so every lookup they depend on.
   */
  public double getDistance() {
    return nmr.getDistance(getAbstractness(), getInstability());
  }

  public void setNumberOfSmells(int numberOfSmells) {
    this.numberOfSmells = numberOfSmells;
  }

  public Map<Smell, List<SeverityInfo>> getMetricsUsed() {
    return metricsUsed;
  }

  public boolean isCyclicDependency() {
    return tmr.isNamespacesCyclicDependency(getName());
  }

  public int getNumberOfCyclicDependencies() {
    return tmr.getNumberOfNamespaceCyclicDependencies(getName());
  }

  public List<SeverityInfo> getMetricsUsedIn(Smell smell) {
    return metricsUsed.get(smell);
  }

  /**
   * Overwrites an earlier entry for the same smell and leaves numberOfSmells unchanged.
   */
  public void addMetrics(Smell smell, SeverityInfo... metrics) {
    metricsUsed.put(smell, Arrays.asList(metrics));
  }

  /**
   * Sorts in ascending order by smell count, then by number of types.
   */
  public int compareTo(NamespaceElement other) {
    CompareToBuilder buider = new CompareToBuilder();
    return buider.append(getNumberOfSmells(), other.getNumberOfSmells())
        .append(getNumberOfTypes(), other.getNumberOfTypes()).toComparison();
  }
}
