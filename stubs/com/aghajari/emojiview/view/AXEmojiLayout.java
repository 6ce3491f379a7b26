// Stand-in for AXEmojiView (not served here): a plain container inside the emoji views.
package com.aghajari.emojiview.view;

import android.content.Context;
import android.widget.FrameLayout;

public class AXEmojiLayout extends FrameLayout {
    public AXEmojiLayout(Context context) { super(context); }
}
