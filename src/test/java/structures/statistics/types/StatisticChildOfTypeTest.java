/*
 * Checks the statistics the fixture's structure reports once useCHILD selects its CHILD series.
 * JUnit runs setUp before every test, which rebuilds through createStructureToTest and then
 * switches to CHILD, so each assertion reads only that series and no selection carries over
 * between tests.
 */
package structures.statistics.types;

import fixtures.statistics.StatisticOfTypeFixture;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class StatisticChildOfTypeTest extends StatisticOfTypeFixture {

	@Before
	public void setUp(){
		this.createStructureToTest();
		super.st.useCHILD(); 
	}
	
	@Test
	public void testGetMedian() {
		Assert.assertEquals( 2, super.st.getMedian(), 0.01 );
	}

	@Test
	public void testGetAverage() {
		Assert.assertEquals( 3, this.st.getAverage(), 0.01 );
	}

	@Test 
	public void testGetAmplitude() {
		// Amplitude agrees with max minus min: 10 - 0 = 10.
		Assert.assertEquals( 10, this.st.getAmplitude(), 0.01 );
	}

	@Test
	public void testGetFirstQuartile() {
		Assert.assertEquals( 0.5, this.st.getFirstQuartile(), 0.01 );
	}

	@Test
	public void testGetThirdQuartile() {
		Assert.assertEquals( 6, this.st.getThirdQuartile(), 0.01 );
	}

	@Test
	public void testGetMinValue() {
		Assert.assertEquals( 0, this.st.getMinValue(), 0.01 );
	}

	@Test
	public void testGetMaxValue() {
		Assert.assertEquals( 10, this.st.getMaxValue(), 0.01 );
	}

	@Test
	public void testGetLowerFence() {
		// The expected fence agrees with Q1 - 1.5 * IQR: 0.5 - 1.5 * 5.5 = -7.75; the upper fence
		// is 6 + 8.25 = 14.25.
		Assert.assertEquals( -7.75, this.st.getLowerFence(), 0.01);
	}

	@Test
	public void testGetUpperFence() {
		Assert.assertEquals( 14.25, this.st.getUpperFence(), 0.01);
	}

	@Test
	public void testGetStandardDeviation() {
		// The 0.01 delta lets a rounded expected deviation such as 3.57 pass.
		Assert.assertEquals( 3.57, this.st.getStandardDeviation(), 0.01 );
	}

	@Test
	public void testGetInterQuartileRange() {
		// 5.5 is the third quartile minus the first: 6 - 0.5.
		Assert.assertEquals( 5.5, this.st.getInterQuartileRange(), 0.01 );
	}

}
