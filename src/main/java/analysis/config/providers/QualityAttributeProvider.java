/*
 * Holds a static lookup from quality.attribute.* configuration keys to QualityAttribute constants,
 * plus a table that turns impact names such as "HIGH" into QualityImpact values. loadInfo must run
 * before any other method because it creates both maps, and calling it again replaces them.
 * Lookups, impact updates and the text export all read these same maps, so a change made through
 * setWeight shows up in later getImpact and convertToString calls.
 */
package analysis.config.providers;

import java.util.LinkedHashMap;
import java.util.Map;

import structures.criteria.QualityAttribute;
import structures.criteria.QualityImpact;

import ui.utils.CommentsFile;

public class QualityAttributeProvider {
  /**
   * LinkedHashMap keeps insertion order, which fixes the order of getKeys and of the exported
   * lines.
   */
  private static Map<String,QualityAttribute> reference;
  private static Map<String, QualityImpact> qiMap; 

  private QualityAttributeProvider() {}
  
  public static void loadInfo() {
    reference = new LinkedHashMap<>();
    qiMap = new LinkedHashMap<>();
    load();
  }
  
  private static void load() {
    reference.put("quality.attribute.cohesion",QualityAttribute.COHESION);
    reference.put("quality.attribute.complexity",QualityAttribute.COMPLEXITY);
    reference.put("quality.attribute.coupling",QualityAttribute.COUPLING);
    reference.put("quality.attribute.encapsulation",QualityAttribute.ENCAPSULATION);
    reference.put("quality.attribute.inheritance",QualityAttribute.INHERITANCE);
    reference.put("quality.attribute.maintainability",QualityAttribute.MAINTAINABILITY);
    reference.put("quality.attribute.modularity",QualityAttribute.MODULARITY);
    reference.put("quality.attribute.testability",QualityAttribute.TESTABILITY);
    reference.put("quality.attribute.understandability",QualityAttribute.UNDERSTANDABILITY);
    
    qiMap.put("HIGH", QualityImpact.HIGH);
    qiMap.put("CRITICAL", QualityImpact.CRITICAL);
    qiMap.put("NORMAL", QualityImpact.NORMAL);
    qiMap.put("LOW", QualityImpact.LOW);
  }

  public static QualityAttribute getQualityAttribute(String property) {
    return reference.get(property);
  }

  /**
   * The value must match a qiMap key exactly, e.g. "HIGH"; "high" passes null to setImpact, and a
   * key not in reference throws NullPointerException.
   */
  public static void setWeight(String property, String value) {
    reference.get(property).setImpact(qiMap.get(value));
  }

  public static QualityImpact getImpact(String property) {
    // Throws NullPointerException for an unknown key, unlike getQualityAttribute, which returns
    // null.
    return reference.get(property).getImpact();
  }

  public static Map<String, QualityAttribute> getReference() {
    return reference;
  }
  
  public static String[] getKeys() {
    // Returns a new array of the keys in load order.
    return reference.keySet().toArray( new String[reference.size()]);
  }
  
  public static String convertToString() {
    StringBuilder sb = new StringBuilder();
    sb.append(CommentsFile.getDefaultCommentQualityAttributeHeader());
    sb.append("\n");
    
    for (String qa : getReference().keySet()) {
      // Gives lines such as quality.attribute.cohesion=HIGH; the blank line appended after the
      // loop closes the block.
      sb.append(qa+"="+getImpact(qa).name()+"\n");
    }
    sb.append("\n");
    return sb.toString();
  }
}
