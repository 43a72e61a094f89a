/*
 * Checks that OptionValidation.isNumeric accepts a string made of a digit and rejects one made of
 * a letter.
 */
package utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import ui.utils.OptionValidation;

public class OptionValidationTest {
    @Test
    public void testValidOption() {
        assertTrue(OptionValidation.isNumeric("1"));
    }

    @Test
    public void testInvalidOption() {
        assertFalse(OptionValidation.isNumeric("x"));
    }
	
}
