package store.model;

import java.util.ArrayList;
import java.util.List;

import store.service.OrderService;

/**
 * A buyer, who asks the order service for the total.
 */
public class Customer implements Entity {

	private long id;
	private List<Item> cart = new ArrayList<>();

	public long getId() {
		return id;
	}

	public void add(Item item) {
		cart.add(item);
	}

	public double total(OrderService service) {
		return service.sum(cart);
	}
}
