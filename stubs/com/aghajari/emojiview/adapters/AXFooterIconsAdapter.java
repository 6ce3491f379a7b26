// Stand-in for AXEmojiView (not served here): the pager footer's adapter, one icon per page of the pager it belongs to.
package com.aghajari.emojiview.adapters;

import com.aghajari.emojiview.view.AXEmojiPager;

public class AXFooterIconsAdapter {
    private final AXEmojiPager pager;
    public AXFooterIconsAdapter(AXEmojiPager pager) { this.pager = pager; }
    public AXEmojiPager getPager() { return pager; }
}
