/*
 * Groups a set of smell tokens with a description, a category and the quality aspects they affect;
 * both sets keep insertion order and drop duplicates.
 */
package structures.cooccurrences;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import structures.smells.SmellToken;

public class SmellCoOccurrence {
	private Set<SmellToken> smells = new LinkedHashSet<>();
	private String description;
	private CoOccurrenceClassification type;
	private Set<QualityCoOccurrence> attributes = new LinkedHashSet<>();

	public void add(SmellToken... smellTokens) {
		smells.addAll(Arrays.asList(smellTokens));
	}

	/**
	 * Returns the backing set itself, not a copy.
	 */
	public Set<SmellToken> getSmellTokens() {
		return this.smells;
	}

	/**
	 * Counts distinct tokens, so add(A, B, A) gives 2.
	 */
	public int getNumberOfCoOccurrences() {
		return smells.size();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public CoOccurrenceClassification getType() {
		return this.type;
	}

	public void setType(CoOccurrenceClassification type) {
		this.type = type;
	}

	public Set<QualityCoOccurrence> getAttributes() {
		return this.attributes;
	}

	/**
	 * Adds to the existing aspects rather than replacing them, so repeated calls accumulate.
	 */
	public void setAttributes(QualityCoOccurrence... qa) {
		this.attributes.addAll(Arrays.asList(qa));
	}
}
