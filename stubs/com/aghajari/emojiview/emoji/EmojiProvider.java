// Stand-in for AXEmojiView (not served here): the emoji categories the picker shows.
package com.aghajari.emojiview.emoji;

public interface EmojiProvider {
    EmojiCategory[] getCategories();
    void destroy();
}
