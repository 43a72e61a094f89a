package ui.utils;

/**
 * Checks typed options. isNumeric accepts any int, negatives included, and nothing else.
 */
public class OptionValidation {

  private OptionValidation() { }

  public static boolean isNumeric(String option) {
    try {
      Integer.parseInt(option);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }
}
