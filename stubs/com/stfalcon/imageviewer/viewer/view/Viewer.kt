// Stand-in for StfalconImageViewer (not served here): the viewer's full-screen view and its open/close animator.
package com.stfalcon.imageviewer.viewer.view

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

class ImageViewerView(context: Context) : FrameLayout(context) {
    var onPageChange: ((Int) -> Unit)? = null
    var overlayView: View? = null
    var startPosition = 0
    var currentPosition = 0
    val isAtStartPosition get() = currentPosition == startPosition
    fun isScaled() = scaleX > 1f
    fun handleSwipeViewMove(translationY: Float, translationLimit: Int) {
        overlayView?.alpha = if (translationLimit > 0) 1f - Math.min(1f, Math.abs(translationY) / translationLimit) else 1f
    }
    fun handleSingleTap(event: MotionEvent, isOverlayWasClicked: Boolean) {
        overlayView?.let { if (!isOverlayWasClicked) it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
    }
}

/**
 * This stub only holds the two views; the library's animator also runs the open and close
 * transitions.
 */
class TransitionImageAnimator(val externalImage: ImageView?, val internalImage: ImageView)
