package structures.metrics.results;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import structures.metrics.definitions.TypeMetric;

/**
 * The types of a project keyed by full name, in insertion order. Fan-in, coupling and cycles count
 * only the types held here.
 */
public class TypeMetricResult {

  private Map<String, TypeMetric> types = new LinkedHashMap<String, TypeMetric>();
  private Map<String, Integer> namespaceCyclicDependencies = new LinkedHashMap<String, Integer>();
  private List<Double> numberOfSLOCPerTypes = new ArrayList<Double>();

  public void add(TypeMetric typeMetric) {
    types.put(typeMetric.getFullName(), typeMetric);
  }

  public Set<String> getTypesName() {
    return types.keySet();
  }

  public TypeMetric getType(String name) {
    return types.get(name);
  }

  public int getTotalNumberOfTypes() {
    return types.size();
  }

  /**
   * FAN-IN: the other types whose dependencies include this one.
   */
  public int getFanInOf(String name) {
    int fanIn = 0;
    for (TypeMetric type : types.values())
      if (!type.getFullName().equals(name) && type.getDependencies().contains(name))
        fanIn++;
    return fanIn;
  }

  /**
   * WMC: the summed CYCLO of the type's methods.
   */
  public int getTotalCycloBy(String name) {
    return types.get(name).getTotalCyclo();
  }

  /**
   * LCOM3 = (m - sum of accesses / a) / (m - 1), with m = NOM and a = NOA; 0 when m <= 1 or a = 0.
   */
  public double getLackCohesionMethods(String name) {
    TypeMetric type = types.get(name);
    int methods = type.getNumOfMethods();
    int variables = type.getNumOfVariables();
    if (methods <= 1 || variables == 0)
      return 0;
    double accesses = 0;
    for (int access : type.getFieldAccesses())
      accesses += access;
    return (methods - accesses / variables) / (methods - 1);
  }

  public boolean isCyclicDependency(String name) {
    return getNumberOfCyclicDependencies(name) > 0;
  }

  public int getNumberOfCyclicDependencies(String name) {
    return types.get(name).getNumberOfCyclicDependencies();
  }

  /**
   * Abstract types and interfaces in the namespace.
   */
  public int getTotalOfAbstractTypesIn(String namespace) {
    int total = 0;
    for (TypeMetric type : types.values())
      if (type.getNamespace().equals(namespace) && (type.isAbstract() || type.isInterface()))
        total++;
    return total;
  }

  /**
   * Ca: the types outside the namespace that depend on a type in it.
   */
  public int getAfferentCoupling(String namespace) {
    int coupling = 0;
    for (TypeMetric type : types.values())
      if (!type.getNamespace().equals(namespace) && dependsOn(type, namespace, true))
        coupling++;
    return coupling;
  }

  /**
   * Ce: the types in the namespace that depend on a type outside it.
   */
  public int getEfferentCoupling(String namespace) {
    int coupling = 0;
    for (TypeMetric type : types.values())
      if (type.getNamespace().equals(namespace) && dependsOn(type, namespace, false))
        coupling++;
    return coupling;
  }

  /**
   * Whether the type depends on a type held here that is inside (or outside) the namespace.
   */
  private boolean dependsOn(TypeMetric type, String namespace, boolean inside) {
    for (String dependency : type.getDependencies())
      if (types.containsKey(dependency)
          && types.get(dependency).getNamespace().equals(namespace) == inside)
        return true;
    return false;
  }

  public boolean isNamespacesCyclicDependency(String namespace) {
    return getNumberOfNamespaceCyclicDependencies(namespace) > 0;
  }

  public int getNumberOfNamespaceCyclicDependencies(String namespace) {
    return namespaceCyclicDependencies.getOrDefault(namespace, 0);
  }

  /**
   * Called once all types are added. A type or namespace in a cycle gets the number of the other
   * members of its strongly connected component; namespaces get an edge for each type dependency
   * across namespaces.
   */
  public void defineCyclicDependencies() {
    Map<String, Set<String>> typeGraph = new LinkedHashMap<String, Set<String>>();
    Map<String, Set<String>> namespaceGraph = new LinkedHashMap<String, Set<String>>();
    for (TypeMetric type : types.values()) {
      Set<String> edges = new LinkedHashSet<String>();
      namespaceGraph.putIfAbsent(type.getNamespace(), new LinkedHashSet<String>());
      for (String dependency : type.getDependencies()) {
        if (!types.containsKey(dependency) || dependency.equals(type.getFullName()))
          continue;
        edges.add(dependency);
        String namespace = types.get(dependency).getNamespace();
        if (!namespace.equals(type.getNamespace()))
          namespaceGraph.get(type.getNamespace()).add(namespace);
      }
      typeGraph.put(type.getFullName(), edges);
    }
    Map<String, Integer> typeCycles = countCycles(typeGraph);
    for (TypeMetric type : types.values())
      type.setNumberOfCyclicDependencies(typeCycles.get(type.getFullName()));
    namespaceCyclicDependencies = countCycles(namespaceGraph);
  }

  /**
   * For each node, the other nodes that reach it and that it reaches.
   */
  private Map<String, Integer> countCycles(Map<String, Set<String>> graph) {
    Map<String, Set<String>> reach = new LinkedHashMap<String, Set<String>>();
    for (String node : graph.keySet())
      reach.put(node, reachableFrom(node, graph));
    Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
    for (String node : graph.keySet()) {
      int count = 0;
      for (String other : reach.get(node))
        if (!other.equals(node) && reach.get(other).contains(node))
          count++;
      counts.put(node, count);
    }
    return counts;
  }

  private Set<String> reachableFrom(String node, Map<String, Set<String>> graph) {
    Set<String> reached = new HashSet<String>();
    Deque<String> pending = new ArrayDeque<String>(graph.get(node));
    while (!pending.isEmpty()) {
      String next = pending.pop();
      if (reached.add(next))
        pending.addAll(graph.get(next));
    }
    return reached;
  }

  /**
   * Refills the list of SLOC values, one per type; the SLOC statistics read it.
   */
  public void defineNumberOfSLOCPerTypes() {
    numberOfSLOCPerTypes = new ArrayList<Double>();
    for (TypeMetric type : types.values())
      numberOfSLOCPerTypes.add((double) type.getSloc());
  }

  public List<Double> getNumberOfSLOCPerTypes() {
    return numberOfSLOCPerTypes;
  }
}
