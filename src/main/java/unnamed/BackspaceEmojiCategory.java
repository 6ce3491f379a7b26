/*
 * Emoji category that shows only the backspace drawable as its icon and has an empty title.
 */
package unnamed;

import com.aghajari.emojiview.R;
import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.emoji.EmojiCategory;

public final class BackspaceEmojiCategory implements EmojiCategory {

    @Override
    public Emoji[] getEmojis() {
        // Callers get null here, not an empty array, so they must check before iterating the
        // category's emojis.
        return null;
    }

    @Override
    public int getIcon() {
        return R.drawable.emoji_backspace;
    }

    @Override
    public CharSequence getTitle() {
        return "";
    }
}
