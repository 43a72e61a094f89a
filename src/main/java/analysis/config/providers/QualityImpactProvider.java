/*
 * Maps the four quality.impact.* configuration keys to QualityImpact constants and reads or
 * updates the numeric weight each one carries. loadInfo must be called first to build the map;
 * convertToString then emits one key=weight line per entry, in insertion order from critical to
 * low.
 */
package analysis.config.providers;

import java.util.LinkedHashMap;
import java.util.Map;

import structures.criteria.QualityImpact;

import ui.utils.CommentsFile;

public class QualityImpactProvider{
  private static Map<String,QualityImpact> reference;
  
  private QualityImpactProvider() {}
  
  public static void loadInfo() {
    reference = new LinkedHashMap<>();
    load();
  }
  
  private static void load() {
   reference.put("quality.impact.critical",QualityImpact.CRITICAL);
   reference.put("quality.impact.high",QualityImpact.HIGH);
   reference.put("quality.impact.normal",QualityImpact.NORMAL);
   reference.put("quality.impact.low",QualityImpact.LOW);
  }
  
  public static String[] getKeys() {
    return reference.keySet().toArray( new String[reference.size()]);
  }

  public static QualityImpact getQualityImpact(String property) {
    return reference.get(property);
  }

  /**
   * The weight is set on the QualityImpact object itself, so every holder of that constant sees
   * it; an unknown key throws NullPointerException.
   */
  public static void setWeight(String property, double value) {
    reference.get(property).setWeight(value);
  }
  
  public static double getWeight(String property) {
    return reference.get(property).getWeight();
  }
  
  public static Map<String, QualityImpact> getReference() {
    return reference;
  }
  
  public static String convertToString() {
    StringBuilder sb = new StringBuilder();
    sb.append(CommentsFile.getDefaultCommentQualityImpactHeader());
    sb.append("\n");

    for (String qi : getReference().keySet()) {
      // The double is concatenated as text, e.g. quality.impact.low=0.5 or
      // quality.impact.critical=3.0.
      sb.append(qi+"="+getWeight(qi)+"\n");
    }
    sb.append("\n");
    return sb.toString();
  }
}
