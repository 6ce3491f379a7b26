/*
 * Relays pager events to members of the AXEmojiView. Both scroll callbacks go only to l and are
 * dropped while l is null. A selection updates d, j, c and l in that order.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.aghajari.emojiview.adapters.AXEmojiViewPagerAdapter;
import com.aghajari.emojiview.view.AXEmojiView;

/**
 * Forwards page changes of the emoji pager to the view and its listener.
 */
public final class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {
  public final AXEmojiView view;

  public EmojiPageChangeListener(AXEmojiView view) {
    this.view = view;
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (view.l != null)
      view.l.onPageScrollStateChanged(state);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (view.l != null)
      view.l.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    view.d.setCurrentItem(position, true);
    // j.onScrolled always gets dx 0 and dy 1. The adapter's recyclerViews entry is passed only
    // when the list reaches this position, else null, so a short list cannot throw.
    if (((AXEmojiViewPagerAdapter) view.d.getAdapter()).recyclerViews.size() > position)
      view.j.onScrolled(((AXEmojiViewPagerAdapter) view.d.getAdapter()).recyclerViews.get(position), 0, 1);
    else
      view.j.onScrolled(null, 0, 1);
    if (view.c != null)
      view.c.setPageIndex(position);
    if (view.l != null)
      view.l.onPageSelected(position);
  }
}
