/*
 * Value holder for one option. Every field is assigned only in the constructor, and there are no
 * setters, so a definition keeps the values it was built with. The getters return the stored
 * references as they are.
 */
package operations.options.definitions;

import operations.options.OptionOperation;

/**
 * One registered option: its token, category, short and long strings, help description and the
 * operation it runs.
 */
public class OptionDefinition {

	private OptionToken token;
	private OptionCategory category;
	private String shortcut;
	private String command;
	private String description;
	private OptionOperation action;

	/**
	 * Arguments are stored exactly as passed; the constructor checks none of them, so null
	 * shortcuts or actions are kept.
	 */
	public OptionDefinition(OptionToken token, OptionCategory category, String shortcut, String command,
			String description, OptionOperation action) {
		this.token = token;
		this.category = category;
		this.shortcut = shortcut;
		this.command = command;
		this.description = description;
		this.action = action;
	}

	public OptionToken getToken() {
		return token;
	}

	public OptionCategory getCategory() {
		return category;
	}

	public String getShortcut() {
		return shortcut;
	}

	public String getCommand() {
		return command;
	}

	public String getDescription() {
		return description;
	}

	public OptionOperation getAction() {
		return action;
	}

}
