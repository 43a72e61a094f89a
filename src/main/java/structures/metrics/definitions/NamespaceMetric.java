/*
 * Plain holder of one namespace's name and its NOC and NAC counts; the counts stay 0 until set.
 */
package structures.metrics.definitions;

/**
 * Metrics of one namespace (package), keyed by its name.
 */
public class NamespaceMetric {

  private String name;
  private int numOfTypes;
  /**
   * Read directly as the NAC value in the namespace statistics.
   */
  private int numOfAbstractTypes;

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getNumOfTypes() {
    return numOfTypes;
  }

  public void setNumOfTypes(int numOfTypes) {
    this.numOfTypes = numOfTypes;
  }

  public int getNumOfAbstractTypes() {
    return numOfAbstractTypes;
  }

  public void setNumOfAbstractTypes(int numOfAbstractTypes) {
    this.numOfAbstractTypes = numOfAbstractTypes;
  }
}
