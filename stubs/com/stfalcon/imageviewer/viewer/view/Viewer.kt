// Stand-in for StfalconImageViewer (not served here): the viewer's dialog, its full-screen view and the open/close animator.
package com.stfalcon.imageviewer.viewer.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

class ImageViewerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var onPageChange: ((Int) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    var overlayView: View? = null
    var startPosition = 0
    var currentPosition = 0
    val isAtStartPosition get() = currentPosition == startPosition
    fun isScaled() = scaleX > 1f
    fun handleSwipeViewMove(translationY: Float, translationLimit: Int) {
        val alpha = if (translationLimit > 0) 1f - Math.min(1f, Math.abs(translationY) / translationLimit) else 1f
        background?.alpha = (alpha * 255).toInt()
        overlayView?.alpha = alpha
    }
    fun handleSingleTap(event: MotionEvent, isOverlayWasClicked: Boolean) {
        overlayView?.let { if (!isOverlayWasClicked) it.visibility = if (it.visibility == View.VISIBLE) View.GONE else View.VISIBLE }
    }
}

class TransitionImageAnimator(private val externalImage: ImageView?, private val internalImage: ImageView) {
    var isAnimating = false; private set
    fun animateOpen(onTransitionStart: (Long) -> Unit, onTransitionEnd: () -> Unit) { onTransitionStart(DURATION); onTransitionEnd() }
    fun animateClose(onTransitionStart: (Long) -> Unit, onTransitionEnd: () -> Unit) { onTransitionStart(DURATION); onTransitionEnd() }
    companion object { const val DURATION = 200L }
}
