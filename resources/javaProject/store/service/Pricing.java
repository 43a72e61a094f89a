/*
 * Single-method contract for pricing one item; OrderService implements it.
 */
package store.service;

import store.model.Item;

public interface Pricing {

	double priceOf(Item item);
}
