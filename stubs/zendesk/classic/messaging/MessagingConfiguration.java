// Stand-in for the Zendesk classic messaging SDK (not served here): the chat screen's settings: its title and the bot's name.
package zendesk.classic.messaging;

public class MessagingConfiguration {
    private final String toolbarTitle, botLabel;
    public MessagingConfiguration(String toolbarTitle, String botLabel) { this.toolbarTitle = toolbarTitle; this.botLabel = botLabel; }
    public String getToolbarTitle() { return toolbarTitle; }
    public String getBotLabel() { return botLabel; }
}
