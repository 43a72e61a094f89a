package main;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.FileUtils;
import org.junit.Assert;
import org.junit.Test;

/**
 * Starts the program in its own JVM, as a user does, since --analyze ends through System.exit. It
 * runs on a copy of resources/javaProject whose source and output paths hold upper-case letters.
 */
public class BootstrapperTest {

	@Test
	public void testAnalyzeKeepsThePathsCase() throws IOException, InterruptedException {
		File root = Files.createTempDirectory("drtools-start").toFile();
		File source = new File(root, "MyProject/Src");
		File output = new File(root, "Reports");
		FileUtils.copyDirectory(new File("./resources/javaProject"), source);
		try {
			Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
					System.getProperty("java.class.path"), "main.Bootstrapper", source.getPath(), "--analyze",
					output.getPath()).redirectErrorStream(true).redirectOutput(new File(root, "run.log")).start();
			Assert.assertTrue(process.waitFor(2, TimeUnit.MINUTES));

			File analysis = new File(output, ".drtools/analysis");
			Assert.assertTrue(analysis.isDirectory());
			String[] snapshots = analysis.list();
			Assert.assertEquals(1, snapshots.length);
			Assert.assertTrue(snapshots[0].endsWith("_MyProject"));
			Assert.assertTrue(new File(analysis, snapshots[0] + "/metrics/drtools-metric-types.csv").isFile());
		} finally {
			FileUtils.deleteDirectory(root);
		}
	}
}
