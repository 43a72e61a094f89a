package store.model;

/**
 * Root of the catalogue hierarchy.
 */
public abstract class Item implements Entity {

	private long id;
	protected String title;

	public long getId() {
		return id;
	}

	public abstract double price();
}
