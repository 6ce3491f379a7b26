// Stand-in for AXEmojiView (not served here): an image view showing one emoji.
package com.aghajari.emojiview.view;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;
import com.aghajari.emojiview.emoji.Emoji;

public class AXEmojiImageView extends AppCompatImageView {
    private Emoji emoji;
    public AXEmojiImageView(Context context) { super(context); }
    public void updateEmoji(Emoji emoji) { if (emoji != this.emoji) { this.emoji = emoji; setImageDrawable(emoji.getDrawable(this)); } }
}
