/*
 * Four importance levels, each with a display description and a numeric weight; getValues returns
 * them in declaration order.
 */
package structures.criteria;

import java.util.Arrays;
import java.util.List;

public enum Importance {
	/**
	 * Declaration order is the row order of the criteria listings; weights run from 4.0 down to 0.5.
	 */
	CRITICAL("Critical", 4.0),
	HIGH("High", 2.0),
	NORMAL("Normal", 1.0),
	LOW("Low", 0.5);

	private String description;
	private double weight;

	Importance(String description, double weight) {
		this.setDescription(description);
		this.setWeight(weight);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getWeight() {
		return weight;
	}

	/**
	 * The setter changes the enum constant itself, so a new weight is seen by every later reader
	 * of that level.
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}

	public static List<Importance> getValues() {
		return Arrays.asList(Importance.values());
	}
}
