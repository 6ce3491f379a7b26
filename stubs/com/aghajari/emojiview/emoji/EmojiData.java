// Stand-in for AXEmojiView (not served here): emoji lists per category, taken from the Unicode emoji blocks, plus flags built from region letters.
package com.aghajari.emojiview.emoji;

import java.util.ArrayList;
import java.util.List;

public final class EmojiData {
    private EmojiData() {}
    public static final String[] titles = {"People", "Nature", "Food", "Activity", "Travel", "Objects", "Symbols", "Flags"};
    private static final int[][] RANGES = {
        {0x1F600, 0x1F64F}, {0x1F400, 0x1F43F, 0x1F330, 0x1F344}, {0x1F345, 0x1F37F}, {0x1F380, 0x1F3CF},
        {0x1F680, 0x1F6C5}, {0x1F4A0, 0x1F4FF}, {0x1F500, 0x1F53D, 0x2600, 0x2605}, {}};
    private static final String[] REGIONS = {"US", "CA", "MX", "GB", "FR", "DE", "IT", "ES", "CH", "AT", "NO", "SE", "JP", "AU", "NZ", "BR"};
    /** BMP symbols that show as emoji only with U+FE0F after them. */
    public static final char[] emojiToFE0F = {'\u2600', '\u2601', '\u2602', '\u2603', '\u2604', '\u2605'};
    public static final String[][] releaseData = build();

    private static String[][] build() {
        String[][] out = new String[titles.length][];
        for (int c = 0; c < titles.length; c++) {
            List<String> list = new ArrayList<>();
            int[] r = RANGES[c];
            for (int i = 0; i + 1 < r.length; i += 2) for (int cp = r[i]; cp <= r[i + 1]; cp++) list.add(new String(Character.toChars(cp)));
            if (c == titles.length - 1) for (String region : REGIONS) {
                StringBuilder sb = new StringBuilder();
                for (char ch : region.toCharArray()) sb.appendCodePoint(0x1F1E6 + ch - 'A');
                list.add(sb.toString());
            }
            out[c] = list.toArray(new String[0]);
        }
        return out;
    }

    /** True when the text holds a pictographic code point (drawn in color). */
    public static boolean isColoredEmoji(String code) {
        if (code == null) return false;
        for (int i = 0; i < code.length(); ) { int cp = code.codePointAt(i); if (cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF)) return true; i += Character.charCount(cp); }
        return false;
    }
}
