/*
 * Checks each SystemConfig path getter in fake-time mode, where the project directory is empty and
 * the timestamp is fixed, so every expected path is a literal under /.drtools/.
 */
package analysis.config;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class SystemConfigTest {

	private String pathFake;
	
	@Before
	public void setUp() {
		// Fake time must be set before getProjectDirectory is called below, or pathFake would hold
		// the real project directory.
		SystemConfig.setUsingFakeDateTime(true);
		SystemConfig.definePath("./resources/project-name-master/src");
		// With fake time on, this evaluates to /.drtools/, the same root the getters build while
		// no output path is defined.
		pathFake = SystemConfig.getProjectDirectory() + "/.drtools/";
	}

	@Test
	public void testGetParentDirectory() {
		assertEquals(pathFake, SystemConfig.getParentDirectory());
	}

	@Test
	public void testGetConfigDirectory() {
		assertEquals(pathFake + "config/", SystemConfig.getConfigDirectory());
	}

	@Test
	public void testGetTemplatesDirectory() {
		assertEquals(pathFake + "templates/", SystemConfig.getTemplatesDirectory());
	}

	@Test
	public void testGetAnalysisDirectory() {
		assertEquals(pathFake + "analysis/", SystemConfig.getAnalysisDirectory());
	}

	@Test
	public void testGetMetricsDirectory() {
		// Snapshot paths join the fixed stamp and the project name derived from the path set in
		// setUp.
		assertEquals(pathFake + "analysis/20230201_1200_project-name-master/metrics/",
				SystemConfig.getMetricsDirectory());
	}
	
	@Test
	public void testGetSmellsDirectory() {
		assertEquals(pathFake + "analysis/20230201_1200_project-name-master/smells/",
				SystemConfig.getSmellsDirectory());
	}
	
	@Test
	public void testGetRankingDirectory() {
		assertEquals(pathFake + "analysis/20230201_1200_project-name-master/ranking/",
				SystemConfig.getRankingDirectory());
	}
	@Test
	public void testGetSnapshotDirectory() {
		assertEquals(pathFake + "analysis/20230201_1200_project-name-master/", SystemConfig.getSnapshotDirectory());
	}

	@Test
	public void testGetProjectName() {
		assertEquals("project-name-master", SystemConfig.getProjectName());
	}

	@Test
	public void testGetDefaultConfigFile() {
		// Fake mode makes getDefaultConfigFile return an empty string.
		assertEquals("", SystemConfig.getDefaultConfigFile());
	}
	
	@Test
	public void testGetDefinedByUserFile() {
		// These literal expectations hold only because the empty project directory leaves
		// /.drtools/ as the root.
		assertEquals("/.drtools/templates/drtools-config-defined-by-user.properties", SystemConfig.getDefinedByUserFile());
	}
	
	@Test
	public void testGetHighThresholdFile() {
		assertEquals("/.drtools/templates/drtools-config-high-threshold.properties", SystemConfig.getHighThresholdFile());
	}
	
	@Test
	public void testGetOutlierFile() {
		assertEquals("/.drtools/templates/drtools-config-outlier.properties", SystemConfig.getOutlierFile());
	}
}
