/*
 * Rescales a list of doubles linearly into the range [1, 10] and keeps both the input and the
 * result in static fields. from stores the list and computes the scaled list at once, so it must
 * be called before getNormalizedValues; each call replaces the previous result. min and max read
 * the stored list and give 1 when it is empty.
 */
package utils.calc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Normalization {
  
  private static List<Double> values;
  private static List<Double> normalizedValues;
  
  private Normalization() { }
  
  public static void from(List<Double> valuesToNormalize) {
    values = valuesToNormalize;
    normalizedValues = new ArrayList<>();
    normalize();
  }
  
  public static double min() {
    if (values.size() == 0)
      return 1;
    return Collections.min(values);
  }
  
  public static double max() {
    if (values.size() == 0)
      return 1;
    return Collections.max(values);
  }
  
  // Scales each value linearly into the range [1, 10]
  private static void normalize() {
      if (values.size() == 1) { 
        normalizedValues.add(10.0);     
        return;  
      }
      // When all values are equal the spread is zero, so 1 is used instead to avoid dividing by
      // zero; every value then maps to 1.
      double deltaMaxMin = max() - min() <= 0 ? 1 : max() - min();  
      for (Double value : values) {
        // Example: for 5.35, 5.278 and 4.933 the minimum is 4.933 and the spread is 0.417, so
        // 5.278 gives 1 + 0.345 * 9 / 0.417 ≈ 8.446.
        double normalizedValue = 1 + (((value - min()) * 9) / deltaMaxMin);
        normalizedValues.add(normalizedValue);
      }
  }
  
  public static List<Double> getNormalizedValues() {
    return normalizedValues;
  }
  
}
