/*
 * Maps property keys such as intervention.immediate to Intervention objects and reads or changes
 * the weight each one carries. loadInfo must run before any other call because it creates the map.
 * An unknown key returns null from getIntervention and throws a NullPointerException from
 * getWeight or setWeight.
 */
package analysis.config.providers;

import java.util.LinkedHashMap;
import java.util.Map;

import structures.criteria.Intervention;

import ui.utils.CommentsFile;

public class InterventionProvider {

	private static Map<String, Intervention> reference;
	
	private InterventionProvider() {}
	
	public static void loadInfo() {
		reference = new LinkedHashMap<String, Intervention>();
		load();
	}
	
	private static void load() {
		reference.put("intervention.immediate", Intervention.IMMEDIATE);
		reference.put("intervention.planned", Intervention.PLANNED);
		reference.put("intervention.normal", Intervention.NORMAL);
		reference.put("intervention.low", Intervention.LOW);
	}
	
	public static String[] getKeys() {
		return reference.keySet().toArray(new String[reference.size()]);
	}
	
	public static Intervention getIntervention(String property) {
		return reference.get(property);
	}
	
	public static void setWeight(String property, double value) {
		reference.get(property).setWeight(value);
	}
	
	public static double getWeight(String property) {
		return reference.get(property).getWeight();
	}
	
	public static Map<String, Intervention> getReference() {
		return reference;
	}
	
	public static String convertToString() {
		StringBuilder sb = new StringBuilder();
		sb.append(CommentsFile.getDefaultCommentInterventionHeader());
		sb.append("\n");
			for (String intervention : getReference().keySet()) {
				// Each line is key=weight in Double's text form, e.g. intervention.immediate=4.0;
				// the append after the loop closes the block with a blank line.
				sb.append(intervention + "=" + getWeight(intervention) + "\n");
			}
		sb.append("\n");
		return sb.toString();
	}
}
