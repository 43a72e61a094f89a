/*
 * Builds every path the tool writes to from static state: an optional output path, the user's
 * project path, a fake-time flag and a cached timestamp. The root is the output path when one is
 * defined, else the project directory, followed by /.drtools/. The config, templates and analysis
 * folders sit under that root. The metrics, smells and ranking folders sit under a per-run
 * snapshot folder named from the timestamp and the project name. definePath must be called before
 * the project name or directory is asked for. With fake time on, a fixed parsed timestamp is used,
 * and the project directory and default config file become empty strings.
 */
package analysis.config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import utils.files.SystemUtils;

public class SystemConfig {

	private static final String SNAPSHOT_PATTERN="yyyyMMdd_HHmm";
	
	private static final String SEPARATOR="/";
	private static final String PARENT_PROJECT_DIRECTORY=SEPARATOR+".drtools";
	private static final String CONFIG_DIRECTORY="config";
	private static final String TEMPLATES_DIRECTORY="templates";
	private static final String ANALYSIS_DIRECTORY="analysis";
	private static final String METRICS_DIRECTORY="metrics";
	private static final String SMELLS_DIRECTORY="smells";
	private static final String RANKING_DIRECTORY="ranking";
	
	private static final String DEFAULT_CONFIG_FILE="drtools-config.properties";
	private static final String HIGH_THRESHOLD_FILE="drtools-config-high-threshold.properties";
	private static final String OUTLIER_FILE="drtools-config-outlier.properties";
	private static final String DEFINED_BY_USER_FILE="drtools-config-defined-by-user.properties";
	
	private static boolean isUsingFakeDatetime = false;
	/**
	 * Set by the first getDateTime call and reused afterwards, so every snapshot-based path built
	 * in one run names the same folder instead of drifting by the minute.
	 */
	private static Date date = null;
	private static String pathDefinedByUser;
	private static String outputPath = null;

	private SystemConfig(){}
	
	public static String getParentDirectory() {
		// A defined output path wins over the project directory; either way the result ends in a
		// separator, e.g. output path /out gives /out/.drtools/.
		if(getOutputPath()==null)
			return getProjectDirectory() + PARENT_PROJECT_DIRECTORY + SEPARATOR;
		return getOutputPath() + PARENT_PROJECT_DIRECTORY + SEPARATOR;
	}
	
	public static String getConfigDirectory() {
		return getParentDirectory() + CONFIG_DIRECTORY + SEPARATOR;
	}
	
	public static String getTemplatesDirectory() {
		return getParentDirectory() + TEMPLATES_DIRECTORY + SEPARATOR;
	}
		
	public static String getAnalysisDirectory() {
		return getParentDirectory() + ANALYSIS_DIRECTORY + SEPARATOR;
	}

	public static String getSnapshotDirectory() {
		try {
			return getAnalysisDirectory() + getDateTime() + "_" + getProjectName() + SEPARATOR;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return getAnalysisDirectory() + "20230213" + SEPARATOR;
	}
	
	public static String getMetricsDirectory() {
		return getSnapshotDirectory() + METRICS_DIRECTORY + SEPARATOR;
	}
	
	public static String getSmellsDirectory() {
		return getSnapshotDirectory() + SMELLS_DIRECTORY + SEPARATOR;
	}
	
	public static String getRankingDirectory() {
		return getSnapshotDirectory() + RANKING_DIRECTORY + SEPARATOR;
	}
	
	public static String getDateTime() throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(SNAPSHOT_PATTERN);
		// Fake mode parses a fixed string on each call; otherwise the cached date is reused or
		// created, and the result is stored back in the field.
		date = (isUsingFakeDatetime) ? simpleDateFormat.parse("20230201_1200") : createDateInstance();
		return simpleDateFormat.format(date);
	}
	
	private static Date createDateInstance() {
		if(date == null)
			return new Date();
		return date;
	}
	
	public static void setUsingFakeDateTime(boolean flag) {
		isUsingFakeDatetime = flag;
	}
	
	public static void definePath(String path) {
		pathDefinedByUser = path;
	}
	
	public static String getPath() {
		return pathDefinedByUser;
	}
	
	public static String getProjectName() {
		return SystemUtils.getProjectName(pathDefinedByUser);
	}

	public static String getProjectDirectory() {
		// Fake mode yields an empty project directory, so getParentDirectory gives /.drtools/ when
		// no output path is set, which the tests rely on.
		if(isUsingFakeDatetime) return "";
		return SystemUtils.getProjectDirectory(pathDefinedByUser);
	}

	public static void defineOutputPath(String outputPathDefinedByUser) {
		outputPath = outputPathDefinedByUser;
	}
	
	public static String getOutputPath() {
		return outputPath;
	}
	
	public static String getDefaultConfigFile() {
		if(isUsingFakeDatetime) return "";
		return getConfigDirectory() + DEFAULT_CONFIG_FILE;
	}

	public static String getHighThresholdFile() {
		return getTemplatesDirectory() + HIGH_THRESHOLD_FILE;
	}
	
	public static String getOutlierFile() {
		return getTemplatesDirectory() + OUTLIER_FILE;
	}
	
	public static String getDefinedByUserFile() {
		return getTemplatesDirectory() + DEFINED_BY_USER_FILE;
	}
	
}
