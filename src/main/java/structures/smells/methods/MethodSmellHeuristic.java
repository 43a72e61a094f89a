/*
 * Holds the state a method check reads: the element to test, the smell to report and the set
 * collecting findings, each bound by a setter returning this for chaining. Subclasses implement
 * only basedOnRule, which reads all three fields, so verify, with and addToSet must be called
 * before it.
 */
package structures.smells.methods;

import java.util.Set;

import structures.dsl.MethodSmell;
import structures.elements.MethodElement;
import structures.smells.SmellHeuristic;

public abstract class MethodSmellHeuristic implements SmellHeuristic<MethodElement, MethodSmell> {

	protected MethodElement methodElement;
	
	/**
	 * Same set object the caller passed in, so findings added here are visible to the caller;
	 * adding a smell already present leaves one entry.
	 */
	protected Set<MethodSmell> smellDetected;
	
	protected MethodSmell smell;
	
	@Override
	public SmellHeuristic<MethodElement, MethodSmell> verify(MethodElement methodElement) {
		this.methodElement = methodElement;
		return this;
	}
	
	@Override
	public SmellHeuristic<MethodElement, MethodSmell> with(MethodSmell smell) {
		this.smell = smell;
		return this;
	}
	
	@Override
	public SmellHeuristic<MethodElement, MethodSmell> addToSet(Set<MethodSmell> smellDetected) {
		this.smellDetected = smellDetected;
		return this;
	}
	
}
