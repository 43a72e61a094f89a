/*
 * Checks FileConfigReader's existence flag and validation after loadFile; every test reloads first
 * because the reader keeps one shared Properties and flag.
 */
package analysis.config.readers;

import org.junit.Assert;
import org.junit.Test;

public class FileConfigReaderTest {
	
	/**
	 * Configuration file location
	 */
	private static String PROJECT_DIRECTORY = "./resources/config/";
	
	private static final String VALID_CONFIG = PROJECT_DIRECTORY + "drtools-valid-config.properties";
	private static final String INVALID_FILE = PROJECT_DIRECTORY + "drtools-valid-config-test.properties";
	private static final String INVALID_CONFIG = PROJECT_DIRECTORY + "drtools-valid-config-number.properties";

	@Test
	public void testIsExist() {
		FileConfigReader.loadFile(VALID_CONFIG);
		Assert.assertTrue(FileConfigReader.isExist());
	}

	@Test
	public void testIsNotExist() {
		FileConfigReader.loadFile(INVALID_FILE);
		// A path that can't be opened throws inside loadFile, which sets the flag false and leaves
		// an empty Properties.
		Assert.assertFalse(FileConfigReader.isExist());
	}
	
	@Test
	public void testIsValid() {
		FileConfigReader.loadFile(VALID_CONFIG);
		Assert.assertTrue(FileConfigReader.isValid());
	}

	@Test
	public void testIsNotValid() {
		FileConfigReader.loadFile(INVALID_CONFIG);
		// An empty or incomplete Properties fails here, since verify first requires every expected
		// key to be present.
		Assert.assertFalse(FileConfigReader.isValid());
	}
	
}
