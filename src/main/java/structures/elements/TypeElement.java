/*
 * Presents one type for smell reporting. Size, method, variable, inheritance and dependency counts
 * are read from its TypeMetric. Fan-in, weighted methods per class, LCOM3 and cyclic dependencies
 * are looked up in the shared TypeMetricResult by the type's full name, so those depend on what
 * else has been added there. For each smell it stores the severity readings behind it, and
 * compareTo ranks types by smell count, then complexity and size.
 */
package structures.elements;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.CompareToBuilder;

import structures.metrics.definitions.TypeMetric;
import structures.metrics.results.TypeMetricResult;
import structures.smells.Smell;

public class TypeElement implements Comparable<TypeElement> {

  private TypeMetric typeMetric;
  /**
   * Shared type results, queried on every call and never cached here; lookups use getFullName, not
   * getName.
   */
  private TypeMetricResult tmr;
  private Map<Smell, List<SeverityInfo>> metricsUsed;
  private int numberOfSmells;

  public TypeElement(TypeMetric typeMetric, TypeMetricResult tmr) {
    numberOfSmells = 0;
    metricsUsed = new LinkedHashMap<Smell, List<SeverityInfo>>();
    this.tmr = tmr;
    setTypeMetric(typeMetric);
  }

  public String getFullName() {
    return typeMetric.getFullName();
  }

  public String getName() {
    return typeMetric.getName();
  }

  public int getFanOut() {
    return typeMetric.getFanOut();
  }

  /**
   * Counted from the other types in tmr.
   */
  public int getFanIn() {
    return tmr.getFanInOf(getFullName());
  }

  public int getNumberOfDependencies() {
    return typeMetric.getNumberOfDependencies();
  }

  public int getNumberOfInternalDependencies() {
    return typeMetric.getNumberOfInternalDependencies();
  }

  public int getNumberOfInternalTypes() {
    return typeMetric.getNumberOfInternalTypes();
  }

  /**
   * Reports source lines from the metric's sloc value.
   */
  public int getLoc() {
    return typeMetric.getSloc();
  }

  public int getNumberOfMethods() {
    return typeMetric.getNumOfMethods();
  }

  /**
   * Taken from tmr's cyclo total for this full name, not from the TypeMetric.
   */
  public int getWeightedMethodsPerClass() {
    return tmr.getTotalCycloBy(getFullName());
  }

  /**
   * Computed by tmr from this type's methods and fields.
   */
  public double getLcom3() {
    return tmr.getLackCohesionMethods(getFullName());
  }

  public int getNumberOfPublicMethods() {
    return typeMetric.getNumOfPublicMethods();
  }

  public TypeMetric getTypeMetric() {
    return typeMetric;
  }

  public void setTypeMetric(TypeMetric typeMetric) {
    this.typeMetric = typeMetric;
  }

  public int getNumberOfVariables() {
    return typeMetric.getNumOfVariables();
  }

  public int getNumberOfSmells() {
    return numberOfSmells;
  }

  public String getNamespace() {
    return typeMetric.getNamespace();
  }

  public void setNumberOfSmells(int numberOfSmells) {
    this.numberOfSmells = numberOfSmells;
  }

  public boolean isAbstract() {
    return typeMetric.isAbstract();
  }

  public boolean isInterface() {
    return typeMetric.isInterface();
  }

  public String getSourceCode() {
    return typeMetric.getSourceCode();
  }

  public Map<Smell, List<SeverityInfo>> getMetricsUsed() {
    return metricsUsed;
  }

  public List<SeverityInfo> getMetricsUsedIn(Smell smell) {
    // Returns null for a smell never recorded.
    return metricsUsed.get(smell);
  }

  /**
   * Replaces any earlier list for the smell, and passing no metrics stores an empty list;
   * numberOfSmells is set separately.
   */
  public void addMetrics(Smell smell, SeverityInfo... metrics) {
    metricsUsed.put(smell, Arrays.asList(metrics));
  }

  /**
   * Sorts in ascending order by smell count, then weighted methods per class, then lines. Java
   * evaluates the arguments eagerly, so the weighted-methods value is fetched from tmr for both
   * types on every comparison, even when the smell counts already differ.
   */
  public int compareTo(TypeElement other) {
    CompareToBuilder buider = new CompareToBuilder();
    return buider.append(getNumberOfSmells(), other.getNumberOfSmells())
        .append(getWeightedMethodsPerClass(), other.getWeightedMethodsPerClass())
        .append(getLoc(), other.getLoc()).toComparison();
  }

  public double getDeepInheritanceTree() {
    return typeMetric.getDit();
  }

  public double getNumberOfChildren() {
    return typeMetric.getNumberOfChildren();
  }

  public double getNumberOfPublicVariables() {
    return typeMetric.getNumOfPublicVariables();
  }

  public boolean isCyclicDependency() {
    return tmr.isCyclicDependency(getFullName());
  }

  public int getNumberOfCyclicDependencies() {
    return tmr.getNumberOfCyclicDependencies(getFullName());
  }
}
