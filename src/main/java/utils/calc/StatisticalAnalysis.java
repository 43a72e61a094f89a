package utils.calc;

import java.util.List;

/**
 * Descriptive statistics of a list of values sorted in ascending order. An empty list gives 0.
 */
public class StatisticalAnalysis {

  public double average(List<Double> values) {
    if (values.isEmpty())
      return 0;
    double sum = 0;
    for (double value : values)
      sum += value;
    return sum / values.size();
  }

  public double median(List<Double> values) {
    int size = values.size();
    if (size == 0)
      return 0;
    if (size % 2 == 1)
      return values.get(size / 2);
    return (values.get(size / 2 - 1) + values.get(size / 2)) / 2;
  }

  /**
   * The median of the lower half, without the median when the size is odd.
   */
  public double firstQuartile(List<Double> values) {
    if (values.size() == 1)
      return values.get(0);
    return median(values.subList(0, values.size() / 2));
  }

  /**
   * The median of the upper half, without the median when the size is odd.
   */
  public double thirdQuartile(List<Double> values) {
    if (values.size() == 1)
      return values.get(0);
    return median(values.subList((values.size() + 1) / 2, values.size()));
  }

  /**
   * The population standard deviation.
   */
  public double standardDeviation(List<Double> values) {
    if (values.isEmpty())
      return 0;
    double average = average(values);
    double sum = 0;
    for (double value : values)
      sum += (value - average) * (value - average);
    return Math.sqrt(sum / values.size());
  }
}
