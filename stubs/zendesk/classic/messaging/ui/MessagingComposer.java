// Stand-in for the Zendesk classic messaging SDK (not served here): ties the input box to the chat: each typed change tells the typing listener.
package zendesk.classic.messaging.ui;

import android.text.Editable;
import zendesk.commonui.TextWatcherAdapter;

public class MessagingComposer {
    public interface TypingListener { void onTyping(); }
    private final InputBox inputBox;
    public MessagingComposer(InputBox inputBox, TypingListener typingListener) {
        this.inputBox = inputBox;
        inputBox.addTextWatcher(new TextWatcherAdapter() { @Override public void afterTextChanged(Editable s) { typingListener.onTyping(); } });
    }
    public void render(MessagingState state) {
        inputBox.setInputEnabled(state.inputEnabled);
    }
}
