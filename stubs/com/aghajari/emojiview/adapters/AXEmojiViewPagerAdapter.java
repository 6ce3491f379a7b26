// Stand-in for AXEmojiView (not served here): the emoji view's page adapter; each page is a recycler view it keeps.
package com.aghajari.emojiview.adapters;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;
import java.util.List;

public class AXEmojiViewPagerAdapter extends PagerAdapter {
    public final List<RecyclerView> recyclerViews = new ArrayList<>();
    @Override public int getCount() { return recyclerViews.size(); }
    @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
    @Override public Object instantiateItem(ViewGroup container, int position) { container.addView(recyclerViews.get(position)); return recyclerViews.get(position); }
    @Override public void destroyItem(ViewGroup container, int position, Object object) { container.removeView((View) object); }
}
