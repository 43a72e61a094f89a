/*
 * Turns a MethodMetricResult into five StatisticMetricResult rows, always in the order MLOC,
 * CYCLO, CALLS, NBD, PARAM. Each row reads one metric from every method, in the result's key
 * order.
 */
package structures.statistics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.ToDoubleFunction;

import structures.metrics.results.MethodMetricResult;
import structures.metrics.results.StatisticMetricResult;

/**
 * Statistics of the method metrics MLOC, CYCLO, CALLS, NBD and PARAM, one value per method.
 */
public class StatisticOfMethod {

  private List<StatisticMetricResult> list = new ArrayList<StatisticMetricResult>();

  public void defineResults(MethodMetricResult mmr) {
    // Starts a new list, so repeated calls replace the rows instead of appending to them.
    list = new ArrayList<StatisticMetricResult>();
    Set<String> names = mmr.getMethodsName();
    add("MLOC", names, name -> mmr.getMethod(name).getLoc());
    add("CYCLO", names, name -> mmr.getMethod(name).getCyclo());
    add("CALLS", names, name -> mmr.getMethod(name).getCalls());
    add("NBD", names, name -> mmr.getMethod(name).getNestedBlockDepth());
    add("PARAM", names, name -> mmr.getMethod(name).getNumOfParameters());
  }

  /**
   * Collects one double per name and appends the row; an empty name set produces a row whose min
   * and max are 0.
   */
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
