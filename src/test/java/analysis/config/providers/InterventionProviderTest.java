/*
 * Checks InterventionProvider's key lookup, weight reads and writes, and properties text,
 * expecting weights 4.0, 2.0, 1.0 and 0.5 from immediate down to low.
 */
package analysis.config.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import structures.criteria.Intervention;

public class InterventionProviderTest {

	/**
	 * Loaded once for the class, so every test reads and changes the same static state.
	 */
	@BeforeClass
	public static void setUp() {
		InterventionProvider.loadInfo();
	}

	@Test
	public void testGetReference() {
		assertEquals(4, InterventionProvider.getReference().size());
	}

	@Test
	public void testGetIntervention() {
		assertEquals(Intervention.IMMEDIATE, InterventionProvider.getIntervention("intervention.immediate"));
	}

	@Test
	public void testGetInterventionFail() {
		assertNull(InterventionProvider.getIntervention("intervention.test"));
	}

	@Test
	public void testGetWeight() {
		assertEquals(4.0, InterventionProvider.getWeight("intervention.immediate"), 0.01);
	}

	@Test
	public void testSetWeightOk() {
		assertEquals(4.0, InterventionProvider.getWeight("intervention.immediate"), 0.01);
		InterventionProvider.setWeight("intervention.immediate", 5.0);
		assertEquals(5.0, InterventionProvider.getWeight("intervention.immediate"), 0.01);
		// Puts 4.0 back so later tests, including the text check, see the default weight.
		InterventionProvider.setWeight("intervention.immediate", 4.0);
	}

	@Test
	public void testConvertToString() {
		assertEquals(textConverted(), InterventionProvider.convertToString());
	}
	
	private String textConverted() {
		// String.join adds newlines only between parts, so the trailing \n\n on the last part
		// stands for the last value line's newline plus the closing blank line.
		return String.join("\n", "#", "# -- Intervention, used to smells ranking", "#",
				"intervention.immediate=4.0", "intervention.planned=2.0", "intervention.normal=1.0",
				"intervention.low=0.5\n\n");
	}

}
