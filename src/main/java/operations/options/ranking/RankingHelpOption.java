package operations.options.ranking;

import operations.options.OptionOperation;

import output.Output;

import ui.CmdConsole;

/**
 * Ignores the output argument; the ranking help comes from the console.
 */
public class RankingHelpOption implements OptionOperation {

	@Override
	public void execute(Output output) {

		CmdConsole.printRankingHelp();

	}

}
