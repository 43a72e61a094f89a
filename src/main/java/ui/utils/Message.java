/*
 * Wraps text in ANSI color codes through JColor for console output, with a fixed color for each
 * message kind and threshold-based colors for scores. cdiCodeHealth colors by a row's position
 * rather than its value, using static counters that defineNumberElements resets before each
 * listing.
 */
package ui.utils;

import com.diogonunes.jcolor.Ansi;
import com.diogonunes.jcolor.Attribute;

import utils.strings.StringFormat;

/*
 *  Responsible to format and decorate console messages
 *  
 *  It is using an external library
 *  API JColor
 */
public class Message {

  /**
   * Rows colored so far by cdiCodeHealth, shared by all callers because it is static.
   */
  private static int increment = 0;
  private static int numberElements;
  
  private static final double QUARTIL_3th = 75;
  private static final double MEDIAN = 50;
  

  public static void defineNumberElements(int number) {
    increment = 0;
    numberElements = number;
  }
  
  private static void increment() {
    increment++;
  }
  
  /**
   * Uses integer arithmetic before widening to double: with 4 elements, calls 1 to 4 give 75, 50,
   * 25 and 0. numberElements must be positive, or the division throws ArithmeticException.
   */
  private static double percent() {
    return 100 - (increment * 100 / numberElements);
  }

  // formatting help based on colors
  public static String error(String message) {
    return Ansi.colorize(message, Attribute.RED_TEXT());
  }

  public static String command(String word) {
    return Ansi.colorize(word, Attribute.GREEN_TEXT());
  }

  public static String hightlightText(String word) {
    return Ansi.colorize(word, Attribute.BRIGHT_CYAN_TEXT());
  }

  public static String text(String word) {
    return Ansi.colorize(word, Attribute.WHITE_TEXT());
  }

  public static String highlight(String word) {
    return Ansi.colorize(word, Attribute.YELLOW_TEXT());
  }

  public static String title(String word) {
    return Ansi.colorize(word, Attribute.BRIGHT_BLUE_TEXT());
  }

  /**
   * A value of 7 or more is red, 4.5 up to 7 is yellow, and anything lower is green; for example,
   * 5.2 is yellow.
   */
  public static String valueCodeHealth(double value) {
    Attribute colorToShow = Attribute.GREEN_TEXT();
    
    if (value >= 7)
      colorToShow = Attribute.RED_TEXT();
    
    if(value >= 4.5 && value < 7) 
      colorToShow = Attribute.YELLOW_TEXT();
    
    return Ansi.colorize(StringFormat.limitNumber(value), colorToShow);
  }

  // highlighting CDI value
  public static String cdiCodeHealth(double value) {
    // Counts first, so after defineNumberElements(4) the first row scores 75 and is red, the
    // second scores 50 and is yellow, and later rows are green.
    increment();
    Attribute colorToShow = Attribute.GREEN_TEXT();
    
    if (percent() >= QUARTIL_3th)
      colorToShow = Attribute.RED_TEXT();
    
    if (percent() >= MEDIAN && percent() < QUARTIL_3th)
      colorToShow = Attribute.YELLOW_TEXT();
    
    return Ansi.colorize(StringFormat.limitNumber(value), colorToShow);
  }

}
