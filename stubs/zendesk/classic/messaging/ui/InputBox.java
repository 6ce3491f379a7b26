// Stand-in for the Zendesk classic messaging SDK (not served here): the chat's input row: text field, attachments indicator and send button.
package zendesk.classic.messaging.ui;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class InputBox extends LinearLayout {
    public interface InputTextConsumer { boolean onConsumeText(String text); }
    private final EditText inputText;
    private final AttachmentsIndicator attachmentsIndicator;
    private final ImageView sendButton;
    private InputTextConsumer consumer;
    public InputBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inputText = new EditText(context);
        attachmentsIndicator = new AttachmentsIndicator(context, null);
        sendButton = new ImageView(context);
        addView(attachmentsIndicator);
        addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(sendButton);
        sendButton.setOnClickListener(v -> { if (consumer != null && consumer.onConsumeText(inputText.getText().toString().trim())) inputText.setText(null); });
    }
    public void setInputTextConsumer(InputTextConsumer consumer) { this.consumer = consumer; }
    public void addTextWatcher(TextWatcher watcher) { inputText.addTextChangedListener(watcher); }
    public void setAttachmentsIndicatorClickListener(View.OnClickListener listener) { attachmentsIndicator.setOnClickListener(listener); }
    public void setAttachmentsCount(int count) { attachmentsIndicator.setAttachmentsCount(count); }
    public void setHint(String hint) { inputText.setHint(hint); }
    public void setInputEnabled(boolean enabled) { inputText.setEnabled(enabled); sendButton.setEnabled(enabled); }
}
