// Stand-in for AXEmojiView (not served here): the emoji keyboard, pages of emojis.
package com.aghajari.emojiview.view;

import android.content.Context;

public class AXEmojiView extends AXEmojiBase {
    public AXEmojiView(Context context) { super(context); }
}
