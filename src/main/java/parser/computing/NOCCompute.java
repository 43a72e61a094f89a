/*
 * Holds one shared count per type name, raised by plusOne and read by getNocValue; resetInstance
 * drops it so getInstance next builds an empty table.
 */
package parser.computing;

import java.util.HashMap;
import java.util.Map;

public class NOCCompute {
	private static final String JAVA_LANG_OBJECT = "java.lang.Object";
	private Map<String, Integer> types = new HashMap<>();
	private static NOCCompute instance;

	private NOCCompute() {
	}

	public static void resetInstance() {
		instance = null;
	}

	public void plusOne(String type) {
		// Calls for java.lang.Object never count, so its value stays 0.
		if (type.equals(JAVA_LANG_OBJECT)) {
			return;
		}

		if (!types.containsKey(type)) {
			types.put(type, 0);
		}

		types.put(type, types.get(type) + 1);
	}

	public Integer getNocValue(String typeName) {
		if (types.get(typeName) != null) {
			return types.get(typeName);
		}

		return 0;
	}

	public static NOCCompute getInstance() {
		if (instance == null) {
			instance = new NOCCompute();
		}

		return instance;
	}
}
