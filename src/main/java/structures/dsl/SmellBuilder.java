/*
 * Collects a smell's name, token, description, heuristic, quality attributes, importance and
 * intervention, then copies them all into a Smell subclass picked by method(), type() or
 * namespace() when createInstance runs.
 */
package structures.dsl;

import java.util.Arrays;

import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;
import structures.smells.Smell;
import structures.smells.SmellHeuristic;
import structures.smells.SmellToken;

public class SmellBuilder {
	private String name;
	private SmellToken token;
	private String description;
	private SmellHeuristic<?, ?> heuristic;
	private Importance importance;
	private QualityAttribute[] qualityAttributes;
	private Intervention intervention;
	private Smell smell;

	public SmellBuilder withName(String name, SmellToken token, String description) {
		this.name = name;
		this.token = token;
		this.description = description;
		return this;
	}

	/**
	 * Each granularity call replaces any smell chosen before; settings are held in the builder, so
	 * their order against these calls does not matter.
	 */
	public SmellBuilder method() {
		this.smell = new MethodSmell();
		return this;
	}

	public SmellBuilder type() {
		this.smell = new TypeSmell();
		return this;
	}

	public SmellBuilder namespace() {
		this.smell = new NamespaceSmell();
		return this;
	}

	public SmellBuilder heuristic(SmellHeuristic<?, ?> heuristic) {
		this.heuristic = heuristic;
		return this;
	}

	public SmellBuilder withImpact(QualityAttribute... qualityAttributes) {
		this.qualityAttributes = qualityAttributes;
		return this;
	}

	public SmellBuilder importance(Importance importance) {
		this.importance = importance;
		return this;
	}

	public SmellBuilder withAction(Intervention intervention) {
		this.intervention = intervention;
		return this;
	}

	/**
	 * Needs a granularity call and withImpact first: without them smell or the attribute array is
	 * null and this throws NullPointerException.
	 */
	public Smell createInstance() {
		smell.setName(this.name);
		smell.setToken(this.token);
		smell.setDescription(this.description);
		smell.setHeuristic(this.heuristic);
		smell.setQualityAttributes(Arrays.asList(this.qualityAttributes));
		smell.setIntervention(this.intervention);
		smell.setImportance(this.importance);
		// Every built smell starts marked for detection.
		smell.setShouldDetected(true);

		return smell;
	}
}
