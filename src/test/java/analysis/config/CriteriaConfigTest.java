/*
 * Checks CriteriaConfig after config(): the size of each used list and one weight per criterion,
 * looked up once by enum and once by description. The expected figures come from the enums and,
 * when present, the default config file.
 */
package analysis.config;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;
import structures.criteria.QualityImpact;

public class CriteriaConfigTest {

    @Before
    public void setUp(){
        // The fake date-time flag is switched on, then config() rebuilds the static lists before
        // every test.
        SystemConfig.setUsingFakeDateTime(true);
        CriteriaConfig.config();
    }

    @Test
    public void testSizeImportance(){
        assertEquals(4, CriteriaConfig.getUsedImportance().size());
    }

    @Test
    public void testSomeValidImportanceWeight(){
        assertEquals(4.0, CriteriaConfig.getImportance(Importance.CRITICAL), 0.01);
    }

    @Test
    public void testSomeValidImportanceByDescription(){
        assertEquals(2.0, CriteriaConfig.getImportance("High"), 0.01);
    }

    @Test
    public void testSizeIntervention(){
        assertEquals(4, CriteriaConfig.getUsedIntervention().size());
    }

    @Test
    public void testSomeValidInterventionWeight(){
        assertEquals(4.0, CriteriaConfig.getIntervention(Intervention.IMMEDIATE), 0.01);
    }

    @Test
    public void testSomeValidInterventionByDescription(){
        assertEquals(0.5, CriteriaConfig.getIntervention("Low"), 0.01);
    }

    @Test
    public void testSizeQualityImpact(){
        assertEquals(4, CriteriaConfig.getUsedQualityImpact().size());
    }

    @Test
    public void testSomeValidQualityImpactWeight(){
        assertEquals(1.0, CriteriaConfig.getQualityImpact(QualityImpact.NORMAL), 0.01);
    }

    @Test
    public void testSomeValidQualityImpactByDescription(){
        assertEquals(0.5, CriteriaConfig.getQualityImpact("Low"), 0.01);
    }

    @Test
    public void testSizeQualityAttribute(){
        assertEquals(9, CriteriaConfig.getUsedQualityAttribute().size());
    }

    @Test
    public void testSomeValidQualityAttributeWeight(){
        // COMPLEXITY carries no weight of its own; 3.0 is the weight of the quality impact it
        // points to.
        assertEquals(3.0, CriteriaConfig.getQualityAttribute(QualityAttribute.COMPLEXITY), 0.01);
    }

    @Test
    public void testSomeValidQualityAttributeByDescription(){
        // Goes through the impact's description, so 2.0 is the weight of the impact whose
        // description matches.
        assertEquals(2.0, CriteriaConfig.getQualityAttribute("Maintainability"), 0.01);
    }
}
