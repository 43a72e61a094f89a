/*
 * Covers three cases for Normalization: distinct values spread over [1, 10], a single value that
 * becomes 10, and identical values that all become 1. setUp creates a new list for each test
 * because Normalization keeps a reference to the list it was given.
 */
package utils.calc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class NormalizationTest {

	private List<Double> values;

	@Before
	public void setUp() {
		values = new ArrayList<Double>();
	}

	@Test
	public void testNormalization() {
		values.add(5.35);
		values.add(5.278);
		values.add(4.933);
		Normalization.from(values);
		// The largest value, 5.35, maps to 10 and the smallest, 4.933, maps to 1; the middle value
		// lands in between.
		assertArrayEquals(List.of(10.0, 8.446043165467625, 1.0).toArray(), Normalization.getNormalizedValues().toArray());
	}

	@Test
	public void testNormalizationWithOneElement() {
		values.add(9.44);
		Normalization.from(values);
		assertEquals(1, values.size());
		assertArrayEquals(List.of(10.0).toArray(), Normalization.getNormalizedValues().toArray());
	}

	@Test
	public void testNormalizationWithSameValuesElements() {
		values.add(9.44);
		values.add(9.44);
		values.add(9.44);
		Normalization.from(values);
		assertEquals(3, values.size());
		// The spread of zero is replaced by 1, so each value maps to 1 + 0.
		assertArrayEquals(List.of(1.0, 1.0, 1.0).toArray(), Normalization.getNormalizedValues().toArray());
	}

}
