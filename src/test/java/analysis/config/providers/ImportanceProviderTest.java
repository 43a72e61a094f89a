/*
 * Checks ImportanceProvider's key lookup, weight reads and writes, and text rendering against
 * weights of 4, 2, 1 and 0.5 from critical down to low.
 */
package analysis.config.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.BeforeClass;
import org.junit.Test;

import structures.criteria.Importance;

public class ImportanceProviderTest {

	/**
	 * Runs once, so all tests share the same static map and weights.
	 */
	@BeforeClass
	public static void setUp() {
		ImportanceProvider.loadInfo();
	}
	
	@Test
	public void testGetReference() {
		assertEquals(4, ImportanceProvider.getReference().size());
	}
	
	@Test
	public void testGetImportance() {
		assertEquals(Importance.CRITICAL, ImportanceProvider.getImportance("importance.critical"));
	}
	
	@Test
	public void testGetImportanceFail() {
		assertNull(ImportanceProvider.getImportance("importance.test"));
	}
	
	@Test
	public void testGetWeight() {
		assertEquals(4, ImportanceProvider.getWeight("importance.critical"), 0.01);
	}
	
	@Test
	public void testSetWeightOk() {
		assertEquals(4, ImportanceProvider.getWeight("importance.critical"), 0.01);
		ImportanceProvider.setWeight("importance.critical", 5.0);
		assertEquals(5.0, ImportanceProvider.getWeight("importance.critical"), 0.01);
		// Restores the original weight so tests that read 4.0 still pass whatever order they run
		// in.
		ImportanceProvider.setWeight("importance.critical", 4.0);
	}
	
	@Test
	public void testConvertToString() {
		assertEquals(textConverted(), ImportanceProvider.convertToString());
	}
	
	private String textConverted() {
		// The header from CommentsFile is expected to be three lines. The last element's extra
		// newlines match the last value line's newline and the closing blank line.
		return String.join("\n", "#", "# -- Importance, used to smells ranking", "#",
				"importance.critical=4.0", "importance.high=2.0", "importance.normal=1.0", "importance.low=0.5\n\n");
	}
}
