// Stand-in for AXEmojiView (not served here): keeps the last known keyboard height in preferences.
package com.aghajari.emojiview.utils;

import android.content.Context;

public final class Utils {
    private Utils() {}
    private static final String PREFS = "emoji-preference-manager", KEY = "keyboard_height";
    public static int getKeyboardHeight(Context context, int defaultValue) { return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY, defaultValue); }
    public static void updateKeyboardHeight(Context context, int height) { context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY, height).apply(); }
}
