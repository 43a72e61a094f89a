package store.model;

/**
 * Fifth level of the chain.
 */
public class AudioBook extends EBook {

	private int minutes;

	@Override
	public double price() {
		return super.price() + minutes / 60.0;
	}
}
