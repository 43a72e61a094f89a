/*
 * Builds a CDIExecutor with the four criterion calculations over one shared SmellDetector and runs
 * compute. It then checks that the executor reports four criteria and hands back each calculation
 * with its expected type.
 */
package calculations.prioritization;

import analysis.detection.SmellDetector;

import calculations.CDIExecutor;
import calculations.criteria.InterventionCalculation;
import calculations.criteria.QualityCalculation;
import calculations.criteria.RepresentativityCalculation;
import calculations.criteria.SeverityCalculation;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;

public class CDIExecutorTest {
    private CDIExecutor cdiExecutor;

    @Before
    public void setUp() {
        // One detector instance is passed to all four calculations, so they all read from the same
        // detector.
        SmellDetector sd = new SmellDetector();
        this.cdiExecutor = new CDIExecutor();
        this.cdiExecutor.addCriteria(new SeverityCalculation(sd), new RepresentativityCalculation(sd),
                new QualityCalculation(sd), new InterventionCalculation(sd));
        // compute runs before every test, so each getter is checked after computation.
        this.cdiExecutor.compute();
    }

    @Test
    public void testGetCriteria() {
        // Four criteria were added in setUp, so exactly four are expected.
        Assert.assertEquals(4, cdiExecutor.getCriteria().size());
    }

    @Test
    public void testGetSeverityCalculation() {
        Assert.assertTrue(cdiExecutor.getSeverityCalculation() instanceof SeverityCalculation);
    }

    @Test
    public void testGetRepresentativityCalculation() {
        Assert.assertTrue(cdiExecutor.getRepresentativityCalculation() instanceof RepresentativityCalculation);
    }

    @Test
    public void testGetQualityCalculation() {
        Assert.assertTrue(cdiExecutor.getQualityCalculation() instanceof QualityCalculation);
    }

    @Test
    public void testGetInterventionCalculation() {
        Assert.assertTrue(cdiExecutor.getInterventionCalculation() instanceof InterventionCalculation);
    }

}
