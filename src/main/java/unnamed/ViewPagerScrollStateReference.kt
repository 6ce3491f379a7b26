/*
 * Forwards each scroll-state change to the pager's onPageScrollStateChanged.
 */
package unnamed

import com.stfalcon.imageviewer.common.pager.MultiTouchViewPager

class ViewPagerScrollStateReference(
    private val pager: MultiTouchViewPager
) : Function1<Int, Unit> {
    override fun invoke(state: Int) {
        pager.onPageScrollStateChanged(state)
    }
}
