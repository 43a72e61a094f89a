/*
 * Smell fixed to METHOD granularity by its constructor, holding the method element concerned.
 */
package structures.dsl;

import structures.criteria.Granularity;
import structures.elements.MethodElement;
import structures.smells.Smell;
import structures.smells.SmellHeuristic;

public class MethodSmell extends Smell {
	private MethodElement methodElement;

	public void setMethod(MethodElement methodElement) {
		this.methodElement = methodElement;
	}

	public MethodElement getMethod() {
		return methodElement;
	}

	public MethodSmell() {
		setGranularity(Granularity.METHOD);
	}

	/**
	 * The cast does not check type arguments at run time, so the stored heuristic must really use
	 * these types.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public SmellHeuristic<MethodElement, MethodSmell> getHeuristic() { // NOPMD
		return (SmellHeuristic<MethodElement, MethodSmell>) this.heuristic;
	}
}
