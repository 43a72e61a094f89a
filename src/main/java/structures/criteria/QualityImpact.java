/*
 * Ranks impact levels by weight, from CRITICAL at 3.0 down to LOW at 0.5, and looks constants up
 * by name.
 */
package structures.criteria;

import java.util.Arrays;
import java.util.List;

public enum QualityImpact {
	CRITICAL("Critical", 3.0),
	HIGH("High", 2.0),
	NORMAL("Normal", 1.0),
	LOW("Low", 0.5);

	private String description;
	private double weight;

	QualityImpact(String description, double weight) {
		this.setDescription(description);
		this.setWeight(weight);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getWeight() {
		return weight;
	}

	public void setWeight(double weight) {
		this.weight = weight;
	}

	public static List<QualityImpact> getValues() {
		return Arrays.asList(QualityImpact.values());
	}

	/**
	 * Scans every constant comparing name() strings, so any non-null argument returns itself; a
	 * null argument throws NullPointerException at impact.name().
	 */
	public static QualityImpact getImpact(QualityImpact impact) {
		List<QualityImpact> impacts = getValues();

		for (QualityImpact qi : impacts) {
			if (qi.name().equals(impact.name())) {
				return qi;
			}
		}

		return null;
	}
}
