/*
 * Declares a single no-argument parsing operation for implementing classes to provide.
 */
package parser;

public interface TypeParser {
	void parsing();
}
