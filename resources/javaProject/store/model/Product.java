/*
 * Concrete item whose price is its stored base price, with no adjustment.
 */
package store.model;

public class Product extends Item {

	protected double basePrice;

	@Override
	public double price() {
		return basePrice;
	}
}
