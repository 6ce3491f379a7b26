// Stand-in for StfalconImageViewer (not served here): the image pager and its adapter.
package com.stfalcon.imageviewer.common.pager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class MultiTouchViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var isIdle = true; private set
    fun onPageScrollStateChanged(state: Int) { isIdle = state == SCROLL_STATE_IDLE }
}

abstract class RecyclingPagerAdapter : PagerAdapter()
