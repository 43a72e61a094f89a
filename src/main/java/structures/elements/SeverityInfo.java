/*
 * Pairs a metric token with the value measured for it, as one entry of the severity list a smell
 * element records.
 */
package structures.elements;

import structures.metrics.definitions.MetricToken;

public class SeverityInfo {

  private MetricToken token;
  private double value;

  public SeverityInfo(MetricToken token, double value) {
    this.token = token;
    this.value = value;
  }

  public MetricToken getToken() {
    return token;
  }

  public double getValue() {
    return value;
  }
}
