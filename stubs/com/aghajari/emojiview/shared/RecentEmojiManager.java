// Stand-in for AXEmojiView (not served here): the emojis picked most recently, newest first.
package com.aghajari.emojiview.shared;

import com.aghajari.emojiview.emoji.Emoji;
import java.util.ArrayList;
import java.util.List;

public class RecentEmojiManager {
    public static boolean FILL_DEFAULT_HISTORY = true;
    private final List<Emoji> recent = new ArrayList<>();
    public void addEmoji(Emoji emoji) { recent.remove(emoji); recent.add(0, emoji); }
    public List<Emoji> getRecentEmojis() { return new ArrayList<>(recent); }
    public void clearRecentEmoji() { recent.clear(); }
}
