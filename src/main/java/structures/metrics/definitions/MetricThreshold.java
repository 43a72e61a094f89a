/*
 * Builds and serves a shared table of metric definitions with default thresholds and readable
 * descriptions. The static getThresholds creates the table lazily; each constructor call replaces
 * it with fresh defaults, so earlier updateMetric or setMax changes are no longer returned. Token
 * lookups scan the list in order, and getPosition yields the index that updateMetric expects.
 * Instance methods read the same static list as static callers, so all instances see the same
 * data.
 */
package structures.metrics.definitions;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the one static list of metric definitions, in namespace, type, method order. Each new
 * instance installs a new list of new default definitions, so a list taken earlier keeps its
 * objects and values. Descriptions format numbers with "%.1f" in the default locale.
 */
public class MetricThreshold {

  /**
   * Description for metrics without a reference threshold; every entry that uses it is given a max
   * of 0.0.
   */
  private static final String NO_REFERENCE = "without references";

  /**
   * Null until the first getThresholds call or constructor run; shared by every instance and
   * static caller.
   */
  private static List<MetricDefinition> thresholds;

  public MetricThreshold() {
    thresholds = defaults();
  }

  /**
   * Returns the live list, creating the defaults on first use.
   */
  public static List<MetricDefinition> getThresholds() {
    // Lazy creation lets static callers read thresholds without building an instance first.
    if (thresholds == null)
      thresholds = defaults();
    return thresholds;
  }

  /**
   * Returns the first definition with the token, or null.
   */
  public MetricDefinition getMetricDefinition(MetricToken token) {
    // A linear scan in list order. MetricToken.NONE has no default entry, so it returns null
    // unless an entry with that token was put in through updateMetric.
    for (MetricDefinition md : getThresholds()) {
      if (md.getToken().equals(token))
        return md;
    }
    return null;
  }

  /**
   * Returns the index of the first definition with the token, or -1.
   */
  public int getPosition(MetricToken token) {
    // The index returned is the one to pass to updateMetric for replacing the same definition.
    List<MetricDefinition> list = getThresholds();
    for (int i = 0; i < list.size(); i++) {
      if (list.get(i).getToken().equals(token))
        return i;
    }
    return -1;
  }

  /**
   * Replaces the entry in place in the shared list. Passing -1 from a failed getPosition, or any
   * index outside the list, makes ArrayList.set throw IndexOutOfBoundsException.
   */
  public static void updateMetric(int position, MetricDefinition metricDefinition) {
    getThresholds().set(position, metricDefinition);
  }

  // "Good: <= a; Regular: between a and b; Bad: > b"
  private static String good(double good, double bad) {
    // For example, good(11, 28) gives "Good: <= 11.0; Regular: between 11.0 and 28.0; Bad: > 28.0"
    // in a locale that uses a dot as the decimal separator.
    return String.format("Good: <= %.1f; Regular: between %.1f and %.1f; Bad: > %.1f", good, good, bad, bad);
  }

  private static String bad(double bad) {
    return String.format("Bad: > %.1f", bad);
  }

  /**
   * Builds a new list on every call, so each caller gets its own definition objects. In each entry
   * that has a threshold, max equals the bad bound quoted in the description, e.g. NOM uses
   * good(6, 14) with max 14.0.
   */
  private static List<MetricDefinition> defaults() {
    List<MetricDefinition> list = new ArrayList<MetricDefinition>();

    // Namespace
    list.add(new MetricDefinition(MetricToken.NOC, "NOC", "Number of Types/Classes", good(11, 28), 28.0));
    list.add(new MetricDefinition(MetricToken.NAC, "NAC", "Number of Abstract Types/Classes", NO_REFERENCE, 0.0));
    list.add(new MetricDefinition(MetricToken.CA, "CA", "Afferent Coupling", NO_REFERENCE, 0.0));
    list.add(new MetricDefinition(MetricToken.CE, "CE", "Efferent Coupling", NO_REFERENCE, 0.0));
    list.add(new MetricDefinition(MetricToken.I, "I", "Instability", NO_REFERENCE, 0.0));
    list.add(new MetricDefinition(MetricToken.A, "A", "Abstractness", NO_REFERENCE, 0.0));
    list.add(new MetricDefinition(MetricToken.D, "D", "Distance from the Main Sequence", NO_REFERENCE, 0.0));
    list.add(new MetricDefinition(MetricToken.TNN, "TNN", "Total Number of Namespaces", NO_REFERENCE, 0.0));

    // Type
    list.add(new MetricDefinition(MetricToken.SLOC, "SLOC", "Type Lines of Code", bad(500), 500.0));
    list.add(new MetricDefinition(MetricToken.NOM, "NOM", "Number of Methods", good(6, 14), 14.0));
    list.add(new MetricDefinition(MetricToken.NPM, "NPM", "Number of Public Methods", good(10, 20), 20.0));
    list.add(new MetricDefinition(MetricToken.WMC, "WMC", "Weighted Methods per Class", good(20, 100), 100.0));
    list.add(new MetricDefinition(MetricToken.DEP, "DEP", "Number of external types dependencies", bad(20), 20.0));
    list.add(new MetricDefinition(MetricToken.I_DEP, "I-DEP", "Number of internal types dependencies", bad(15), 15.0));
    list.add(new MetricDefinition(MetricToken.FAN_IN, "FAN-IN", "Number of other types that depend on a given type", bad(10), 10.0));
    list.add(new MetricDefinition(MetricToken.FAN_OUT, "FAN-OUT", "Number of other types referenced by a type", bad(15), 15.0));
    list.add(new MetricDefinition(MetricToken.NOA, "NOA", "Number of Attributes/Fields", good(3, 8), 8.0));
    // LCOM3 is formatted inline because its good range is "= 0.0" rather than the "<=" that good()
    // writes.
    list.add(new MetricDefinition(MetricToken.LCOM3, "LCOM3", "Lack of Cohesion in Methods",
        String.format("Good: = %.1f; Regular: between %.1f and %.1f; Bad: > %.1f", 0.0, 0.0, 0.8, 0.8), 0.8));
    list.add(new MetricDefinition(MetricToken.DIT, "DIT", "Deep in Inheritance Tree", good(2, 4), 4.0));
    list.add(new MetricDefinition(MetricToken.CHILD, "CHILD", "Number of Children", bad(8), 8.0));
    list.add(new MetricDefinition(MetricToken.NPA, "NPA", "Number of Public Attributes/Fields", bad(1), 1.0));
    // The CDEP bound is inclusive (>=), unlike the strict > in bad(), so a count of exactly 1.0 is
    // already bad.
    list.add(new MetricDefinition(MetricToken.CDEP, "CDEP", "Number of cyclic dependencies (namespaces/types)",
        String.format("Bad: >= %.1f", 1.0), 1.0));
    list.add(new MetricDefinition(MetricToken.TNT, "TNT", "Total Number of Types", NO_REFERENCE, 0.0));

    // Method
    list.add(new MetricDefinition(MetricToken.MLOC, "MLOC", "Method Lines of Code", good(10, 30), 30.0));
    list.add(new MetricDefinition(MetricToken.CYCLO, "CYCLO", "Cyclomatic Complexity", good(2, 4), 4.0));
    list.add(new MetricDefinition(MetricToken.CALLS, "CALLS", "Number of Invocations", bad(5), 5.0));
    list.add(new MetricDefinition(MetricToken.NBD, "NBD", "Nested Block Depth", good(1, 3), 3.0));
    list.add(new MetricDefinition(MetricToken.PARAM, "PARAM", "Number of Parameters", good(2, 4), 4.0));
    list.add(new MetricDefinition(MetricToken.TNM, "TNM", "Total Number of Methods", NO_REFERENCE, 0.0));

    return list;
  }
}
