/*
 * Smell fixed to NAMESPACE granularity by its constructor, holding the namespace element
 * concerned.
 */
package structures.dsl;

import structures.criteria.Granularity;
import structures.elements.NamespaceElement;
import structures.smells.Smell;
import structures.smells.SmellHeuristic;

public class NamespaceSmell extends Smell {
	private NamespaceElement namespaceElement;

	public void setNamespace(NamespaceElement namespaceElement) {
		this.namespaceElement = namespaceElement;
	}

	public NamespaceElement getNamespace() {
		return namespaceElement;
	}

	public NamespaceSmell() {
		setGranularity(Granularity.NAMESPACE);
	}

	/**
	 * Narrows the inherited heuristic with an unchecked cast, which checks no type arguments, so
	 * the heuristic given must take namespace elements.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public SmellHeuristic<NamespaceElement, NamespaceSmell> getHeuristic() { // NOPMD
		return (SmellHeuristic<NamespaceElement, NamespaceSmell>) this.heuristic;
	}
}
