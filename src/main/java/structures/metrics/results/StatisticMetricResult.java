/*
 * Computes every statistic once in the constructor from a sorted copy of the values, then serves
 * them from fields. IQR, fences and amplitude are worked out on each call from those stored
 * fields.
 */
package structures.metrics.results;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import utils.calc.StatisticalAnalysis;

/**
 * The statistics of one metric over a list of values, under the metric's acronym.
 */
public class StatisticMetricResult {

  private String acronym;
  private double firstQuartile;
  private double thirdQuartile;
  private double average;
  private double median;
  private double minValue;
  private double maxValue;
  private double standardDeviation;

  public StatisticMetricResult(String acronym, List<Double> values) {
    this.acronym = acronym;
    // Sorting a copy leaves the caller's list in its own order; each StatisticalAnalysis call
    // receives the sorted copy.
    List<Double> sorted = new ArrayList<Double>(values);
    Collections.sort(sorted);
    StatisticalAnalysis sa = new StatisticalAnalysis();
    firstQuartile = sa.firstQuartile(sorted);
    thirdQuartile = sa.thirdQuartile(sorted);
    average = sa.average(sorted);
    median = sa.median(sorted);
    standardDeviation = sa.standardDeviation(sorted);
    // An empty list leaves min and max at 0.0, so the amplitude is 0.
    if (!sorted.isEmpty()) {
      minValue = sorted.get(0);
      maxValue = sorted.get(sorted.size() - 1);
    }
  }

  public String getAcronym() {
    return acronym;
  }

  public double getFirstQuartile() {
    return firstQuartile;
  }

  public double getThirdQuartile() {
    return thirdQuartile;
  }

  public double getAverage() {
    return average;
  }

  public double getMedian() {
    return median;
  }

  public double getMinValue() {
    return minValue;
  }

  public double getMaxValue() {
    return maxValue;
  }

  /**
   * Max - min.
   */
  public double getAmplitude() {
    return maxValue - minValue;
  }

  public double getStandardDeviation() {
    return standardDeviation;
  }

  /**
   * IQR = Q3 - Q1.
   */
  public double getInterQuartileRange() {
    return thirdQuartile - firstQuartile;
  }

  /**
   * Q1 - 1.5 IQR.
   */
  public double getLowerFence() {
    return firstQuartile - 1.5 * getInterQuartileRange();
  }

  /**
   * Q3 + 1.5 IQR.
   */
  public double getUpperFence() {
    // For example, Q1 = 2 and Q3 = 6 give IQR 4, a lower fence of 2 - 6 = -4 and an upper fence of
    // 6 + 6 = 12.
    return thirdQuartile + 1.5 * getInterQuartileRange();
  }
}
