package com.dalsatix.elementpages.ui

import android.view.GestureDetector
import android.view.MotionEvent

/**
 * Listens for single taps and passes the pager's current item to the
 * click listener set on the pager.
 */
class PagerTapListener(
    private val pager: GalleryViewPager,
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true consumes the tap even when no item click listener is set.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        pager.onItemClickListener?.onSelectionChanged(pager.currentItem)

        return true
    }
}
