/*
 * Command-line output with two entry points. show makes the setup directories and, once they
 * exist, writes a default config file plus three template files (high threshold, outlier, defined
 * by user). Each file is built by setting the static ProfileConfig, loading the providers and
 * joining a header with their text. analyze makes the result directories, then writes metric,
 * smell and ranking files by passing the stored results to file-output objects.
 */
package output.cli;

import analysis.config.ProfileConfig;
import analysis.config.SystemConfig;
import analysis.config.providers.ImportanceProvider;
import analysis.config.providers.InterventionProvider;
import analysis.config.providers.MetricProvider;
import analysis.config.providers.QualityAttributeProvider;
import analysis.config.providers.QualityImpactProvider;
import analysis.config.providers.SmellProvider;

import output.metrics.MetricResultFile;
import output.ranking.RankingResultFile;
import output.smells.SmellResultFile;

import ui.CmdConsole;
import ui.utils.CommentsFile;
import ui.utils.Message;

import utils.files.SystemUtils;

public class CLIConsole extends CLIOutput {
	
	/**
	 * Set only when the config and templates directories both exist or were created, and it gates
	 * both file generators in show.
	 */
	private boolean isInit = false;

	@Override
	public void show() {
		// Directories come first, because the two generators below return at once while isInit is
		// still false.
		createInitDirectoriesIfNotExist();
		generateConfigFile();
		generateTemplateFiles();
	}
	
	private void generateConfigFile() {
		if (!isInit) return;
		
		// The profile name and description are put into the static ProfileConfig before the
		// providers are loaded and converted to text.
		defineDefaultProfile();
		
		ImportanceProvider.loadInfo();
		InterventionProvider.loadInfo();
		QualityAttributeProvider.loadInfo();
		QualityImpactProvider.loadInfo();
		MetricProvider.loadInfo();
		SmellProvider.loadInfo();
		
		// The header comes first, followed by the shared provider sections from
		// generateFileStructure.
		String text = CommentsFile.getDefaultCommentHeader();
		text += generateFileStructure();
		
		CmdConsole.println(Message.text("creating config file..."));
		
		// Writes the text to the default config file path from SystemConfig.
		SystemUtils.writeFile(SystemConfig.getDefaultConfigFile(), text);
	}
	
	private void defineDefaultProfile() {
		ProfileConfig.setName("Default");
		ProfileConfig.setDescription("Contains the default information, using metric threshold values as reference");
	}
	
	private void generateTemplateFiles() {
		// Order matters for shared static state: the threshold and outlier generators feed the
		// metric results into MetricProvider. Each generator therefore calls loadInfo on every
		// provider before building its own text.
		if (!isInit) return;
		
		generateHighThresholdFile();
		generateOutlierFile();
		generateDefinedByUserFile();
	}
	
	private void generateDefinedByUserFile() {
		// Unlike the two threshold templates, this one applies no metric results, so the provider
		// text is written as loaded.
		defineDefinedByUserProfile();
		
		ImportanceProvider.loadInfo();
		InterventionProvider.loadInfo();
		QualityAttributeProvider.loadInfo();
		QualityImpactProvider.loadInfo();
		MetricProvider.loadInfo();
		SmellProvider.loadInfo();
		
		String text = CommentsFile.getDefinedByUserCommentHeader();
		text += generateFileStructure();
		
		CmdConsole.println(Message.text("creating template file (defined by user)..."));
		
		SystemUtils.writeFile(SystemConfig.getDefinedByUserFile(), text);
	}
	
	private void defineDefinedByUserProfile() {
		ProfileConfig.setName("Defined by user");
		ProfileConfig.setDescription("Contains all information defined by user as reference");
	}
	
	private void generateOutlierFile() {
		defineOutlierProfile();
		
		ImportanceProvider.loadInfo();
		InterventionProvider.loadInfo();
		QualityAttributeProvider.loadInfo();
		QualityImpactProvider.loadInfo();
		
		MetricProvider.loadInfo();
		// Needs setResults to have run, since the three metric results come from the base-class
		// fields.
		MetricProvider.defineResults(getNamespaceMetricResult(), getTypeMetricResult(), getMethodMetricResult());
		// Called after loadInfo and defineResults, so it works on freshly loaded provider info and
		// the current results.
		MetricProvider.setOutlierValues();
		
		SmellProvider.loadInfo();		
		
		String text = CommentsFile.getOutlierCommentHeader();
		text += generateFileStructure();
		
		CmdConsole.println(Message.text("creating template file (outlier)..."));
		
		SystemUtils.writeFile(SystemConfig.getOutlierFile(), text);
	}
	
	private void defineOutlierProfile() {
		ProfileConfig.setName("Outlier");
		ProfileConfig.setDescription("Contains the high threshold information, using the outlier metric value as reference");
	}

	private void generateHighThresholdFile() {
		defineHighThresholdProfile();
		
		ImportanceProvider.loadInfo();
		InterventionProvider.loadInfo();
		QualityAttributeProvider.loadInfo();
		QualityImpactProvider.loadInfo();
		
		MetricProvider.loadInfo();
		MetricProvider.defineResults(getNamespaceMetricResult(), getTypeMetricResult(), getMethodMetricResult());
		// Same sequence as the outlier file, but it calls setHighThresholdValues instead.
		MetricProvider.setHighThresholdValues();
		
		SmellProvider.loadInfo();		
		
		String text = CommentsFile.getHighThresholdCommentHeader();
		text += generateFileStructure();
		
		CmdConsole.println(Message.text("creating template file (high threshold)..."));
		
		SystemUtils.writeFile(SystemConfig.getHighThresholdFile(), text);
	}

	/**
	 * Builds the shared body from the description, then the importance, intervention, quality
	 * attribute, quality impact, metric and smell sections in that fixed order. The sections are
	 * read from the providers' current static state.
	 */
	private String generateFileStructure() {
		String text = CommentsFile.getDescription();
		text += ImportanceProvider.convertToString();
		text += InterventionProvider.convertToString();
		text += QualityAttributeProvider.convertToString();
		text += QualityImpactProvider.convertToString();
		text += MetricProvider.convertToString();
		text += SmellProvider.convertToString();
		return text;
	}

	private void defineHighThresholdProfile() {
		ProfileConfig.setName("High Threshold");
		ProfileConfig.setDescription("Contains the high threshold information, using the sum of metric average and standard deviation value as reference");
		
	}

	/**
	 * Each creator returns true when its directory already exists or was created.
	 */
	private void createInitDirectoriesIfNotExist() {
		CmdConsole.println(Message.text("creating directories if not exist..."));
		
		boolean okParent = createParentDirectoryIfNotExist();
		boolean okConfig = createConfigDirectoryIfNotExist();
		boolean okTemplates = createTemplatesDirectoryIfNotExist();
		
		// A failure on any of the three directories prints an error and calls CmdConsole.exit.
		if (!okParent || !okConfig || !okTemplates) {
			CmdConsole.println(Message.error("problem with creating directories..."));
			CmdConsole.exit();
		}
		
		// Marks setup as done, so the config and template files get written.
		if (okConfig && okTemplates)
			isInit = true;

	}

	/**
	 * Returns true if the templates directory exists. Otherwise it logs the path and returns
	 * whether createDirectories succeeded.
	 */
	private boolean createTemplatesDirectoryIfNotExist() {
		boolean okTemplates;
		if (!SystemUtils.existDirectory(SystemConfig.getTemplatesDirectory())) {
			CmdConsole.println(Message.text("creating ") + Message.command(SystemConfig.getTemplatesDirectory()));
			okTemplates = SystemUtils.createDirectories(SystemConfig.getTemplatesDirectory());
		} else {
			okTemplates = true;
		}
		return okTemplates;
	}

	private boolean createConfigDirectoryIfNotExist() {
		boolean okConfig;
		if (!SystemUtils.existDirectory(SystemConfig.getConfigDirectory())) {
			CmdConsole.println(Message.text("creating ") + Message.command(SystemConfig.getConfigDirectory()));
			okConfig = SystemUtils.createDirectories(SystemConfig.getConfigDirectory());
		} else {
			okConfig = true;
		}
		return okConfig;
	}

	/**
	 * Checked before the config and templates directories, in the order set by
	 * createInitDirectoriesIfNotExist.
	 */
	private boolean createParentDirectoryIfNotExist() {
		boolean okParent;
		if (!SystemUtils.existDirectory(SystemConfig.getParentDirectory())) {
			CmdConsole.println(Message.text("creating ") + Message.command(SystemConfig.getParentDirectory()));
			okParent = SystemUtils.createDirectories(SystemConfig.getParentDirectory());
		} else {
			okParent = true;
		}
		return okParent;
	}

	@Override
	public void analyze() {
		// A failure on any directory leads to CmdConsole.exit before the sections below run.
		createAnalyzeDirectoriesIfNotExist();
		
		// Sections run in the fixed order metrics, smells, ranking, each under a highlighted
		// banner.
		CmdConsole.println(Message.highlight("\n------ METRICS ------"));
		generateMetrics();
		CmdConsole.println(Message.highlight("\n\n------ SMELLS -------"));
		generateSmells();
		CmdConsole.println(Message.highlight("\n\n------ RANKING -------"));
		generateRanking();
	}

	private void generateMetrics() {
		// Metrics need only the three metric results; setAllResults comes after they are set and
		// before show.
		MetricResultFile mrf = new MetricResultFile();
		mrf.setResults(getNamespaceMetricResult(), getTypeMetricResult(), getMethodMetricResult());
		mrf.setAllResults();
		mrf.show();
	}
	
	private void generateSmells() {
		// The smell output also needs the detector, the CDI ranking and the CDI copied from this
		// object's fields, all set before setAllResults.
		SmellResultFile srf = new SmellResultFile();
		srf.setResults(getNamespaceMetricResult(), getTypeMetricResult(), getMethodMetricResult());
		srf.setDetections(smellDetector);
		srf.setRankings(cdiRanking);
		srf.setCDI(cdi);
		srf.setAllResults();
		srf.show();
	}
	
	private void generateRanking() {
		// Set up the same way as the smell output, but written by RankingResultFile.
		RankingResultFile rrf = new RankingResultFile();
		rrf.setResults(getNamespaceMetricResult(), getTypeMetricResult(), getMethodMetricResult());
		rrf.setDetections(smellDetector);
		rrf.setRankings(cdiRanking);
		rrf.setCDI(cdi);
		rrf.setAllResults();
		rrf.show();
	}
	
	/**
	 * Four result directories, each created only if missing.
	 */
	private void createAnalyzeDirectoriesIfNotExist() {
		CmdConsole.println(Message.text("creating directories if not exist..."));
		
		boolean okAnalysis = createAnalysisDirectoryIfNotExist();
		boolean okMetrics = createMetricsDirectoryIfNotExist();
		boolean okSmells = createSmellsDirectoryIfNotExist();
		boolean okRanking = createRankingDirectoryIfNotExist();
		
		// Unlike show, no flag records success here, and any failure prints an error and calls
		// exit.
		if (!okAnalysis || !okSmells || !okMetrics || !okRanking) {
			CmdConsole.println(Message.error("problem with creating directories..."));
			CmdConsole.exit();
		}
		
	}

	private boolean createRankingDirectoryIfNotExist() {
		boolean okRanking;
		if (!SystemUtils.existDirectory(SystemConfig.getRankingDirectory())) {
			CmdConsole.println(Message.text("creating ") + Message.command(SystemConfig.getRankingDirectory()));
			okRanking = SystemUtils.createDirectories(SystemConfig.getRankingDirectory());
		} else {
			okRanking = true;
		}
		return okRanking;
	}

	private boolean createSmellsDirectoryIfNotExist() {
		boolean okSmells;
		if (!SystemUtils.existDirectory(SystemConfig.getSmellsDirectory())) {
			CmdConsole.println(Message.text("creating ") + Message.command(SystemConfig.getSmellsDirectory()));
			okSmells = SystemUtils.createDirectories(SystemConfig.getSmellsDirectory());
		} else {
			okSmells = true;
		}
		return okSmells;
	}

	private boolean createMetricsDirectoryIfNotExist() {
		boolean okMetrics;
		if (!SystemUtils.existDirectory(SystemConfig.getMetricsDirectory())) {
			CmdConsole.println(Message.text("creating ") + Message.command(SystemConfig.getMetricsDirectory()));
			okMetrics = SystemUtils.createDirectories(SystemConfig.getMetricsDirectory());
		} else {
			okMetrics = true;
		}
		return okMetrics;
	}

	private boolean createAnalysisDirectoryIfNotExist() {
		boolean okAnalysis;
		if (!SystemUtils.existDirectory(SystemConfig.getAnalysisDirectory())) {
			CmdConsole.println(Message.text("creating ") + Message.command(SystemConfig.getAnalysisDirectory()));
			okAnalysis = SystemUtils.createDirectories(SystemConfig.getAnalysisDirectory());
		} else {
			okAnalysis = true;
		}
		return okAnalysis;
	}

	
}
