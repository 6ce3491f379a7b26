// Stand-in for the Zendesk classic messaging SDK (not served here): the chat screen's settings.
package zendesk.classic.messaging;

public class MessagingConfiguration {
    public boolean multilineResponseOptionsEnabled;
}
