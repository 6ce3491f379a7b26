// Stand-in for the Zendesk classic messaging SDK (not served here): ties the input box to the chat screen.
package zendesk.classic.messaging.ui;

public class MessagingComposer {
    private final InputBox inputBox;
    public MessagingComposer(InputBox inputBox) { this.inputBox = inputBox; }
}
