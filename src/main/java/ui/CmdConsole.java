/*
 * Static console helper that writes banners, help tables, metric listings, statistics headers and
 * comma-joined lists to standard output, with no state beyond constants. Each help printer builds
 * a fresh Options, takes the definitions of one OptionCategory and prints one padded row per
 * definition. Styling comes from the ui.utils.Message helpers and padding from StringFormat.pad.
 * Jansi's AnsiConsole is installed by ansiStart and uninstalled by exit, so ansiStart is called
 * before output that relies on ANSI sequences, such as clearScreen.
 */
package ui;

import analysis.config.MetricConfig;
import analysis.config.ProfileConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import operations.options.Options;
import operations.options.definitions.OptionCategory;
import operations.options.definitions.OptionDefinition;

import org.fusesource.jansi.AnsiConsole;

import structures.cooccurrences.QualityCoOccurrence;
import structures.criteria.QualityAttribute;
import structures.metrics.definitions.MetricDefinition;
import structures.smells.SmellToken;

import static ui.utils.Message.command;
import static ui.utils.Message.error;
import static ui.utils.Message.highlight;
import static ui.utils.Message.hightlightText;
import static ui.utils.Message.text;
import static ui.utils.Message.title;

import static utils.strings.StringFormat.pad;

/**
 * Command Line Interface
 * 
 */
public class CmdConsole {
	
	/**
	 * Shown to the user by printDevelopmentInformation.
	 */
	private static final String VERSION = "1.0.0";
	/**
	 * Private constructor, because every member is static and the class is never instantiated.
	 */
	private CmdConsole() {}
	
	/**
	 * ANSI "erase entire display" escape sequence, used by clearScreen.
	 */
	public static final String ANSI_CLS = "\033[2J";
	
	public static void printCursor() { System.out.print(hightlightText("drtools-code-health#> ")); }
	public static void ansiStart() { AnsiConsole.systemInstall(); }
	public static void ansiEnd() { AnsiConsole.systemUninstall(); }
	
	/**
	 * Prints the command line interface to the output stream
	 */
	public static void printCLIUsage() {
		printHeader();
		printCLISyntax();
		printCLICommands();
		printCLIUsageExamples();		
	}

	/**
	 * Lists only the CLI category: each command is padded to 20 characters and followed by a tab
	 * and its description.
	 */
	private static void printCLICommands() {
		Options options = new Options();
		List<OptionDefinition> availableOptions = options.get(OptionCategory.CLI);
		System.out.println(title("\n\tCLI OPTIONS"));
		System.out.println(title("Options\t\t\tDescription"));		
		
		for (OptionDefinition option : availableOptions) {
			System.out.println(command(pad(option.getCommand(), 20) + "\t" + text(option.getDescription())));
		}
	}
	
	public static void printHeader() {
		System.out.println(hightlightText("\n:: DRTools-Code-Health :: helping you to improve the health of your source code and reduce technical debt!\n"));
	}
	
	/**
	 * Banner followed by a caller-supplied line, as used by printDevelopmentInformation.
	 */
	public static void printHeader(String message) {
		printHeader();
		System.out.println(message);	
	}
		
	/**
	 * Builds the credits text with the version constant and prints it under the banner.
	 */
	public static void printDevelopmentInformation() {

		String message = "\nDeveloped by Jane Doe (jane.doe@example.com)"
					   
					   + "\nVersion " + VERSION
					   + "\nOfficial site: http://tools.example\n\n";
		
		printHeader(message);
	}
	
	private static void printCLISyntax() {
		System.out.println(highlight("Usage:") +
						   " drtools-code-health <project-directory> [OPTIONS]");
		System.out.println("OPTIONS = <--init | --analyze [output directory]>");
	}
	
	
	/**
	 * Prints the help with the metric options
	 */
	public static void printMetricHelp() {
		Options options = new Options();
		List<OptionDefinition> availableOptions = options.get(OptionCategory.METRICS);
		System.out.println(title("\n\tMETRIC HELP"));
		System.out.println(title("Shortcut\tCommand\t\t\t\t\t\tDescription"));		
		
		for (OptionDefinition option : availableOptions) {
			// The shortcut is padded to 12 and the styled command to 40, so the columns line up
			// under the title row above.
			System.out.println(command(pad(option.getShortcut(), 12)+"  "+pad(command(option.getCommand()), 40)+"  "+text(option.getDescription())));
		}
	}
	
	/**
	 * Prints the help with the basic options
	 */
	public static void printGeneralHelp() {

		Options options = new Options();
		List<OptionDefinition> availableOptions = options.get(OptionCategory.BASIC);
		System.out.println(title("Shortcut\tCommand\t\t\t\t\t\tDescription"));		
		
		for (OptionDefinition option : availableOptions) {
			System.out.println(command(pad(option.getShortcut(), 12)+"  "+pad(command(option.getCommand()), 40)+"  "+text(option.getDescription())));
		}
	}
	
	/**
	 * Prints the list of the metrics used
	 */
	public static void printMetrics() {
		
        // The profile name and description come from ProfileConfig, and then MetricConfig supplies
        // the metrics to list.
        System.out.println(title("\nProfile: ") + ProfileConfig.getName());
        System.out.println(title("Description: ") + ProfileConfig.getDescription());
        System.out.println(title("\n\tMETRICS"));
        
		List<MetricDefinition> metrics = MetricConfig.getUsedMetrics();
		// One row per used metric: acronym padded to 20, name to 60, then the unpadded
		// description.
		for (MetricDefinition metric : metrics) {
			System.out.println(pad(command(metric.getAcronym()), 20) + "   " + 
							   pad(command(metric.getName()), 60) + "   " + 
							   metric.getDescription());
		}
	}

	private static void printCLIUsageExamples() {
		System.out.println(highlight("\n\tUsage examples:"));
		System.out.println("\tExample 1 : # drtools-code-health \\Project\\Java\\src --init");
		System.out.println("\tExample 2 : # drtools-code-health \\Project\\Java\\src --analyze");
		System.out.println("\tExample 3 : # drtools-code-health \\Project\\Java\\src --analyze \\temp\\");
	}

	/**
	 * A start time of 0 is taken as "not recorded", and nothing is printed.
	 */
	public static void printElapsedTime(long startTime) {
		if (startTime == 0L)
			return;
		
		long elapsedTime = System.currentTimeMillis() - startTime;
		
		// Up to 1000 ms is shown in milliseconds; above that, integer division truncates to whole
		// seconds, so 2500 ms prints "2 seconds".
		System.out.println("Processing time: " + ((elapsedTime <= 1000) ? (elapsedTime + " milliseconds") : (elapsedTime/1000 + " seconds")));
	}

	public static void print(String message) { System.out.print(message); }
	public static void println(String message) { System.out.println(message); }
	
	public static void printMetricVisualizationUsage() {
		System.out.println("\n\nTo use the data with drtools-metric visualization, you need:");
		System.out.println("1 - create a folder of your project within the datasets folder");
		System.out.println("2 - copy the generated files (CSV, DOT and JSON) to the created folder");
		System.out.println("3 - do the setup on dr-tools-properties.js and you're done!");
	}
	
	/**
	 * Column order here must match the abbreviations explained by printStatisticalLegend.
	 */
	public static void printStatisticalLabels() {
		System.out.println(title("-----------------------------------------------------------------------------------------"));
		System.out.println(title("METRIC\t1stQ\t3rdQ\tAvg\tMedian\tMin\tMax\tMax-Min\tStdDev\tU-Fnc\tThreshold"));
		System.out.println(title("-----------------------------------------------------------------------------------------"));
	}
	
	public static void printStatisticalLegend() {
		System.out.println(highlight("\n\nLegend:"));
		System.out.println("\t1stQ=First Quartile | 3rdQ=Third Quartile | Avg=Average | Median=Median | Min=Min value | Max=Max value");
		System.out.println("\tMax-Min=Amplitude | StdDev=Standard Deviation | U-Fnc=Upper Fence | Threshold=Metric Threshold");
	}

	/**
	 * Reports the bad command as an error and then lists the basic commands, so the user sees what
	 * is accepted.
	 */
	public static void printInvalidCommand(String commandName) {
		printError(commandName);
		printMainCommandsHelp();
	}

	public static void printError(String message) {
		System.out.println(error(":ERROR: " + message));
	}

	/**
	 * Basic-category table plus the generic command syntax with the optional --top count.
	 */
	public static void printMainCommandsHelp() {
		System.out.println("\n\tYou can use some commands:\n");
		printGeneralHelp();
		System.out.println(highlight("\n\n\tUsage:") + text(" # <COMMAND> [--top <number>]\n"));
	}
	
	public static void clearScreen() { System.out.println(ANSI_CLS); }
	
	/**
	 * Restores the console through ansiEnd before terminating the JVM with status 0.
	 */
	public static void exit() {
		ansiEnd();
		System.exit(0);
	}

	public static void printSmellsHelp() {
		Options options = new Options();
		List<OptionDefinition> availableOptions = options.get(OptionCategory.SMELLS);
		System.out.println(title("\n\tSMELLS HELP"));
		System.out.println(title("Shortcut\tCommand\t\t\t\t\t\tDescription"));		
		
		for (OptionDefinition option : availableOptions) {
			System.out.println(command(pad(option.getShortcut(), 12)+"  "+pad(command(option.getCommand()), 40)+"  "+text(option.getDescription())));
		}
	}

	public static void printRankingHelp() { 
		Options options = new Options();
		List<OptionDefinition> availableOptions = options.get(OptionCategory.RANKING);
		System.out.println(title("\n\tRANKING HELP"));
		System.out.println(title("Shortcut\tCommand\t\t\t\t\t\tDescription"));		
		
		for (OptionDefinition option : availableOptions) {
			System.out.println(command(pad(option.getShortcut(), 12)+"  "+pad(command(option.getCommand()), 40)+"  "+text(option.getDescription())));
		}
	}

	/**
	 * Prints descriptions separated by ", " with no trailing separator; for [A, B, C] the loop
	 * writes "A, B, " and the final statement writes "C". The list must be non-empty, because the
	 * last-item get uses index size()-1.
	 */
	public static void printQualityAttributes(List<QualityAttribute> qualityAttributes) {

		// Prints the list without the last item
		int indx = 0;
		while (indx < qualityAttributes.size() - 1) {
			QualityAttribute qa = qualityAttributes.get(indx);
			System.out.print(qa.getDescription());
			if (indx < qualityAttributes.size())
				System.out.print(", ");
			indx++;	
		}
		
		// Prints the last item
		System.out.print(qualityAttributes.get(qualityAttributes.size() - 1).getDescription());
	}

	public static void printSmellsByToken(Set<SmellToken> tokens) {
		
		// Copies the set into a list so items can be indexed; the print order follows the set's
		// iteration order.
		List<SmellToken> tokensList = new ArrayList<SmellToken>(tokens);
		
		// Prints the list without the last item
		int indx = 0;
		while (indx < tokensList.size() - 1) {
			SmellToken token = tokensList.get(indx);
			System.out.print(token.getFullDescription());
			if (indx < tokensList.size())
				System.out.print(", ");
			indx++;	
		}
		
		// Prints the last item
		System.out.print(tokensList.get(tokensList.size() - 1).getFullDescription());
		
	}

	public static void printImpactsOn(Set<QualityCoOccurrence> attributes) {

		// Same join as printSmellsByToken, using each co-occurrence's description.
		List<QualityCoOccurrence> qaList = new ArrayList<QualityCoOccurrence>(attributes);
		
		// Prints the list without the last item
		int indx = 0;
		while (indx < qaList.size() - 1) {
			QualityCoOccurrence qco = qaList.get(indx);
			System.out.print(qco.getDescription());
			if (indx < qaList.size())
				System.out.print(", ");
			indx++;	
		}
		
		// Prints the last item
		System.out.print(qaList.get(qaList.size() - 1).getDescription());
		
	}
}
