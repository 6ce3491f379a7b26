// Stand-in for AXEmojiView (not served here): the popup of an emoji's skin-tone variants; picks go to its listener.
package com.aghajari.emojiview.variant;

import android.view.View;
import com.aghajari.emojiview.listener.OnEmojiActions;

public class AXSimpleEmojiVariantPopup {
    protected final View rootView;
    protected final OnEmojiActions listener;
    public AXSimpleEmojiVariantPopup(View rootView, OnEmojiActions listener) { this.rootView = rootView; this.listener = listener; }
}
