/*
 * Click handler for an emoji variant popup. When both of the popup's c and d fields are set, it
 * calls updateEmoji on d with the stored emoji and then forwards d, the emoji, withVariant and
 * true to c's onClick.
 */
package unnamed;

import android.view.View;

import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.variant.AXSimpleEmojiVariantPopup;

public final class EmojiClickListener implements View.OnClickListener {
    public final Emoji emoji;
    public final boolean withVariant;
    public final AXSimpleEmojiVariantPopup popup;

    public EmojiClickListener(AXSimpleEmojiVariantPopup aXSimpleEmojiVariantPopup, Emoji emoji, boolean withVariant) {
        this.popup = aXSimpleEmojiVariantPopup;
        this.emoji = emoji;
        this.withVariant = withVariant;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AXSimpleEmojiVariantPopup aXSimpleEmojiVariantPopup = this.popup;
        // If either field is null the click is ignored.
        if (aXSimpleEmojiVariantPopup.c != null && aXSimpleEmojiVariantPopup.d != null) {
            Emoji emoji = this.emoji;
            aXSimpleEmojiVariantPopup.d.updateEmoji(emoji);
            aXSimpleEmojiVariantPopup.c.onClick(aXSimpleEmojiVariantPopup.d, emoji, this.withVariant, true);
        }
    }
}
