/*
 * Lists the groups that option operations fall under: basic, metrics, smells, ranking, quality and
 * CLI.
 */
package operations.options.definitions;

public enum OptionCategory {
	BASIC,
	METRICS,
	SMELLS,
	RANKING,
	QUALITY,
	CLI
}
