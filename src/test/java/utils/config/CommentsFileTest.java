/*
 * Checks the header blocks and the profile description that CommentsFile builds for a config file.
 * All four headers share the same four opening lines. The default header ends with a bare "#"
 * line, and the other three end with a line that names where the thresholds come from.
 * getDescription takes no arguments and reads the name and description set through ProfileConfig,
 * so each description test sets both values before calling it. The result is two key=value lines
 * followed by a blank line.
 */
package utils.config;

import static org.junit.Assert.assertEquals;

import analysis.config.ProfileConfig;

import org.junit.Test;

import ui.utils.CommentsFile;

public class CommentsFileTest {

	@Test
	public void testGetDefaultCommentHeader() {
		// Each header line ends with a newline, and the whole text must match exactly, spacing
		// included.
		String text = "#\n";
		text += "#           DRTools-Code-Health Config File\n";
		text += "#\n";
		text += "#  This file contains all information (metric thresholds, criteria) used\n";
		text += "#\n";
		assertEquals(text, CommentsFile.getDefaultCommentHeader());
	}

	@Test
	public void testGetDefinedByUserCommentHeader() {
		String text = "#\n";
		text += "#           DRTools-Code-Health Config File\n";
		text += "#\n";
		text += "#  This file contains all information (metric thresholds, criteria) used\n";
		// The trailing space before the newline is part of the expected text.
		text += "#          (defined by user - custom config file) \n";
		assertEquals(text, CommentsFile.getDefinedByUserCommentHeader());
	}

	@Test
	public void testGetHighThresholdCommentHeader() {
		String text = "#\n";
		text += "#           DRTools-Code-Health Config File\n";
		text += "#\n";
		text += "#  This file contains all information (metric thresholds, criteria) used\n";
		// This header is for thresholds taken as the metric average plus the standard deviation.
		text += "#          (metric average + standard deviation) \n";
		assertEquals(text, CommentsFile.getHighThresholdCommentHeader());
	}

	@Test
	public void testGetOutlierCommentHeader() {
		String text = "#\n";
		text += "#           DRTools-Code-Health Config File\n";
		text += "#\n";
		text += "#  This file contains all information (metric thresholds, criteria) used\n";
		// This header is for thresholds taken from the upper fence used to find outliers.
		text += "#          (upper fence/outlier) \n";
		assertEquals(text, CommentsFile.getOutlierCommentHeader());
	}

	@Test
	public void testDefaultProfileDescription() {
		// The name and description are set here because getDescription reads them from
		// ProfileConfig rather than from arguments; setting both values keeps the result
		// independent of which test ran before.
		ProfileConfig.setName("Default");
		ProfileConfig.setDescription("Contains the default information, using metric threshold values as reference");
		String text = "profile.name=Default\n";
		// The description line ends with two newlines, which leaves a blank line after the profile
		// block.
		text += "profile.description=Contains the default information, using metric threshold values as reference\n\n";
		assertEquals(text, CommentsFile.getDescription());
	}

	@Test
	public void testHighThresholdProfileDescription() {
		ProfileConfig.setName("High Threshold");
		ProfileConfig.setDescription("Contains the high threshold information, using the sum of metric average and standard deviation value as reference");
		String text = "profile.name=High Threshold\n";
		text += "profile.description=Contains the high threshold information, using the sum of metric average and standard deviation value as reference\n\n";
		assertEquals(text, CommentsFile.getDescription());
	}

	@Test
	public void testOutlierProfileDescription() {
		ProfileConfig.setName("Outlier");
		ProfileConfig.setDescription("Contains the high threshold information, using the outlier metric value as reference");
		String text = "profile.name=Outlier\n";
		text += "profile.description=Contains the high threshold information, using the outlier metric value as reference\n\n";
		assertEquals(text, CommentsFile.getDescription());
	}
	
	@Test
	public void testDefinedByUserProfileDescription() {
		// The name contains spaces and is written after "profile.name=" without any escaping.
		ProfileConfig.setName("Defined by user");
		ProfileConfig.setDescription("Contains all information defined by user as reference");
		String text = "profile.name=Defined by user\n";
		text += "profile.description=Contains all information defined by user as reference\n\n";
		assertEquals(text, CommentsFile.getDescription());
	}
	
}
