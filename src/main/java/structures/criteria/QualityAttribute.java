/*
 * Names quality attributes a smell can affect, each with a label and a default QualityImpact whose
 * weight ranks it.
 */
package structures.criteria;

import java.util.Arrays;
import java.util.List;

public enum QualityAttribute {
	UNDERSTANDABILITY("Understandability", QualityImpact.HIGH),
	TESTABILITY("Testability", QualityImpact.NORMAL),
	MAINTAINABILITY("Maintainability", QualityImpact.HIGH),
	COMPLEXITY("Complexity", QualityImpact.CRITICAL),
	MODULARITY("Modularity", QualityImpact.NORMAL),
	COHESION("Cohesion", QualityImpact.HIGH),
	COUPLING("Coupling", QualityImpact.HIGH),
	INHERITANCE("Inheritance", QualityImpact.NORMAL),
	ENCAPSULATION("Encapsulation", QualityImpact.NORMAL);

	private String description;
	private QualityImpact impact;

	/**
	 * Enum constants are shared, so the setters change the label or impact for every user in the
	 * running program.
	 */
	QualityAttribute(String description, QualityImpact impact) {
		this.setDescription(description);
		this.setImpact(impact);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public QualityImpact getImpact() {
		return impact;
	}

	public void setImpact(QualityImpact impact) {
		this.impact = impact;
	}

	public static List<QualityAttribute> getValues() {
		return Arrays.asList(QualityAttribute.values());
	}

	/**
	 * Unlike the instance getImpact, this ignores the constant and returns the QualityImpact with
	 * the same name as the argument, e.g. HIGH for HIGH.
	 */
	public static QualityImpact getImpact(QualityImpact impact) {
		return QualityImpact.getImpact(impact);
	}
}
