// Stand-in for AXEmojiView (not served here): holds the installed emoji provider, theme and recent emojis.
package com.aghajari.emojiview;

import android.content.Context;
import com.aghajari.emojiview.emoji.EmojiProvider;
import com.aghajari.emojiview.shared.RecentEmojiManager;

public final class AXEmojiManager {
    private static AXEmojiManager instance;
    private static final AXEmojiTheme theme = new AXEmojiTheme();
    private static final RecentEmojiManager recent = new RecentEmojiManager();
    private final EmojiProvider provider;
    private AXEmojiManager(EmojiProvider provider) { this.provider = provider; }

    public static void install(Context context, EmojiProvider provider) {
        if (instance != null && instance.provider != provider) instance.provider.destroy();
        instance = new AXEmojiManager(provider);
    }
    public static boolean isInstalled() { return instance != null; }
    public static AXEmojiManager getInstance() { return instance; }
    public EmojiProvider getEmojiProvider() { return provider; }
    public static AXEmojiTheme getEmojiViewTheme() { return theme; }
    public static RecentEmojiManager getRecentEmoji() { return recent; }
}
