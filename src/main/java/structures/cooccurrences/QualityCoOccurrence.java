/*
 * Names the quality aspects a smell co-occurrence can affect, each paired with a display label.
 */
package structures.cooccurrences;

public enum QualityCoOccurrence {
	SIZE("Size"),
	COMPLEXITY("Complexity"),
	COHESION("Cohesion"),
	COUPLING("Coupling");

	private String description;

	QualityCoOccurrence(String description) {
		this.description = description;
	}

	public String getDescription() {
		return description;
	}
}
