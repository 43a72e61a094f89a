package store.model;

/**
 * Anything with an identifier.
 */
public interface Entity {

	long getId();
}
