/*
 * Mutable record of one type's measured values, filled through setters and read by the result and
 * statistics classes. Most getters return stored numbers. FAN-OUT and DEP are instead derived on
 * each call from the dependency set and the stored internal count, so those two must be kept
 * consistent. The dependency set and the field-access list are returned and replaced by reference,
 * not copied.
 */
package structures.metrics.definitions;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Metrics of one type. Dependencies are the full names of every distinct type it references;
 * those declared in the analysed project are the internal ones.
 */
public class TypeMetric {

  private String name;
  private String namespace;
  private String sourceCode;
  private int sloc;
  private int numOfMethods;
  private int numOfPublicMethods;
  private int numOfVariables;
  private int numOfPublicVariables;
  private int dit;
  private int numberOfChildren;
  private int numberOfInternalTypes;
  private boolean isAbstract;
  private boolean isInterface;
  /**
   * A LinkedHashSet keeps insertion order and drops duplicate names, so a type referenced twice
   * adds 1 to FAN-OUT.
   */
  private Set<String> dependencies = new LinkedHashSet<String>();
  /**
   * DEP is FAN-OUT minus this value, so it must not exceed the dependency set's size, or DEP turns
   * negative.
   */
  private int numberOfInternalDependencies;
  /**
   * Stays 0 until TypeMetricResult.defineCyclicDependencies stores the count for this type.
   */
  private int numberOfCyclicDependencies;
  /**
   * Returned as WMC through TypeMetricResult.getTotalCycloBy.
   */
  private int totalCyclo;
  // One entry per field: how many of this type's methods access it.
  private List<Integer> fieldAccesses = new ArrayList<Integer>();

  /**
   * The key TypeMetricResult stores types under, and the string compared with other types'
   * dependency entries. For example, namespace "a.b" and name "C" give "a.b.C"; an unset namespace
   * concatenates as "null.C".
   */
  public String getFullName() {
    return namespace + "." + name;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getNamespace() {
    return namespace;
  }

  public void setNamespace(String namespace) {
    this.namespace = namespace;
  }

  public String getSourceCode() {
    return sourceCode;
  }

  public void setSourceCode(String sourceCode) {
    this.sourceCode = sourceCode;
  }

  public int getSloc() {
    return sloc;
  }

  public void setSloc(int sloc) {
    this.sloc = sloc;
  }

  public int getNumOfMethods() {
    return numOfMethods;
  }

  /**
   * Serves both as NOM and as m in the LCOM3 formula, where a value of 1 or less makes LCOM3 0.
   */
  public void setNumOfMethods(int numOfMethods) {
    this.numOfMethods = numOfMethods;
  }

  public int getNumOfPublicMethods() {
    return numOfPublicMethods;
  }

  public void setNumOfPublicMethods(int numOfPublicMethods) {
    this.numOfPublicMethods = numOfPublicMethods;
  }

  public int getNumOfVariables() {
    return numOfVariables;
  }

  /**
   * Serves both as NOA and as the divisor in LCOM3, where 0 makes LCOM3 0.
   */
  public void setNumOfVariables(int numOfVariables) {
    this.numOfVariables = numOfVariables;
  }

  public int getNumOfPublicVariables() {
    return numOfPublicVariables;
  }

  public void setNumOfPublicVariables(int numOfPublicVariables) {
    this.numOfPublicVariables = numOfPublicVariables;
  }

  public int getDit() {
    return dit;
  }

  public void setDit(int dit) {
    this.dit = dit;
  }

  public int getNumberOfChildren() {
    return numberOfChildren;
  }

  public void setNumberOfChildren(int numberOfChildren) {
    this.numberOfChildren = numberOfChildren;
  }

  /**
   * The member types declared in this type's body.
   */
  public int getNumberOfInternalTypes() {
    return numberOfInternalTypes;
  }

  public void setNumberOfInternalTypes(int numberOfInternalTypes) {
    this.numberOfInternalTypes = numberOfInternalTypes;
  }

  public boolean isAbstract() {
    return isAbstract;
  }

  /**
   * A type counts as abstract in getTotalOfAbstractTypesIn when this flag or the interface flag is
   * true.
   */
  public void setAbstract(boolean isAbstract) {
    this.isAbstract = isAbstract;
  }

  public boolean isInterface() {
    return isInterface;
  }

  public void setInterface(boolean isInterface) {
    this.isInterface = isInterface;
  }

  public Set<String> getDependencies() {
    return dependencies;
  }

  public void setDependencies(Set<String> dependencies) {
    // Replacing the set changes FAN-OUT at once, but the internal-dependency count is not
    // recomputed.
    this.dependencies = dependencies;
  }

  /**
   * FAN-OUT: every distinct type referenced.
   */
  public int getFanOut() {
    return dependencies.size();
  }

  /**
   * DEP: the referenced types declared outside the analysed project.
   */
  public int getNumberOfDependencies() {
    // For example, 7 distinct referenced types with 3 internal ones give DEP = 7 - 3 = 4.
    return getFanOut() - numberOfInternalDependencies;
  }

  /**
   * I-DEP: the referenced types declared in the analysed project.
   */
  public int getNumberOfInternalDependencies() {
    return numberOfInternalDependencies;
  }

  public void setNumberOfInternalDependencies(int numberOfInternalDependencies) {
    this.numberOfInternalDependencies = numberOfInternalDependencies;
  }

  public int getNumberOfCyclicDependencies() {
    return numberOfCyclicDependencies;
  }

  public void setNumberOfCyclicDependencies(int numberOfCyclicDependencies) {
    this.numberOfCyclicDependencies = numberOfCyclicDependencies;
  }

  /**
   * The sum of the cyclomatic complexity of this type's methods (WMC).
   */
  public int getTotalCyclo() {
    return totalCyclo;
  }

  public void setTotalCyclo(int totalCyclo) {
    this.totalCyclo = totalCyclo;
  }

  public List<Integer> getFieldAccesses() {
    return fieldAccesses;
  }

  public void setFieldAccesses(List<Integer> fieldAccesses) {
    // LCOM3 divides the sum of these entries by numOfVariables, not by the list's size.
    this.fieldAccesses = fieldAccesses;
  }
}
