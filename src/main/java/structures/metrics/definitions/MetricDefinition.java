/*
 * Plain holder for one metric: token, acronym and name are fixed by the constructor, while
 * description and max have setters and can be replaced later.
 */
package structures.metrics.definitions;

/**
 * One metric with its threshold (max). The description quotes the max, so both change together.
 */
public class MetricDefinition {

  private MetricToken token;
  private String acronym;
  private String name;
  private String description;
  private double max;

  public MetricDefinition(MetricToken token, String acronym, String name, String description, double max) {
    this.token = token;
    this.acronym = acronym;
    this.name = name;
    this.description = description;
    this.max = max;
  }

  public MetricToken getToken() {
    return token;
  }

  public String getAcronym() {
    return acronym;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public double getMax() {
    return max;
  }

  /**
   * Only the number is stored; the description text is left unchanged, so a caller raising or
   * lowering the threshold must also call setDescription to keep the quoted value in step.
   */
  public void setMax(double max) {
    this.max = max;
  }
}
