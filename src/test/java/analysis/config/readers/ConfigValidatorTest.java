/*
 * Drives ConfigValidator through FileConfigReader: each test loads a properties file into the
 * reader's static Properties and passes it to the validator. Calling verify first matters because
 * it rebuilds the static key lists that the single checks and getters read; without it those lists
 * may still be null.
 */
package analysis.config.readers;

import java.util.Properties;

import org.junit.Assert;
import org.junit.Test;

public class ConfigValidatorTest {
	
	/**
	 * Configuration file location
	 */
	private static String PROJECT_DIRECTORY = "./resources/config/";
	
	private static final String VALID_CONFIG = PROJECT_DIRECTORY + "drtools-valid-config.properties";
	private static final String INVALID_CONFIG_NUMBER = PROJECT_DIRECTORY + "drtools-invalid-config-number.properties";
	private static final String INVALID_CONFIG_STRING = PROJECT_DIRECTORY + "drtools-invalid-config-string.properties";
	private static final String INVALID_CONFIG_PARAMETERS = PROJECT_DIRECTORY + "drtools-invalid-config-parameters.properties";

	@Test
	public void testVerify() {
		FileConfigReader.loadFile(VALID_CONFIG);
		Assert.assertTrue(ConfigValidator.verify(FileConfigReader.getPropertyFile()));
	}
	
	@Test
	public void testGetKeysWithNumbers() {
		FileConfigReader.loadFile(VALID_CONFIG);
		ConfigValidator.verify(FileConfigReader.getPropertyFile());
		// 33 is twelve criteria keys (four each for importance, intervention and quality impact)
		// plus 21 metric keys.
		Assert.assertEquals(33, ConfigValidator.getKeysWithNumbers().size());
	}

	@Test
	public void testGetKeysWithStrings() {
		FileConfigReader.loadFile(VALID_CONFIG);
		ConfigValidator.verify(FileConfigReader.getPropertyFile());
		// 39 is the nine quality-attribute keys plus the keys of SmellProvider's reference map, so
		// this count moves with that map.
		Assert.assertEquals(39, ConfigValidator.getKeysWithStrings().size());
	}

	@Test
	public void testGetAllKeys() {
		FileConfigReader.loadFile(VALID_CONFIG);
		ConfigValidator.verify(FileConfigReader.getPropertyFile());
		// 72 = 33 + 39, since allKeys is the number list followed by the string list.
		Assert.assertEquals(72, ConfigValidator.getAllKeys().size());
	}
	
	@Test
	public void testIsNotValidNumbers() {
		FileConfigReader.loadFile(INVALID_CONFIG_NUMBER);
		// The result of verify is ignored; the call only fills keysWithNumbers so isValidNumbers
		// has a list to walk.
		ConfigValidator.verify(FileConfigReader.getPropertyFile());
		Assert.assertFalse(ConfigValidator.isValidNumbers(FileConfigReader.getPropertyFile()));
	}

	@Test
	public void testVerifyTextInNumericKey() {
		FileConfigReader.loadFile(VALID_CONFIG);
		Properties properties = new Properties();
		// Copying into a fresh Properties leaves the reader's shared static instance unchanged for
		// other tests.
		properties.putAll(FileConfigReader.getPropertyFile());
		properties.setProperty("metric.noc", "many");
		// The key is present, so isValidProperties passes; "many" then makes Double.parseDouble
		// throw, and isValidNumbers returns false.
		Assert.assertFalse(ConfigValidator.verify(properties));
	}

	@Test
	public void testIsNotValidStrings() {
		FileConfigReader.loadFile(INVALID_CONFIG_STRING);
		ConfigValidator.verify(FileConfigReader.getPropertyFile());
		Assert.assertFalse(ConfigValidator.isValidStrings(FileConfigReader.getPropertyFile()));
	}

	@Test
	public void testIsValidParameters() {
		FileConfigReader.loadFile(VALID_CONFIG);
		ConfigValidator.verify(FileConfigReader.getPropertyFile());
		Assert.assertTrue(ConfigValidator.isValidParameters(FileConfigReader.getPropertyFile()));
	}
	
	@Test
	public void testIsNotValidParameters() {
		FileConfigReader.loadFile(INVALID_CONFIG_PARAMETERS);
		ConfigValidator.verify(FileConfigReader.getPropertyFile());
		Assert.assertFalse(ConfigValidator.isValidParameters(FileConfigReader.getPropertyFile()));
	}

}
