// Stand-in for AXEmojiView (not served here): the category bar's adapter, one icon per page of the emoji view it belongs to.
package com.aghajari.emojiview.adapters;

import com.aghajari.emojiview.view.AXEmojiView;

public class AXCategoryAdapter {
    private final AXEmojiView emojiView;
    public AXCategoryAdapter(AXEmojiView emojiView) { this.emojiView = emojiView; }
    public AXEmojiView getEmojiView() { return emojiView; }
}
