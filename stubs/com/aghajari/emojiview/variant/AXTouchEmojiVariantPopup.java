// Stand-in for AXEmojiView (not served here): the variant popup opened by a long touch; picks work as in the simple popup.
package com.aghajari.emojiview.variant;

import android.view.View;
import com.aghajari.emojiview.listener.OnEmojiActions;

public class AXTouchEmojiVariantPopup extends AXSimpleEmojiVariantPopup {
    public AXTouchEmojiVariantPopup(View rootView, OnEmojiActions listener) { super(rootView, listener); }
}
