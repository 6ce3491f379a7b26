// Stand-in for AXEmojiView (not served here): the base of emoji views: tells its listener of taps and types picked emojis into its edit text.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import com.aghajari.emojiview.AXEmojiManager;
import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.listener.OnEmojiActions;

public class AXEmojiBase extends FrameLayout {
    protected OnEmojiActions emojiActions;
    protected EditText editText;
    public AXEmojiBase(Context context) { super(context); }
    public void setOnEmojiActionsListener(OnEmojiActions listener) { emojiActions = listener; }
    public OnEmojiActions getOnEmojiActionsListener() { return emojiActions; }
    public void setEditText(EditText editText) { this.editText = editText; }
    public EditText getEditText() { return editText; }
    /** A tap on [emoji]: it goes to the recent list and the edit text, then to the listener. */
    protected void emojiClicked(View view, Emoji emoji) {
        AXEmojiManager.getRecentEmoji().addEmoji(emoji);
        if (editText != null) editText.getText().insert(Math.max(0, editText.getSelectionStart()), emoji.getUnicode());
        if (emojiActions != null) emojiActions.onClick(view, emoji, false, false);
    }
}
