/*
 * Builds one StatisticMetricResult per type metric into a map keyed by acronym, in a fixed order
 * from SLOC to CDEP. getList returns the rows as a new list in that order. A use method points
 * selected at one row, and every statistic getter reads that row. defineResults must run before a
 * use method, and a use method before any getter; otherwise selected is null and the getter throws
 * NullPointerException.
 */
package structures.statistics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToDoubleFunction;

import structures.metrics.results.MethodMetricResult;
import structures.metrics.results.StatisticMetricResult;
import structures.metrics.results.TypeMetricResult;

/**
 * Statistics of the type metrics, one value per type. A use method picks the row the getters
 * read.
 */
public class StatisticOfType {

  /**
   * Insertion order fixes the order getList returns; a repeated acronym would replace the earlier
   * row.
   */
  private Map<String, StatisticMetricResult> rows =
      new LinkedHashMap<String, StatisticMetricResult>();
  /**
   * Keeps pointing at the old row after a later defineResults call, until a use method runs again.
   */
  private StatisticMetricResult selected;

  /**
   * Every value comes from tmr, WMC included; mmr is not read.
   */
  public void defineResults(TypeMetricResult tmr, MethodMetricResult mmr) {
    rows = new LinkedHashMap<String, StatisticMetricResult>();
    Set<String> names = tmr.getTypesName();
    // Refills the per-type SLOC list so the SLOC row reflects the types now held.
    tmr.defineNumberOfSLOCPerTypes();
    rows.put("SLOC", new StatisticMetricResult("SLOC", tmr.getNumberOfSLOCPerTypes()));
    add("NOM", names, name -> tmr.getType(name).getNumOfMethods());
    add("NPM", names, name -> tmr.getType(name).getNumOfPublicMethods());
    add("WMC", names, name -> tmr.getTotalCycloBy(name));
    add("DEP", names, name -> tmr.getType(name).getNumberOfDependencies());
    add("I-DEP", names, name -> tmr.getType(name).getNumberOfInternalDependencies());
    // getFanInOf scans every type for each type, so this row costs time quadratic in the number of
    // types.
    add("FAN-IN", names, name -> tmr.getFanInOf(name));
    add("FAN-OUT", names, name -> tmr.getType(name).getFanOut());
    add("NOA", names, name -> tmr.getType(name).getNumOfVariables());
    // Returns 0 for types with at most one method or no fields, and those zeros enter the
    // statistics like any other value.
    add("LCOM3", names, name -> tmr.getLackCohesionMethods(name));
    add("DIT", names, name -> tmr.getType(name).getDit());
    add("CHILD", names, name -> tmr.getType(name).getNumberOfChildren());
    add("NPA", names, name -> tmr.getType(name).getNumOfPublicVariables());
    // Reads the stored cycle count, which stays 0 for every type unless
    // tmr.defineCyclicDependencies ran first.
    add("CDEP", names, name -> tmr.getNumberOfCyclicDependencies(name));
  }

  private void add(String acronym, Set<String> names, ToDoubleFunction<String> metric) {
    List<Double> values = new ArrayList<Double>();
    for (String name : names)
      values.add(metric.applyAsDouble(name));
    rows.put(acronym, new StatisticMetricResult(acronym, values));
  }

  public List<StatisticMetricResult> getList() {
    // A copy, so callers can change the returned list without affecting the rows or the selected
    // one.
    return new ArrayList<StatisticMetricResult>(rows.values());
  }

  /**
   * Only DEP, CHILD, DIT, NPA and CDEP can be selected; a missing row leaves selected null.
   */
  public void useDEP() {
    selected = rows.get("DEP");
  }

  public void useCHILD() {
    selected = rows.get("CHILD");
  }

  public void useDIT() {
    selected = rows.get("DIT");
  }

  public void useNPA() {
    selected = rows.get("NPA");
  }

  public void useCDEP() {
    selected = rows.get("CDEP");
  }

  public double getMedian() {
    return selected.getMedian();
  }

  public double getAverage() {
    return selected.getAverage();
  }

  public double getAmplitude() {
    return selected.getAmplitude();
  }

  public double getFirstQuartile() {
    return selected.getFirstQuartile();
  }

  public double getThirdQuartile() {
    return selected.getThirdQuartile();
  }

  public double getMinValue() {
    return selected.getMinValue();
  }

  public double getMaxValue() {
    return selected.getMaxValue();
  }

  public double getLowerFence() {
    return selected.getLowerFence();
  }

  public double getUpperFence() {
    return selected.getUpperFence();
  }

  public double getStandardDeviation() {
    return selected.getStandardDeviation();
  }

  public double getInterQuartileRange() {
    return selected.getInterQuartileRange();
  }
}
