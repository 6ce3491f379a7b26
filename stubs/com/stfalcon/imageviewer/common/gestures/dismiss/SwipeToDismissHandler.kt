// Stand-in for StfalconImageViewer (not served here): moves the swiped view with the finger and dismisses it past a threshold.
package com.stfalcon.imageviewer.common.gestures.dismiss

import android.view.View

class SwipeToDismissHandler(private val swipeView: View, private val onDismiss: () -> Unit,
                            private val onSwipeViewMove: (translationY: Float, translationLimit: Int) -> Unit) {
    private val translationLimit get() = swipeView.height / 4
    fun moveBy(dy: Float) { swipeView.translationY = dy; onSwipeViewMove(dy, translationLimit) }
    fun release() { if (Math.abs(swipeView.translationY) > translationLimit) onDismiss() else moveBy(0f) }
}
