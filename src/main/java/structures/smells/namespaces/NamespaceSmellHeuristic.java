package structures.smells.namespaces;

import java.util.Set;

import structures.dsl.NamespaceSmell;
import structures.elements.NamespaceElement;
import structures.smells.SmellHeuristic;

/**
 * Holds the state a namespace check reads: the element to test, the smell to report and the set
 * collecting findings, each bound by a setter returning this so calls chain. Subclasses implement
 * only basedOnRule, which reads all three fields, so verify, with and addToSet must all come
 * first.
 */
public abstract class NamespaceSmellHeuristic implements SmellHeuristic<NamespaceElement, NamespaceSmell> {

	protected NamespaceElement namespaceElement;
	
	/**
	 * Same set object the caller passed in, so additions here reach the caller directly; a smell
	 * already present is not added twice.
	 */
	protected Set<NamespaceSmell> smellDetected;
	
	protected NamespaceSmell smell;
	
	@Override
	public SmellHeuristic<NamespaceElement, NamespaceSmell> verify(NamespaceElement namespaceElement) {
		this.namespaceElement = namespaceElement;
		return this;
	}
	
	@Override
	public SmellHeuristic<NamespaceElement, NamespaceSmell> with(NamespaceSmell smell) {
		this.smell = smell;
		return this;
	}
	
	@Override
	public SmellHeuristic<NamespaceElement, NamespaceSmell> addToSet(Set<NamespaceSmell> smellDetected) {
		this.smellDetected = smellDetected;
		return this;
	}
	
}
