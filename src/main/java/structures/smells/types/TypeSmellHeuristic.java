/*
 * Holds the state a type check reads: the element to test, the smell to report and the set
 * collecting findings, each bound by a setter returning this so calls chain. Subclasses implement
 * only basedOnRule, which reads all three fields, so verify, with and addToSet must all come
 * first.
 */
package structures.smells.types;

import java.util.Set;

import structures.dsl.TypeSmell;
import structures.elements.TypeElement;
import structures.smells.SmellHeuristic;

public abstract class TypeSmellHeuristic implements SmellHeuristic<TypeElement, TypeSmell> {

	protected TypeElement typeElement;
	
	/**
	 * Same set object the caller passed in, so additions are visible to the caller directly;
	 * repeated detection of one smell keeps a single entry.
	 */
	protected Set<TypeSmell> smellDetected;
	
	protected TypeSmell smell;
	
	@Override
	public SmellHeuristic<TypeElement, TypeSmell> verify(TypeElement typeElement) {
		this.typeElement = typeElement;
		return this;
	}
	
	@Override
	public SmellHeuristic<TypeElement, TypeSmell> with(TypeSmell smell) {
		this.smell = smell;
		return this;
	}
	
	@Override
	public SmellHeuristic<TypeElement, TypeSmell> addToSet(Set<TypeSmell> smellDetected) {
		this.smellDetected = smellDetected;
		return this;
	}
	
}
