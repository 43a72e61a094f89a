/*
 * Checks that the statistics structure built by the fixture, once switched to CDEP values, reports
 * the expected summary figures. Every assertion compares doubles with a tolerance of 0.01, so a
 * computed value passes if it is within 0.01 of the expected one.
 */
package structures.statistics.types;

import fixtures.statistics.StatisticOfTypeFixture;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class StatisticCdepOfTypeTest extends StatisticOfTypeFixture {

	@Before
	public void setUp(){
		// JUnit runs this before every test, so each assertion sees a freshly built structure with
		// CDEP selected.
		this.createStructureToTest();
		super.st.useCDEP(); 
	}
	
	@Test
	public void testGetMedian() {
		// The median, first quartile and minimum all equal 0, so the lower half of the CDEP values
		// sits at zero.
		Assert.assertEquals( 0, super.st.getMedian(), 0.01 );
	}

	@Test
	public void testGetAverage() {
		Assert.assertEquals( 0.6, this.st.getAverage(), 0.01 );
	}

	@Test
	public void testGetAmplitude() {
		// Amplitude is max minus min: 2 - 0 = 2.
		Assert.assertEquals( 2, this.st.getAmplitude(), 0.01 );
	}

	@Test
	public void testGetFirstQuartile() {
		Assert.assertEquals( 0, this.st.getFirstQuartile(), 0.01 );
	}

	@Test
	public void testGetThirdQuartile() {
		// Because Q1 is 0, this 1.5 also sets the IQR and both fence values asserted above.
		Assert.assertEquals( 1.5, this.st.getThirdQuartile(), 0.01 );
	}

	@Test
	public void testGetMinValue() {
		Assert.assertEquals( 0, this.st.getMinValue(), 0.01 );
	}

	@Test
	public void testGetMaxValue() {
		Assert.assertEquals( 2, this.st.getMaxValue(), 0.01 );
	}

	@Test
	public void testGetLowerFence() {
		// Q1 minus 1.5 times the IQR: 0 - 1.5 * 1.5 = -2.25.
		Assert.assertEquals( -2.25, this.st.getLowerFence(), 0.01);
	}

	@Test
	public void testGetUpperFence() {
		// Q3 plus 1.5 times the IQR: 1.5 + 2.25 = 3.75.
		Assert.assertEquals( 3.75, this.st.getUpperFence(), 0.01);
	}

	@Test
	public void testGetStandardDeviation() {
		Assert.assertEquals( 0.8, this.st.getStandardDeviation(), 0.01 );
	}

	@Test
	public void testGetInterQuartileRange() {
		// Q3 minus Q1: 1.5 - 0 = 1.5.
		Assert.assertEquals( 1.5, this.st.getInterQuartileRange(), 0.01 );
	}

}
