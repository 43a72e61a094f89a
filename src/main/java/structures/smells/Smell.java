/*
 * Abstract holder of a smell's name, token, description, classification criteria and detection
 * heuristic. It has no constructor that sets fields, so all of them start null, and shouldDetected
 * starts false, until the setters run. Subclasses reach the heuristic through the protected field.
 */
package structures.smells;

import java.util.List;

import structures.criteria.Granularity;
import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityAttribute;

/**
 * Base of the namespace, type and method smells. Equality is identity: the same instances travel
 * from SmellLoader to the detector's sets, and their importance and intervention change in place.
 */
public abstract class Smell {
	private String name;
	private SmellToken token;
	private String description;
	private Granularity granularity;
	private Importance importance;
	private Intervention intervention;
	/**
	 * The list is stored as given, so later changes to the caller's list show through this getter.
	 */
	private List<QualityAttribute> qualityAttributes;
	/**
	 * False until setShouldDetected(true) is called.
	 */
	private boolean shouldDetected;

	/**
	 * Subclasses return it cast to their own element and smell types.
	 */
	protected SmellHeuristic<?, ?> heuristic;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SmellToken getToken() {
		return token;
	}

	public void setToken(SmellToken token) {
		this.token = token;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Granularity getGranularity() {
		return granularity;
	}

	public void setGranularity(Granularity granularity) {
		this.granularity = granularity;
	}

	public SmellHeuristic<?, ?> getHeuristic() {
		return heuristic;
	}

	/**
	 * Any heuristic is accepted here; nothing checks that its type parameters match the subclass
	 * that will cast it.
	 */
	public void setHeuristic(SmellHeuristic<?, ?> heuristic) {
		this.heuristic = heuristic;
	}

	public Importance getImportance() {
		return importance;
	}

	public void setImportance(Importance importance) {
		this.importance = importance;
	}

	public Intervention getIntervention() {
		return intervention;
	}

	public void setIntervention(Intervention intervention) {
		this.intervention = intervention;
	}

	public List<QualityAttribute> getQualityAttributes() {
		return qualityAttributes;
	}

	public void setQualityAttributes(List<QualityAttribute> qualityAttributes) {
		this.qualityAttributes = qualityAttributes;
	}

	public boolean isShouldDetected() {
		return shouldDetected;
	}

	public void setShouldDetected(boolean shouldDetected) {
		this.shouldDetected = shouldDetected;
	}
}
