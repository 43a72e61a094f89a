/*
 * Checks the statistics reported after useDIT selects the DIT series of the fixture's structure.
 * Each test starts from setUp, which builds the structure before selecting the series, and
 * compares one result within a 0.01 delta so that rounded expectations such as 1.49 pass.
 */
package structures.statistics.types;

import fixtures.statistics.StatisticOfTypeFixture;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class StatisticDitOfTypeTest extends StatisticOfTypeFixture {

	@Before
	public void setUp(){
		super.createStructureToTest();
		super.st.useDIT();
	}
	
	@Test
	public void testGetMedian() {
		Assert.assertEquals( 2, super.st.getMedian(), 0.01 );
	
	}

	@Test
	public void testGetAverage() {
		Assert.assertEquals( 2.4, this.st.getAverage(), 0.01 );
	}

	@Test
	public void testGetAmplitude() {
		// Amplitude agrees with max minus min: 5 - 1 = 4.
		Assert.assertEquals( 4, this.st.getAmplitude(), 0.01 );
	}

	@Test
	public void testGetFirstQuartile() {
		Assert.assertEquals( 1, this.st.getFirstQuartile(), 0.01 );
	}

	@Test
	public void testGetThirdQuartile() {
		Assert.assertEquals( 4, this.st.getThirdQuartile(), 0.01 );
	}

	@Test
	public void testGetMinValue() {
		Assert.assertEquals( 1, this.st.getMinValue(), 0.01 );
	}

	@Test
	public void testGetMaxValue() {
		Assert.assertEquals( 5, this.st.getMaxValue(), 0.01 );
	}

	@Test
	public void testGetLowerFence() {
		// The lower fence agrees with Q1 - 1.5 * IQR: 1 - 4.5 = -3.5; the upper one is 4 + 4.5 =
		// 8.5.
		Assert.assertEquals( -3.5, this.st.getLowerFence(), 0.01);
	}

	@Test
	public void testGetUpperFence() {
		Assert.assertEquals( 8.5, this.st.getUpperFence(), 0.01);
	}

	@Test
	public void testGetStandardDeviation() {
		Assert.assertEquals( 1.49, this.st.getStandardDeviation(), 0.01 );
	}

	@Test
	public void testGetInterQuartileRange() {
		// IQR is Q3 - Q1: 4 - 1.
		Assert.assertEquals( 3, this.st.getInterQuartileRange(), 0.01 );
	}

}
