/*
 * Lists the levels of code a smell can be reported at.
 */
package structures.criteria;

public enum Granularity {
	NAMESPACE,
	TYPE,
	METHOD
}
