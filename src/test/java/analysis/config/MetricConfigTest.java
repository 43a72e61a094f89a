/*
 * Checks MetricConfig after config(): a known token's maximum, the value for an unmatched token,
 * and the list size.
 */
package analysis.config;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import structures.metrics.definitions.MetricToken;

public class MetricConfigTest {

    @Before
    public void setUp(){
        SystemConfig.setUsingFakeDateTime(true);
        MetricConfig.config();
    }

    @Test
    public void testSomeValidThreshold(){
        assertEquals(500.0, MetricConfig.getValue(MetricToken.SLOC), 0.01);
    }

    @Test
    public void testSomeInvalidThreshold(){
        // Expects 1.0, which is also getValue's result when no definition carries the token.
        assertEquals(1.0, MetricConfig.getValue(MetricToken.NONE), 0.01);
    }

    @Test
    public void testValidList(){
        assertEquals(29, MetricConfig.getUsedMetrics().size(), 0.01);
    }
}
