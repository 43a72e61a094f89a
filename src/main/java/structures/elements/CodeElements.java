/*
 * Builds flat lists of namespace, type and method elements from three metric result sets passed in
 * through setMetrics. Each add method walks the names its result set reports, looks up the metric
 * for each name and wraps it in an element. Namespace elements also keep both result sets so they
 * can compute coupling and distance later. setMetrics must run before any add method, and the
 * getters return the lists themselves.
 */
package structures.elements;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import structures.metrics.definitions.MethodMetric;
import structures.metrics.definitions.NamespaceMetric;
import structures.metrics.definitions.TypeMetric;
import structures.metrics.results.MethodMetricResult;
import structures.metrics.results.NamespaceMetricResult;
import structures.metrics.results.TypeMetricResult;

public class CodeElements {

  private List<NamespaceElement> namespaceElements = new ArrayList<NamespaceElement>();
  private List<TypeElement> typeElements = new ArrayList<TypeElement>();
  private List<MethodElement> methodElements = new ArrayList<MethodElement>();

  /**
   * All three stay null until setMetrics runs, so an add method called earlier throws a
   * NullPointerException.
   */
  private NamespaceMetricResult namespaceMetricResult;
  private TypeMetricResult typeMetricResult;
  private MethodMetricResult methodMetricResult;

  public void setMetrics(NamespaceMetricResult namespaceMetricResult,
      TypeMetricResult typeMetricResult, MethodMetricResult methodMetricResult) {
    this.namespaceMetricResult = namespaceMetricResult;
    this.typeMetricResult = typeMetricResult;
    this.methodMetricResult = methodMetricResult;
  }

  /**
   * Appends without clearing, so calling it twice lists every namespace twice; the same holds for
   * addTypes and addMethods.
   */
  public void addNamespaces() {
    Set<String> names = namespaceMetricResult.getNamespacesName();
    for (final String name : names) {
      final NamespaceMetric nm = namespaceMetricResult.getNamespace(name);
      final NamespaceElement ne =
          new NamespaceElement(nm, namespaceMetricResult, typeMetricResult);
      namespaceElements.add(ne);
    }
  }

  public void addTypes() {
    Set<String> names = typeMetricResult.getTypesName();
    for (String name : names) {
      TypeMetric tm = typeMetricResult.getType(name);
      TypeElement te = new TypeElement(tm, typeMetricResult);
      typeElements.add(te);
    }
  }

  public void addMethods() {
    Set<String> names = methodMetricResult.getMethodsName();
    for (String name : names) {
      MethodMetric mm = methodMetricResult.getMethod(name);
      MethodElement me = new MethodElement(mm);
      methodElements.add(me);
    }
  }

  public List<NamespaceElement> getNamespaceElements() {
    return namespaceElements;
  }

  public List<TypeElement> getTypeElements() {
    return typeElements;
  }

  public List<MethodElement> getMethodElements() {
    return methodElements;
  }
}
