package analysis.config.readers;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Checks configuration file related to the analysis criteria
 *
 * This class contains methods for handling the refactoring analysis criteria
 * configuration file.
 */
public class FileConfigReader {
	
	/**
	 * Loaded criteria properties.
	 */
	private static Properties propertyFile;
	
	/**
	 * File existence.
	 */
	private static boolean isExist = false;
	
	/**
	 * Private constructor to prevent instancing.
	 */
	private FileConfigReader() {
	}
	
	/**
	 * Loads the configuration file of criteria analysis.
	 * 
	 * @param file
	 *            Path of the file to be loaded
	 */
	public static void loadFile(String file) {
		
		// A new Properties on each load keeps keys from an earlier file from carrying over. After
		// a failed load it stays empty.
		propertyFile = new Properties();
		
		// Any IOException, not only a missing file, marks the file as not existing.
		try (FileInputStream input = new FileInputStream(file)) {
			propertyFile.load(input);
			isExist = true;
		} catch (IOException e) {
			isExist = false;
		}
	}
	
	/**
	 * Returns whether the criteria file exists.
	 * 
	 * @return If exist criteria file
	 */
	public static boolean isExist() {
		// Reflects only the most recent loadFile call.
		return isExist;
	}
	
	/**
	 * Returns whether the criteria file is valid.
	 * 
	 * @return If valid criteria file
	 */
	public static boolean isValid() {
		// Validates whatever was loaded last. An empty Properties from a failed load fails the key
		// check.
		return ConfigValidator.verify(propertyFile);
	}
	
	/**
	 * Returns file property loaded.
	 *
	 * @return Object.Properties form file
	 */
	public static Properties getPropertyFile() {
		return propertyFile;
	}
	
	/**
	 * Returns a double property key value.
	 * 
	 * @param key
	 *            Key name
	 * @return Value referenced by the key in double
	 */
	public static double getDoubleValue(String key) {
		// The key must be present. parseDouble throws NullPointerException on null and
		// NumberFormatException on non-numeric text.
		return Double.parseDouble((String) propertyFile.get(key));
	}
	
	/**
	 * Returns a text property key value.
	 * 
	 * @param key
	 *            Key name
	 * @return Value referenced by the key in string
	 */
	public static String getStringValue(String key) {
		// Returns null when the key is absent.
		return (String) propertyFile.get(key);
	}
	
}
