package structures.metrics.results;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import structures.metrics.definitions.NamespaceMetric;

/**
 * The namespaces of a project keyed by name, in insertion order, plus the namespace formulas.
 */
public class NamespaceMetricResult {

  private Map<String, NamespaceMetric> namespaces = new LinkedHashMap<String, NamespaceMetric>();
  private List<Double> numberOfTypesPerNamespace = new ArrayList<Double>();

  public void add(NamespaceMetric namespaceMetric) {
    namespaces.put(namespaceMetric.getName(), namespaceMetric);
  }

  public Set<String> getNamespacesName() {
    return namespaces.keySet();
  }

  public NamespaceMetric getNamespace(String name) {
    return namespaces.get(name);
  }

  public int getTotalNumberOfNamespaces() {
    return namespaces.size();
  }

  /**
   * I = Ce / (Ca + Ce), or 0 when the namespace has no coupling.
   */
  public double getInstability(int afferentCoupling, int efferentCoupling) {
    if (afferentCoupling + efferentCoupling == 0)
      return 0;
    return (double) efferentCoupling / (afferentCoupling + efferentCoupling);
  }

  /**
   * A = abstract types / types, or 0 when there are no types.
   */
  public double getAbstractness(int abstractTypes, int types) {
    if (types == 0)
      return 0;
    return (double) abstractTypes / types;
  }

  /**
   * D = |A + I - 1|.
   */
  public double getDistance(double abstractness, double instability) {
    return Math.abs(abstractness + instability - 1);
  }

  /**
   * Refills the list of NOC values, one per namespace; the NOC statistics read it.
   */
  public void defineNumberOfTypesPerNamespace() {
    numberOfTypesPerNamespace = new ArrayList<Double>();
    for (NamespaceMetric namespace : namespaces.values())
      numberOfTypesPerNamespace.add((double) namespace.getNumOfTypes());
  }

  public List<Double> getNumberOfTypesPerNamespace() {
    return numberOfTypesPerNamespace;
  }
}
