/*
 * Page change listener for an emoji pager. It ignores scroll state and scroll progress, and on
 * each page selection it calls a() on the pager's scrollListener.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.aghajari.emojiview.view.AXEmojiPager;

public final class EmojiPagerChangeListener implements ViewPager.OnPageChangeListener {
    public final AXEmojiPager pager;

    public EmojiPagerChangeListener(AXEmojiPager aXEmojiPager) {
        this.pager = aXEmojiPager;
    }

    /**
     * Changes to scroll state and scroll offset need no handling here.
     */
    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        this.pager.scrollListener.a();
    }
}
