/*
 * Runs the console front end: at startup it loads and checks the configuration and parses and
 * analyzes the project at the path given as the first argument. It then optionally runs one init
 * or analyze command from the second argument. After that it reads commands from standard input
 * until the exit command. Each interactive line is split on single spaces, checked as a command
 * and for find and --top syntax, and then handed to ProjectInfo.show with the current search
 * string and top count. The fields option, searchString and number carry state from the parsing
 * helpers to show.
 */
package ui;

import analysis.config.CriteriaConfig;
import analysis.config.MetricConfig;
import analysis.config.ProfileConfig;
import analysis.config.SmellConfig;
import analysis.config.SystemConfig;
import analysis.config.readers.ConfigValidator;
import analysis.config.readers.FileConfigReader;

import java.util.Scanner;

import operations.ProjectInfo;
import operations.options.Options;
import operations.options.definitions.OptionToken;

import output.Output;
import output.metrics.MetricResultConsole;

import ui.utils.Message;

/**
 * Responsible to run console mode, including command line mode (commands run
 * through arguments)
 * 
 * find-[method|type|namespace] command and --top option have fixed keywords
 */
public class ConsoleUI {

  /**
   * Compared case-insensitively as the second token; the row count follows it as the third token.
   */
  private static final String CMD_TOP = "--top";

  /**
   * Row limit for the next show: 0 until the first interactive command, so CLI mode never forwards
   * a limit, then set to Integer.MAX_VALUE before every interactive command.
   */
  private int number = 0;
  private Output output;
  private Scanner input;
  private ProjectInfo project;
  private String sourcePath;
  private String option;
  private String searchString;
  private Options optionsCommand;

  public ConsoleUI() {

    this.optionsCommand = new Options();
    this.output = new MetricResultConsole();

    this.input = new Scanner(System.in);
    
    // by default - create in memory the default metric and smell profile
    ProfileConfig.setDefault();
  }

  /**
   * Expects at least one argument, the source path; after CLI mode the interactive loop still
   * starts.
   */
  public void runApp(String[] args) {
    setConfigMode(args);
    runInteractiveMode();
  }

  private void runInteractiveMode() {
    String command = "";

    CmdConsole.printMainCommandsHelp();

    // Interactive mode - command shell
    while (!optionsCommand.equalTo(command, OptionToken.BASIC_EXIT)) {
      // Cleared on every pass so a non-find command does not reuse the search term of an earlier
      // find command.
      searchString = null;
      // reset top (most viewed) values of option
      resetTopOption();
      CmdConsole.printCursor();

      // capture commands
      command = input.nextLine();

      if (command == null) {
        continue;
      }

      // Splitting on a single space turns repeated or leading spaces into empty tokens; a line
      // starting with a space gives an empty first token and is skipped below.
      String[] options = command.split(" ");

      option = options[0].toLowerCase();

      if (option.length() == 0) {
        continue;
      }

      if (!new Options().isValid(option)) {
        CmdConsole.printInvalidCommand("Invalid command...");
        continue;
      }

      // initialize top number options
      resetTopOption(options);

      // capture and verify if command is find-[method|type|namespace]
      if (!verifySyntaxOfFindCommands(options)) {
        continue;
      }

      // capture top option, number os most viewed
      if (!verifySyntaxOfTopOption(options)) {
        continue;
      }

      // computing and showing results
      show(0);

    } // end while
  }

  private void setConfigMode(String[] args) {
    // Indexing args[0] requires at least one argument.
    sourcePath = args[0];

    // Configuration is loaded and checked before the project is parsed; an invalid config file
    // reaches CmdConsole.exit before any parsing.
    loadConfigs();

    loadingProjectData();

    // Only init and analyze are acted on as a second argument; any other second argument is
    // ignored.
    if (args.length >= 2) {
      String command = args[1].toLowerCase();
      if (optionsCommand.equalTo(command, OptionToken.CLI_INIT)
          || optionsCommand.equalTo(command, OptionToken.CLI_ANALYZE)) {
        runCLIMode(command);
      }
    }
  }

  private void loadConfigs() {
    CmdConsole.println(Message.text("loading configurations..."));
    verifyConfigStructure();
    MetricConfig.config();
    SmellConfig.config();
    CriteriaConfig.config();
  }

  /**
   * Returns quietly when the default config file is absent or valid. Otherwise it reports only the
   * first failing check, in the order missing properties, negative numbers, bad strings. It prints
   * the --init hint even when none of those three checks fails, and then exits.
   */
  private void verifyConfigStructure() {
    // verify default config file
    FileConfigReader.loadFile(SystemConfig.getDefaultConfigFile());
    if (!FileConfigReader.isExist()) {
      return;
    }

    if (FileConfigReader.isValid()) {
      return;
    }

    ConfigValidator.verify(FileConfigReader.getPropertyFile());

    if (!ConfigValidator.isValidProperties(FileConfigReader.getPropertyFile())) {
      CmdConsole.println(Message.error("Configuration file is missing properties..."));
    } else if (!ConfigValidator.isValidNumbers(FileConfigReader.getPropertyFile())) {
      CmdConsole.println(Message.error("Invalid parameters (negative numbers) in the configuration file..."));
    } else if (!ConfigValidator.isValidParameters(FileConfigReader.getPropertyFile())) {
      CmdConsole.println(Message.error("Invalid parameters (null or invalid string) in the configuration file..."));
    }

    CmdConsole.println(Message.text("\nUse ")+Message.command("--init")+Message.text(" option to generate the configuration file"));

    CmdConsole.exit();

  }

  // parse and analyze the project source code
  private void loadingProjectData() {
    // Also replaces output with a fresh MetricResultConsole, and that instance is the one passed
    // to ProjectInfo.
    long startTime = getOutputFormat();

    project =
        new ProjectInfo(sourcePath, output);

    parseSourceCode();
    CmdConsole.printElapsedTime(startTime);
  }

  private void runCLIMode(String command) {
    option = command;
    show(0);
  }

  /**
   * The five project steps run in this fixed order on the same ProjectInfo.
   */
  private void parseSourceCode() {

    CmdConsole.println(Message.text("parsing source code..."));
    project.analyze();

    CmdConsole.println(Message.text("loading code elements..."));
    project.loadElements();

    CmdConsole.println(Message.text("detecting code smells..."));
    project.detectSmells();

    CmdConsole.println(Message.text("computing ranking of code smells..."));
    project.computeRankingSmells();

    CmdConsole.println(Message.text("prioritizing code smells..."));
    project.prioritizeSmells();
  }

  /**
   * The top limit and search string are pushed into the project just before show, taken from the
   * fields set by the syntax checks.
   */
  private void show(long startTime) {
    // define top results to be shown, if it is set
    defineTopOption();

    project.setSearchString(searchString);
    project.show(option);
    
    CmdConsole.printElapsedTime(startTime);
  }

  private void defineTopOption() {
    // Zero or negative values, such as from --top -5 or the initial 0 in CLI mode, skip defineTop
    // entirely.
    if (number > 0) {
      project.defineTop(number);
    }
  }

  private long getOutputFormat() {
    // console output format
    output = new MetricResultConsole();

    long startTime = System.currentTimeMillis();
    return startTime;
  }

  /**
   * Examples for a non-find command: '<cmd> --top 10' sets number to 10, '<cmd> --top' passes with
   * number unchanged, '<cmd> 10' is rejected, and '<cmd> --top x' fails parsing. Lines of four or
   * more tokens pass both checks with number unchanged.
   */
  private boolean verifySyntaxOfTopOption(String[] arguments) {
    boolean optionFind = optionsCommand.equalTo(arguments[0], OptionToken.BASIC_FIND_METHOD)
        || optionsCommand.equalTo(arguments[0], OptionToken.BASIC_FIND_TYPE)
        || optionsCommand.equalTo(arguments[0], OptionToken.BASIC_FIND_NAMESPACE);

    if (isInvalidUseOfTopArgument(arguments, optionFind)) {
      CmdConsole.printInvalidCommand("Invalid use of TOP argument...");
      return false;
    }

    if (hasTopParameter(arguments, optionFind)) {
      try {
        number = Integer.parseInt(arguments[2]);
      } catch (NumberFormatException e) {
        CmdConsole.printInvalidCommand("Invalid use of TOP parameter...");
        return false;
      }
    }
    return true;
  }

  private boolean hasTopParameter(String[] arguments, boolean optionFind) {
    if (arguments.length == 3 && !optionFind)
      return true;
    return false;
  }

  /**
   * Two or three tokens on a non-find command are only allowed when the second is --top.
   */
  private boolean isInvalidUseOfTopArgument(String[] arguments, boolean optionFind) {
    if ((arguments.length == 2 || arguments.length == 3) && !arguments[1].equalsIgnoreCase(CMD_TOP) && !optionFind)
      return true;
    return false;
  }

  // verify valid usage of command find-[method|type|namespace]
  private boolean verifySyntaxOfFindCommands(String[] arguments) {

    boolean optionFind = optionsCommand.equalTo(arguments[0], OptionToken.BASIC_FIND_METHOD)
        || optionsCommand.equalTo(arguments[0], OptionToken.BASIC_FIND_TYPE)
        || optionsCommand.equalTo(arguments[0], OptionToken.BASIC_FIND_NAMESPACE);

    // A bare find command has no search term. Example: 'find-type' fails here, 'find-type Order'
    // later sets searchString to 'order', and 'find-type a b' passes with searchString left null.
    if (arguments.length == 1 && optionFind) {
      CmdConsole.printError("Invalid use of find command...\n");
      CmdConsole.println(Message.highlight("Usage:") + " find-[method|type|namespace] <method name string>");
      return false;
    }

    if (isOptionFind(arguments, optionFind)) {
      if (arguments[1].equalsIgnoreCase(CMD_TOP)) {
        CmdConsole.printError("Invalid use of find command...\n");
        CmdConsole.println(Message.highlight("Usage:") + " find-[method|type|namespace] <method name string>");
        return false;
      }
    }

    if (isOptionFind(arguments, optionFind)) {
      // Stored lowercased, so the original case of the term is not passed on to the project.
      searchString = arguments[1].toLowerCase();
    }

    return true;
  }

  private boolean isOptionFind(String[] arguments, boolean optionFind) {
    if (arguments.length == 2 && optionFind)
      return true;
    return false;
  }

  // verify if the reset top command is called
  private boolean resetTopOption(String[] arguments) {

    // Sets number to Integer.MAX_VALUE when the first token is the reset-top command, and reports
    // whether it matched.
    boolean optionReset = optionsCommand.equalTo(arguments[0], OptionToken.BASIC_RESET_TOP);

    if (optionReset) {
      number = Integer.MAX_VALUE;
      return true;
    }

    return false;
  }

  // initialize the top number, set most viewed rows
  private void resetTopOption() {
    number = Integer.MAX_VALUE;
  }
}
