/*
 * Checks the sizes of the criteria enums' value lists and that impact lookups return the constant
 * with the argument's name.
 */
package structures.criteria;

import org.junit.Assert;
import org.junit.Test;

public class CriteriaTest {
	@Test
	public void testImportanceDefault() {
		Assert.assertEquals(4, Importance.getValues().size());
	}

	@Test
	public void testInterventionDefault() {
		Assert.assertEquals(4, Intervention.getValues().size());
	}

	@Test
	public void testQualityAttributeDefault() {
		Assert.assertEquals(9, QualityAttribute.getValues().size());
	}

	@Test
	public void testQualityImpactDefault() {
		Assert.assertEquals(4, QualityImpact.getValues().size());
	}

	@Test
	public void testQualityImpactValue() {
		Assert.assertEquals("CRITICAL", QualityImpact.getImpact(QualityImpact.CRITICAL).name());
	}

	/**
	 * The QualityAttribute overload forwards to the QualityImpact lookup, so it returns HIGH
	 * unchanged.
	 */
	@Test
	public void testQualityImpactFromQuaityAttribute() {
		Assert.assertEquals("HIGH", QualityAttribute.getImpact(QualityImpact.HIGH).name());
	}
}
