/*
 * Fills one SmellCoOccurrence through chained calls, each writing straight into the object being
 * built.
 */
package structures.cooccurrences;

import structures.smells.SmellToken;

public class SmellCoOccurrenceBuilder {
	private SmellCoOccurrence coOccurrence = new SmellCoOccurrence();

	public SmellCoOccurrenceBuilder addSmells(SmellToken... smellTokens) {
		this.coOccurrence.add(smellTokens);
		return this;
	}

	public SmellCoOccurrenceBuilder withDescription(String description) {
		this.coOccurrence.setDescription(description);
		return this;
	}

	public SmellCoOccurrenceBuilder category(CoOccurrenceClassification type) {
		this.coOccurrence.setType(type);
		return this;
	}

	public SmellCoOccurrenceBuilder impactOn(QualityCoOccurrence... qualities) {
		this.coOccurrence.setAttributes(qualities);
		return this;
	}

	/**
	 * Returns the same object every time, so builder calls made afterwards still change it;
	 * impactOn and addSmells add to earlier values.
	 */
	public SmellCoOccurrence createInstance() {
		return this.coOccurrence;
	}
}
