package com.dalsatix.mapviews.behaviors

import android.view.View

/**
 * Keeps a behavior overlay clear of the system bars: remembers the overlay's own padding and sets
 * each edge to that padding plus the current inset, so repeated insets never add up.
 */
class OverlayInsetsHelper(private val view: View) {
    private val initialLeft = view.paddingLeft
    private val initialRight = view.paddingRight
    private val initialBottom = view.paddingBottom

    fun applyInsets(left: Int, right: Int, bottom: Int) {
        view.setPadding(initialLeft + left, view.paddingTop, initialRight + right, initialBottom + bottom)
    }
}
