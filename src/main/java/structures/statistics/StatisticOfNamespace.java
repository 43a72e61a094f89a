/*
 * Builds the two namespace statistics rows, NOC then NAC, from a NamespaceMetricResult. NOC reads
 * the result's refilled per-namespace list, while NAC reads each namespace's stored count by name.
 */
package structures.statistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.ToDoubleFunction;

import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.StatisticMetricResult;

/**
 * Statistics of the namespace metrics NOC and NAC, one value per namespace.
 */
public class StatisticOfNamespace {

  private List<StatisticMetricResult> list = new ArrayList<StatisticMetricResult>();

  public void defineResults(NamespaceMetricResult nmr) {
    list = new ArrayList<StatisticMetricResult>();
    // Must run before NOC is read; otherwise the row would use the list from an earlier call, or
    // an empty one.
    nmr.defineNumberOfTypesPerNamespace();
    list.add(new StatisticMetricResult("NOC", nmr.getNumberOfTypesPerNamespace()));
    // NAC comes from the stored count on each NamespaceMetric, not from counting abstract types
    // here.
    add("NAC", nmr.getNamespacesName(), name -> nmr.getNamespace(name).getNumOfAbstractTypes());
  }

  private void add(String acronym, Set<String> names, ToDoubleFunction<String> metric) {
    List<Double> values = new ArrayList<Double>();
    for (String name : names)
      values.add(metric.applyAsDouble(name));
    list.add(new StatisticMetricResult(acronym, values));
  }

  public List<StatisticMetricResult> getList() {
    return list;
  }
}
