// Stand-in for AXEmojiView (not served here): text helpers; backspace deletes the character (or selection) before the cursor.
package com.aghajari.emojiview;

import android.view.KeyEvent;
import android.widget.EditText;

public final class AXEmojiUtils {
    private AXEmojiUtils() {}
    public static void backspace(EditText editText) {
        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0));
        editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL, 0));
    }
}
