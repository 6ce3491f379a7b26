// Stand-in for AXEmojiView (not served here): the keyboard-height popup holding an emoji view for an edit text.
package com.aghajari.emojiview.view;

import android.widget.EditText;
import android.widget.FrameLayout;

public class AXEmojiPopupView extends FrameLayout {
    public AXEmojiPopupView(EditText editText, AXEmojiBase content) {
        super(editText.getContext());
        content.setEditText(editText);
        addView(content);
    }
}
