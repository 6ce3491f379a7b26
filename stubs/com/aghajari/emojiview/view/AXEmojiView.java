// Stand-in for AXEmojiView (not served here): the emoji keyboard, a pager of emoji pages with a category bar.
package com.aghajari.emojiview.view;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import com.aghajari.emojiview.adapters.AXEmojiViewPagerAdapter;

public class AXEmojiView extends AXEmojiBase {
    private final ViewPager viewPager;
    public AXEmojiView(Context context) {
        super(context);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new AXEmojiViewPagerAdapter());
        addView(viewPager);
    }
    public ViewPager getViewPager() { return viewPager; }
    public void setPageIndex(int index) { viewPager.setCurrentItem(index, true); }
}
