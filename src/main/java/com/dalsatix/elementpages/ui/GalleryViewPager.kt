package com.dalsatix.elementpages.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.elementpage.SelectionListener

class GalleryViewPager @SuppressLint("ClickableViewAccessibility") constructor(
    context: Context,
    attributeSet: AttributeSet?
) : ViewPager(context, attributeSet) {
    /**
     * Minimum height of 200 dp converted to pixels, e.g. density 2.0 gives 400 px.
     */
    private val minHeight = context.resources.displayMetrics.density * 200.0f
    var onItemClickListener: SelectionListener? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The fraction is truncated, e.g. 525.0 stays 525 and 437.5 becomes 437.
        var height = this.minHeight.toInt()
        for (i in 0..<childCount) {
            val child = this.getChildAt(i)
            // UNSPECIFIED lets each child report its natural height instead of being capped by
            // the parent.
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
        }

        // Use the tallest child (at least the minimum height) as the exact pager height
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    init {
        val tapDetector =
                GestureDetector(
                    this.context,
                    PagerTapListener(this)
                )
        // The detector only watches for taps; returning false leaves swipes to the pager.
        this.setOnTouchListener { _, event ->
            tapDetector.onTouchEvent(event)
            false
        }
    }
}
