/*
 * Lists the three categories a smell co-occurrence can be tagged with.
 */
package structures.cooccurrences;

public enum CoOccurrenceClassification {
	TYPE,
	METHOD,
	INTER_COMPONENT
}
