// Stand-in for AXEmojiView (not served here): a category of emojis with its icon and title.
package com.aghajari.emojiview.emoji;

public interface EmojiCategory {
    Emoji[] getEmojis();
    int getIcon();
    CharSequence getTitle();
}
