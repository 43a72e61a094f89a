package structures.metrics.results;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import structures.metrics.definitions.MethodMetric;

/**
 * The methods of a project keyed by type full name + "." + signature, in insertion order.
 */
public class MethodMetricResult {

  private Map<String, MethodMetric> methods = new LinkedHashMap<String, MethodMetric>();
  private Map<String, Integer> numberOfMethodsPerType = new LinkedHashMap<String, Integer>();

  public void add(MethodMetric methodMetric) {
    methods.put(methodMetric.getTypeName() + "." + methodMetric.getName(), methodMetric);
  }

  public Set<String> getMethodsName() {
    return methods.keySet();
  }

  public MethodMetric getMethod(String name) {
    return methods.get(name);
  }

  public int getTotalNumberOfMethods() {
    return methods.size();
  }

  /**
   * Refills the map from type full name to the number of its methods held here.
   */
  public void defineNumberOfMethodsPerType() {
    numberOfMethodsPerType = new LinkedHashMap<String, Integer>();
    for (MethodMetric method : methods.values())
      numberOfMethodsPerType.merge(method.getTypeName(), 1, Integer::sum);
  }

  public Map<String, Integer> getNumberOfMethodsPerType() {
    return numberOfMethodsPerType;
  }
}
