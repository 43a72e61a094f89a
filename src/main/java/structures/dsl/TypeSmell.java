/*
 * Smell fixed to TYPE granularity by its constructor, holding the type element concerned.
 */
package structures.dsl;

import structures.criteria.Granularity;
import structures.elements.TypeElement;
import structures.smells.Smell;
import structures.smells.SmellHeuristic;

public class TypeSmell extends Smell {
	private TypeElement typeElement;

	public void setType(TypeElement typeElement) {
		this.typeElement = typeElement;
	}

	public TypeElement getType() {
		return typeElement;
	}

	public TypeSmell() {
		setGranularity(Granularity.TYPE);
	}

	/**
	 * Unchecked narrowing of the inherited heuristic; the stored one must take TypeElement and
	 * TypeSmell.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public SmellHeuristic<TypeElement, TypeSmell> getHeuristic() { // NOPMD
		return (SmellHeuristic<TypeElement, TypeSmell>) this.heuristic;
	}
}
