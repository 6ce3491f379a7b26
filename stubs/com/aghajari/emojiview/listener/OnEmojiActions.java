// Stand-in for AXEmojiView (not served here): hears taps on emojis.
package com.aghajari.emojiview.listener;

import android.view.View;
import com.aghajari.emojiview.emoji.Emoji;

public interface OnEmojiActions {
    void onClick(View view, Emoji emoji, boolean fromRecent, boolean fromVariant);
    boolean onLongClick(View view, Emoji emoji, boolean fromRecent, boolean fromVariant);
}
