// Stand-in for AXEmojiView (not served here): the keyboard-height popup holding an emoji view under an edit text.
package com.aghajari.emojiview.view;

import android.widget.EditText;
import android.widget.FrameLayout;

public class AXEmojiPopupView extends FrameLayout {
    private final AXEmojiBase content;
    private boolean showing;
    public AXEmojiPopupView(EditText editText, AXEmojiBase content) {
        super(editText.getContext());
        this.content = content;
        content.setEditText(editText);
        addView(content);
        setVisibility(GONE);
    }
    public void show() { showing = true; setVisibility(VISIBLE); }
    public void dismiss() { showing = false; setVisibility(GONE); }
    public void toggle() { if (showing) dismiss(); else show(); }
    public boolean isShowing() { return showing; }
    public AXEmojiBase getContent() { return content; }
}
