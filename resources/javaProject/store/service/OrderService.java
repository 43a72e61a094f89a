/*
 * Prices a cart by summing each item's own price. It also keeps a per-code stock table and a text
 * log, which processOrder, status and logSize read or write. The log starts with one entry from
 * the constructor and grows with each processOrder call. It is cleared whenever its size exceeds
 * limit.
 */
package store.service;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import store.model.Customer;
import store.model.Item;

/**
 * Does too much: prices, stock, grades and a log.
 */
public class OrderService implements Pricing {

	public String name = "orders";
	public int limit = 10;
	private Map<String, Integer> stock = new TreeMap<>();
	private List<String> log = new ArrayList<>();

	public OrderService() {
		log.add("start");
	}

	public double sum(List<Item> items) {
		double total = 0;
		for (Item item : items) {
			// priceOf defers to the item's own price override; for example, an AudioBook adds
			// minutes / 60.0 to the price inherited through its parent chain.
			total += priceOf(item);
		}
		return total;
	}

	@Override
	public double priceOf(Item item) {
		return item.price();
	}

	/**
	 * Long, deeply nested and with many parameters.
	 */
	public int processOrder(Customer customer, String code, int amount, double rate, boolean urgent) {
		int result = 0;
		List<String> lines = new ArrayList<>();
		if (customer != null && amount > 0) {
			for (int i = 0; i < amount; i++) {
				switch (code) {
				case "A":
					result += 2;
					break;
				case "B":
					result += 3;
					break;
				default:
					result += 1;
				}
				// Reduction runs inside the per-unit loop. Example with limit 10, code "B", amount
				// 4, not urgent and rate 1.0: result goes 3, 6, 9, 12, then drops to 11 and 10,
				// and two "reduced" lines are queued.
				while (result > limit) {
					if (urgent || rate > 1.0) {
						result -= limit;
					} else {
						result--;
					}
					lines.add("reduced " + result);
				}
			}
		}
		try {
			// A code with no stock entry makes unboxing the null Integer throw; the catch logs it,
			// and result keeps its value.
			result += stock.get(code);
		} catch (NullPointerException e) {
			log.add("no stock for " + code);
		}
		// urgent orders get a bonus
		int bonus = urgent ? 5 : 0;
		result += bonus;
		log.add(code + ":" + result);
		log.addAll(lines);
		Runnable audit = () -> {
			// Clears the whole log, including the lines just added by this call, once it holds
			// more than limit entries.
			if (log.size() > limit) {
				log.clear();
			}
		};
		audit.run();
		return result;
	}

	public int grade(int score) {
		// Bounds are exclusive: 91 grades 1, 90 grades 2, 71 grades 2, 70 grades 3, and 50 grades
		// 4.
		if (score > 90) {
			return 1;
		} else if (score > 70) {
			return 2;
		} else if (score > 50) {
			return 3;
		}
		return 4;
	}

	public Comparator<String> order() {
		return new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				if (a == null) {
					return -1;
				}
				return a.compareTo(b);
			}
		};
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void addStock(String code, int amount) {
		stock.put(code, amount);
	}

	public Status status(String code) {
		return stock.containsKey(code) ? Status.PAID : Status.NEW;
	}

	public int logSize() {
		return log.size();
	}

	private void trace(String line) {
		log.add(line);
	}

	enum Status {
		NEW, PAID
	}
}
