/*
 * Pairs a fixed sticker with a timestamp that can change.
 */
package unnamed;

import com.aghajari.emojiview.sticker.Sticker;

public final class StickerEntry {
    public final Sticker sticker;
    public long timestamp;

    public StickerEntry(Sticker sticker, long timestamp) {
        this.sticker = sticker;
        this.timestamp = timestamp;
    }
}
