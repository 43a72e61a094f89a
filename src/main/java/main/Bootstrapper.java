/*
 * Checks the command-line arguments and then starts the console application. The first argument is
 * a project directory, the optional second must match a CLI option command ignoring case, and the
 * optional third is an output directory. Each check prints usage or an error and calls
 * CmdConsole.exit when it fails. SystemConfig is given the paths before ConsoleUI.runApp receives
 * the raw arguments.
 */
package main;

import analysis.config.SystemConfig;

import java.util.List;

import operations.options.Options;
import operations.options.definitions.OptionCategory;
import operations.options.definitions.OptionDefinition;

import ui.CmdConsole;
import ui.ConsoleUI;
import ui.utils.Message;

import utils.files.SystemUtils;

public class Bootstrapper {
  
  
  /**
   * The count check runs first because the later steps read args[0] and args[1] directly.
   */
  public static void main(String[] args) {
    CmdConsole.ansiStart();
    verifyNumberOfArguments(args);
    verifyCLIArguments(args);
    verifyProjectDirectory(args);
    new ConsoleUI().runApp(args);
  }

  
  private static void verifyNumberOfArguments(String[] args) {
    // Accepts one to three arguments, so zero or four arguments print usage.
    if ((args.length < 1 || args.length > 3) || (args == null)) {
      CmdConsole.printCLIUsage();
      CmdConsole.exit();
    }
  }

  
  private static void verifyCLIArguments(String[] args) {
    // The option is checked only when a second argument is present; a lone project path skips this
    // step.
    if ((args.length >= 2 && args.length <= 3)) {
      List<OptionDefinition> options = new Options().get(OptionCategory.CLI);
      boolean invalidOption = true;
      // The flag clears if any CLI option's command equals args[1], ignoring case.
      for (OptionDefinition option : options) {
        if ((args[1].equalsIgnoreCase(option.getCommand())))
          invalidOption = false;
      }
      if (invalidOption) {
        CmdConsole.printCLIUsage();
        CmdConsole.exit();
      }
    }
  }


  private static void verifyProjectDirectory(String[] args) {
    // The path keeps its case; it is stored in SystemConfig and checked as a directory.
    String path = args[0];
    // The path is defined before printing because the header reads the project name from
    // SystemConfig.
    SystemConfig.definePath(path);
    CmdConsole.printHeader(Message.text("starting project ") +
        Message.command(SystemConfig.getProjectName()));
    CmdConsole.println(Message.text("validating ") + Message.command(path));
    verifyValidDirectory(path);
    if (args.length == 3) 
      verifyOutputDirectory(args[2]);
  }


  private static void verifyOutputDirectory(String outputPath) {
    SystemConfig.defineOutputPath(outputPath);
    CmdConsole.println(Message.text("creating directory if not exist..."));
    // The directory is created only when the output path does not exist yet, and it is then
    // validated like the project directory.
    if (!SystemUtils.existDirectory(SystemConfig.getOutputPath())) {
      CmdConsole.println(Message.text("creating ") +
          Message.command(SystemConfig.getOutputPath()));
      SystemUtils.createDirectories(SystemConfig.getAnalysisDirectory());
    }
    CmdConsole.println(
        Message.text("validating output directory ") + Message.command(outputPath));
    verifyValidDirectory(outputPath);
  }


  private static void verifyValidDirectory(String path) {
    if (!SystemUtils.isDirectory(path)) {
      CmdConsole.println(Message.error("Invalid project directory..."));
      CmdConsole.exit();
    }
  }

}
