/*
 * Checks the summary statistics that the fixture's structure gives after it is switched to NPA
 * values, each compared within a 0.01 tolerance.
 */
package structures.statistics.types;

import fixtures.statistics.StatisticOfTypeFixture;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class StatisticNpaOfTypeTest extends StatisticOfTypeFixture {
	
	@Before
	public void setUp() {
		// The fixture builds st, and then useNPA chooses which metric each test reads.
		createStructureToTest();
		st.useNPA();
	}

	@Test
	public void testGetMedian() {
		Assert.assertEquals(0.0, st.getMedian(), 0.01);
	}

	@Test
	public void testGetAverage() {
		Assert.assertEquals(1.4, st.getAverage(), 0.01);
	}

	@Test
	public void testGetAmplitude() {
		// Amplitude is max minus min: 5.0 - 0.0.
		Assert.assertEquals(5.0, st.getAmplitude(), 0.01);
	}
	
	@Test
	public void testGetFirstQuartile() {
		Assert.assertEquals(0.00, st.getFirstQuartile(), 0.01);
	}
	
	@Test
	public void testGetThirdQuartile() {
		Assert.assertEquals(3.50, st.getThirdQuartile(), 0.01);
	}
	
	@Test
	public void testGetMinValue() {
		Assert.assertEquals(0.00, st.getMinValue(), 0.01);
	}
	
	@Test
	public void testGetMaxValue() {
		Assert.assertEquals(5.00, st.getMaxValue(), 0.01);
	}
	
	@Test
	public void testGetLowerFence() {
		// With IQR = 3.5 - 0.0 = 3.5, 1.5 * 3.5 = 5.25, so the lower fence is 0.0 - 5.25 and the
		// upper fence is 3.5 + 5.25 = 8.75.
		Assert.assertEquals(-5.25, st.getLowerFence(), 0.01);
	}
	
	@Test
	public void testGetUpperFence() {
		Assert.assertEquals(8.75, st.getUpperFence(), 0.01);
	}
	
	@Test
	public void testGetStandardDeviation() {
		Assert.assertEquals(1.95, st.getStandardDeviation(), 0.01);
	}
	
	@Test
	public void testGetInterQuartileRange() {
		Assert.assertEquals(3.5, st.getInterQuartileRange(), 0.01);
	}
	
	
}
