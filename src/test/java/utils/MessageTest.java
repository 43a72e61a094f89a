/*
 * Checks that Message wraps text in an ANSI color escape sequence and ends it with the reset
 * sequence \033[0m. It also checks that valueCodeHealth prints three decimals with a comma
 * separator and colors the number by size: 8.0 in red, 5.0 and 5.5 in yellow, 3.5 in green.
 */
package utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ui.utils.Message;

public class MessageTest {

	@Test
	public void testMessageError() {
		// Code 31 is red; the other tests use 32 green, 33 yellow, 96 bright cyan, 37 white and 94
		// bright blue.
		assertEquals("\033[31merror\033[0m", Message.error("error"));
	}

	@Test
	public void testMessageCommand() {
		assertEquals("\033[32mcommand\033[0m", Message.command("command"));
	}

	@Test
	public void testMessageHighlight() {
		assertEquals("\033[33mhighlight\033[0m", Message.highlight("highlight"));
	}

	@Test
	public void testMessageHighlightText() {
		assertEquals("\033[96mhighlight text\033[0m", Message.hightlightText("highlight text"));
	}

	@Test
	public void testMessageText() {
		assertEquals("\033[37mtext\033[0m", Message.text("text"));
	}

	@Test
	public void testMessageTitle() {
		assertEquals("\033[94mtitle\033[0m", Message.title("title"));
	}
	
	@Test
	public void testValueCodeHealthRed() {
		assertEquals("\033[31m8,000\033[0m", Message.valueCodeHealth(8.0));
	}
	
	@Test
	public void testValueCodeHealthYellow() {
		assertEquals("\033[33m5,500\033[0m", Message.valueCodeHealth(5.5));
	}
	
	@Test
	public void testValueCodeHealthGreen() {
		assertEquals("\033[32m3,500\033[0m", Message.valueCodeHealth(3.5));
	}
	
	@Test
	public void testcdiCodeHealthGreen() {
		assertEquals("\033[32m3,500\033[0m", Message.valueCodeHealth(3.5));
	}
	
	@Test
	public void testcdiCodeHealthOtherValues() {
		// Sets the element count to 10 first, so the thresholds are checked after that call; the
		// loop asserts only when the index is 5 or 8.
		Message.defineNumberElements(10);
		for (int indx = 0; indx < 10; indx++) {
			if (indx == 5)
				assertEquals("\033[33m5,000\033[0m", Message.valueCodeHealth(5.0));
			if (indx == 8)
				assertEquals("\033[31m8,000\033[0m", Message.valueCodeHealth(8.0));
		}
	}
	
}
