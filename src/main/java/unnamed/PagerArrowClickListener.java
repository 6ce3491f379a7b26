/*
 * Moves the tab strip's ViewPager one page back when direction is 0 and one page forward for any
 * other direction. The current page is read again on each click.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerArrowClickListener implements View.OnClickListener {
    public final int direction;
    public final PagerTabStrip tabStrip;

    public final void onClick(View view) {
        PagerTitleStrip pager = this.tabStrip;
        ViewPager viewPager;
        int currentItem;
        switch (this.direction) {
            case 0:
                // setCurrentItem clamps indexes that are out of range, so a back click on page 0
                // stays on page 0.
                viewPager = pager.a;
                currentItem = viewPager.getCurrentItem();
                viewPager.setCurrentItem(currentItem - 1);
                break;
            default:
                viewPager = pager.a;
                currentItem = viewPager.getCurrentItem();
                viewPager.setCurrentItem(currentItem + 1);
        }
    }

    public PagerArrowClickListener(PagerTabStrip pager, int direction) {
        super();
        this.direction = direction;
        this.tabStrip = pager;
    }
}
