/*
 * Fluent smell check: verify, with and addToSet bind state before basedOnRule evaluates it.
 */
package structures.smells;

import java.util.Set;

public interface SmellHeuristic<E, S> {
	
	public SmellHeuristic<E, S> verify(E element);
	
	public SmellHeuristic<E, S> with(S smell);
	
	public SmellHeuristic<E, S> addToSet(Set<S> smellSet);
	
	public SmellHeuristic<E, S> basedOnRule();
	
}
