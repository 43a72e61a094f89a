/*
 * Supplies the fixed '#' comment blocks and the profile name and description property lines used
 * as text of the generated configuration file, each built by joining its lines with newline
 * characters.
 */
package ui.utils;

import analysis.config.ProfileConfig;

public class CommentsFile {

  private static final String NEW_LINE = "\n";

  /**
   * Private constructor prevents instantiation; every member is static.
   */
  private CommentsFile() {

  }

  /**
   * The last element adds its own newline, so the block ends with '#' followed by a line break.
   */
  public static String getDefaultCommentHeader() {
    return String.join("\n", "#",
        "#           DRTools-Code-Health Config File", 
        "#", 
        "#  This file contains all information (metric thresholds, criteria) used", 
        "#" + "\n");
  }

  /**
   * Section headers end on '#' without a trailing newline, so the caller has to add a line break
   * before the next content.
   */
  public static String getDefaultCommentImportanceHeader() {
    return String.join("\n", "#", 
        "# -- Importance, used to smells ranking", 
        "#");
  }

  /**
   * Builds property lines from ProfileConfig; the final "\n" element makes the text end with two
   * newlines, leaving a blank line after the description.
   */
  public static String getDescription() {
    return String.join("\n", "profile.name=" + ProfileConfig.getName(), 
        "profile.description=" + ProfileConfig.getDescription() , 
        "\n");
  }

  public static String getDefaultCommentInterventionHeader() {
    return String.join("\n", "#", 
        "# -- Intervention, used to smells ranking", 
        "#");
  }

  public static String getDefaultCommentQualityImpactHeader() {
    return String.join("\n", "#", 
        "# -- Quality Impact, used to set weight on quality attributes", 
        "#");
  }

  public static String getDefaultCommentQualityAttributeHeader() {
    return String.join("\n", "#", 
        "# -- Quality Attributes, linked to smells and describing its impact", 
        "#    Parameters: CRITICAL, HIGH, NORMAL, and LOW",
        "#");
  }

  public static String getDefaultCommentMetricHeader() {
    return String.join("\n", "#", 
        "# -- Metric values, used in smell heuristics detection", 
        "#");
  }

  /**
   * Same top lines as the default header; only the last line differs, naming the threshold source
   * and ending with one newline.
   */
  public static String getHighThresholdCommentHeader() {
    return String.join("\n", "#",
        "#           DRTools-Code-Health Config File", 
        "#", 
        "#  This file contains all information (metric thresholds, criteria) used", 
        "#          (metric average + standard deviation) " + NEW_LINE);
  }

  /**
   * Outlier variant of the threshold header; only the last line differs.
   */
  public static String getOutlierCommentHeader() {
    return String.join("\n", "#",
        "#           DRTools-Code-Health Config File", 
        "#", 
        "#  This file contains all information (metric thresholds, criteria) used", 
        "#          (upper fence/outlier) " + NEW_LINE);
  }

  public static String getDefinedByUserCommentHeader() {
    return String.join("\n", "#",
        "#           DRTools-Code-Health Config File", 
        "#", 
        "#  This file contains all information (metric thresholds, criteria) used", 
        "#          (defined by user - custom config file) " + NEW_LINE);
  }  

  /**
   * Like the other section headers, it ends without a newline.
   */
  public static String getSmellConfigHeader() {
    return String.join("\n", "#",
        "# -- List of Smells, including importance and intervention parameters",
        "#     Importance parameters: CRITICAL, HIGH, NORMAL, LOW ",
        "#     Intervention parameters: IMMEDIATE, NORMAL, PLANNED, LOW ");
  }

}
