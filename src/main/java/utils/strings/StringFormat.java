package utils.strings;

/**
 * Text helpers for the console and file outputs. Numbers follow the default locale, so in pt-BR
 * limitNumber(8) gives "8,000".
 */
public class StringFormat {

  private StringFormat() { }

  /**
   * Right-pads with spaces to the width; longer text comes back unchanged. ANSI codes count
   * toward the width.
   */
  public static String pad(String text, int width) {
    return String.format("%-" + width + "s", text);
  }

  /**
   * part/total*100 with two decimals and "%". A total of 0 gives "NaN%" or "Infinity%".
   */
  public static String percent(double part, double total) {
    return String.format("%.2f%%", part / total * 100);
  }

  public static String limitNumber(double value) {
    return String.format("%.3f", value);
  }

  public static String limit(double value) {
    return String.format("%.2f", value);
  }
}
