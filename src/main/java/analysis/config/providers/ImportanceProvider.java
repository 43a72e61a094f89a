/*
 * Maps property keys such as importance.critical to Importance objects, reads or changes their
 * weights, and renders the set as a properties block under a comment header. loadInfo must run
 * first, since every other method reads the map it creates. An unknown key gives null from
 * getImportance and a NullPointerException from getWeight or setWeight.
 */
package analysis.config.providers;

import java.util.LinkedHashMap;
import java.util.Map;

import structures.criteria.Importance;

import ui.utils.CommentsFile;

public class ImportanceProvider {

	private static Map<String, Importance> reference;
	
	private ImportanceProvider() {}
	
	public static void loadInfo() {
		// A LinkedHashMap keeps insertion order, so getKeys and convertToString list critical,
		// high, normal, low.
		reference = new LinkedHashMap<String, Importance>();
		load();
	}
	
	private static void load() {
		reference.put("importance.critical", Importance.CRITICAL);
		reference.put("importance.high", Importance.HIGH);
		reference.put("importance.normal", Importance.NORMAL);
		reference.put("importance.low", Importance.LOW);
	}
	
	public static Importance getImportance(String property) {
		return reference.get(property);
	}
	
	public static void setWeight(String property, double value) {
		reference.get(property).setWeight(value);
	}
	
	public static String[] getKeys() {
		return reference.keySet().toArray(new String[reference.size()]);
	}

	public static double getWeight(String property) {
		return reference.get(property).getWeight();
	}
	
	public static Map<String, Importance> getReference() {
		return reference;
	}
	
	public static String convertToString() {
		StringBuilder sb = new StringBuilder();
		sb.append(CommentsFile.getDefaultCommentImportanceHeader());
		sb.append("\n");
			for (String importance : getReference().keySet()) {
				sb.append(importance + "=" + getWeight(importance) + "\n");
			}
		sb.append("\n");
		return sb.toString();
	}
}
