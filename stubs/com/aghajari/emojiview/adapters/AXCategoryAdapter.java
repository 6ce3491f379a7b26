// Stand-in for AXEmojiView (not served here): the category bar's adapter, one icon per page of the pager it belongs to.
package com.aghajari.emojiview.adapters;

import com.aghajari.emojiview.view.AXEmojiPager;

public class AXCategoryAdapter {
    private final AXEmojiPager pager;
    public AXCategoryAdapter(AXEmojiPager pager) { this.pager = pager; }
    public AXEmojiPager getPager() { return pager; }
}
