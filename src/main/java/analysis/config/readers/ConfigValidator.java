package analysis.config.readers;

import analysis.config.providers.SmellProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import structures.criteria.Importance;
import structures.criteria.Intervention;
import structures.criteria.QualityImpact;

/**
 * Validates the refactoring criteria configuration file.
 * 
 * This class contains methods for checking some conditions of the file
 * containing the analysis criteria of the refactoring recommendations.
 */
public class ConfigValidator {
	
	/**
	 * List of keys referenced by some values
	 */
	private static List<String> keysWithNumbers;
	
	/**
	 * List of keys referenced by text
	 */
	private static List<String> keysWithStrings;
	
	/**
	 * List of all key names
	 */
	private static List<String> allKeys;

	/**
	 * Private constructor to prevent instancing.
	 */
	private ConfigValidator() {
	}
	
	/**
	 * Check file property if it satisfies all the conditions
	 *
	 * @param propertyFile
	 *            Refactoring criteria configuration file
	 * @return True if the file is valid
	 */
	public static boolean verify(Properties propertyFile) {
		// Rebuilds the key lists on every call, so the getters return null until verify has run
		// once. The checks short-circuit in order, so the later ones only run once every expected
		// key is present.
		loadKeys();
		if (isValidProperties(propertyFile) &&
			isValidNumbers(propertyFile) &&
			isValidStrings(propertyFile) &&
			isValidParameters(propertyFile)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns a list of keys referential to numbers.
	 * 
	 * @return List of keys referential to numbers
	 */
	public static List<String> getKeysWithNumbers() {
		return keysWithNumbers;
	}
	
	/**
	 * Returns a list of keys referential to strings.
	 * 
	 * @return List of keys referential to strings
	 */
	public static List<String> getKeysWithStrings() {
		return keysWithStrings;
	}
	
	/**
	 * Returns a list of all key names.
	 * 
	 * @return List of all keys
	 */
	public static List<String> getAllKeys() {
		return allKeys;
	}
	
	/**
	 * Load property key references
	 */
	private static void loadKeys() {
		// Smell definitions must be loaded before the smell keys are read from SmellProvider
		// below.
		SmellProvider.loadInfo();
		
		// Fresh lists on each call keep repeated calls from adding the same keys again.
		keysWithNumbers = new ArrayList<String>();
		
		//Importance
		keysWithNumbers.add("importance.critical");
		keysWithNumbers.add("importance.high");
		keysWithNumbers.add("importance.normal");
		keysWithNumbers.add("importance.low");
		
		//Intervention
		keysWithNumbers.add("intervention.immediate");
		keysWithNumbers.add("intervention.planned");
		keysWithNumbers.add("intervention.normal");
		keysWithNumbers.add("intervention.low");
		
		//Quality impact
		keysWithNumbers.add("quality.impact.critical");
		keysWithNumbers.add("quality.impact.high");
		keysWithNumbers.add("quality.impact.normal");
		keysWithNumbers.add("quality.impact.low");

		//Metrics
		keysWithNumbers.add("metric.noc");
		keysWithNumbers.add("metric.nac");
		keysWithNumbers.add("metric.sloc");
		keysWithNumbers.add("metric.nom");
		keysWithNumbers.add("metric.npm");
		keysWithNumbers.add("metric.wmc");
		keysWithNumbers.add("metric.dep");
		keysWithNumbers.add("metric.i_dep");
		keysWithNumbers.add("metric.fan_in");
		keysWithNumbers.add("metric.fan_out");
		keysWithNumbers.add("metric.noa");
		keysWithNumbers.add("metric.lcom3");
		keysWithNumbers.add("metric.dit");
		keysWithNumbers.add("metric.child");
		keysWithNumbers.add("metric.npa");
		keysWithNumbers.add("metric.cdep");
		keysWithNumbers.add("metric.mloc");
		keysWithNumbers.add("metric.cyclo");
		keysWithNumbers.add("metric.calls");
		keysWithNumbers.add("metric.nbd");
		keysWithNumbers.add("metric.param");
		
		keysWithStrings = new ArrayList<String>();
		
		//Quality attributes
		keysWithStrings.add("quality.attribute.cohesion");
		keysWithStrings.add("quality.attribute.complexity");
		keysWithStrings.add("quality.attribute.coupling");
		keysWithStrings.add("quality.attribute.encapsulation");
		keysWithStrings.add("quality.attribute.inheritance");
		keysWithStrings.add("quality.attribute.maintainability");
		keysWithStrings.add("quality.attribute.modularity");
		keysWithStrings.add("quality.attribute.testability");
		keysWithStrings.add("quality.attribute.understandability");
		
		//Smells
		for (String smellKeys : SmellProvider.getReference().keySet()) {
			keysWithStrings.add(smellKeys);
		}
		
		// Numeric keys first, then text keys. The size is the sum of both lists, so a key listed
		// twice is counted twice.
		allKeys = new ArrayList<String>();
		allKeys.addAll(keysWithNumbers);
		allKeys.addAll(keysWithStrings);
	}
	
	/**
	 * Check if the property file have all the keys
	 *
	 * @param propertyFile
	 *            Refactoring criteria configuration file
	 * @return True if the key list matches
	 */
	public static boolean isValidProperties(Properties propertyFile) {
		// Counts only expected keys that are present. Extra keys in the file are ignored.
		int indx = 0;
		for (String key : allKeys) {
			if (propertyFile.containsKey(key)) {
				indx++;
			}
		}
		if (allKeys.size() == indx) {
			return true;
		}
		return false;
	}
	
	/**
	 * Checks if the keys referenced by some values have a non-negative numeric value.
	 *
	 * @param propertyFile
	 *            Refactoring criteria configuration file
	 * @return True if all numeric values are valid
	 */
	public static boolean isValidNumbers(Properties propertyFile) {
		for (String key : keysWithNumbers) {
			if (propertyFile.getProperty(key) == null) {
				return false;
			}
			// The value may be fractional. Zero passes; anything below zero, or text that is not a
			// number, fails.
			Double value;
			try {
				value = Double.parseDouble(propertyFile.getProperty(key));
			} catch (NumberFormatException e) {
				return false;
			}
			
			if (value == null || value < 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks if the keys referenced by text are filled.
	 *
	 * @param propertyFile
	 *            Refactoring criteria configuration file
	 * @return True if all text values are not empty
	 */
	public static boolean isValidStrings(Properties propertyFile) {

		for (String key : keysWithStrings) {
			String value = propertyFile.getProperty(key);
			
			if (value == null) {
				return false;
			}
			// Values that are empty or only whitespace are rejected.
			if (value.isBlank() || value.isEmpty()) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Checks whether the value of the properties referenced by text is one of the predetermined
	 *
	 * @param propertyFile
	 *            Refactoring criteria configuration file
	 * @return True if all values are predetermined
	 */
	public static boolean isValidParameters(Properties propertyFile) {
		// Names from all three enums share one list, so any of them passes for any text key. For
		// example, IMMEDIATE is accepted for a quality attribute.
		List<String> values = new ArrayList<String>();
		values.add(Importance.CRITICAL.name());
		values.add(Importance.HIGH.name());
		values.add(Importance.NORMAL.name());
		values.add(Importance.LOW.name());
		values.add(Importance.CRITICAL.name());
		values.add(Intervention.IMMEDIATE.name());
		values.add(Intervention.PLANNED.name());
		values.add(Intervention.NORMAL.name());
		values.add(Intervention.LOW.name());
		values.add(QualityImpact.CRITICAL.name());
		values.add(QualityImpact.HIGH.name());
		values.add(QualityImpact.NORMAL.name());
		values.add(QualityImpact.LOW.name());

		for (String key : keysWithStrings) {
			String value = propertyFile.getProperty(key);
			
			if (value == null) {
				return false;
			}
			// The match is exact and case-sensitive: "critical" or "HIGH " with a trailing space
			// fails.
			if (!values.contains(value)) {
				return false;
			}
		}
		return true;
	}
	
}
