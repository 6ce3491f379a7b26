package com.dalsatix.uiUtil

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * All animators use the default ObjectAnimator duration and interpolator, so translation, fades
 * and scaling stay in step.
 */
object ExpandFromBottomAnimator {
    /**
     * Expands a view from a collapsed bottom position.
     *
     * Note that this sets the view's visibility to [View.VISIBLE]. If the view has no height yet,
     * it is measured to calculate the transition distance.
     *
     * @param view The view to expand.
     * @param animationEndRunnable Optional runnable to run after the animation is done.
     */
    fun expand(
        view: ViewGroup,
        animationEndRunnable: Runnable? = null,
    ) {
        // Set expansion to 0: The view is invisible.
        view.scaleY = 0f
        view.visibility = View.VISIBLE

        // In order to derive the correct transition distance, we need to know how big the view is.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // UNSPECIFIED lets the view report its natural size, ignoring parent limits.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // A laid-out height is reused, and a height of 0 before first layout falls back to
        // measuring. Scaling pivots on the centre, so starting half the height lower keeps the
        // bottom edge fixed. Example: a 200px view at scale 0 sits 100px down, on its bottom edge.
        val viewHeight =
            view.height.takeIf { it > 0 } ?: run {
                view.measure(widthSpec, heightSpec)
                view.measuredHeight
            }

        // Peel out of the bottom: Views are anchored to the bottom and appear to "unfold" from there.
        ObjectAnimator
            .ofFloat(
                view,
                View.TRANSLATION_Y,
                viewHeight.toFloat() / 2,
                0f,
            ).start()

        // The content itself animates in while unfolding - otherwise the peeling out makes all of the views appear too large.
        for (child in view.children) {
            // The five keyframes are evenly spaced, so children stay transparent for three
            // quarters of the run and fade in over the last quarter.
            val animator =
                ObjectAnimator.ofFloat(
                    child,
                    View.ALPHA,
                    0f, // Start invisible and do nothing
                    0f,
                    0f,
                    0f,
                    1f, // End visible for a super-fast fade-in.
                )
            animator.start()
        }

        // Open up: Unfold.
        val animator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1f)

        // Do some end-work if there was any provided.
        if (animationEndRunnable != null) {
            // The runnable runs only on end. A cancelled animation still reaches onAnimationEnd.
            animator.addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        animationEndRunnable.run()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )
        }

        animator.start()
    }

    /**
     * Shrinks a view to be invisible.
     *
     * When shrink is done the view's visibility will be [View.GONE], so the view will have no real presence -
     * to use it again call [expand] or properly set [View.VISIBLE] and [View.ALPHA].
     *
     * @param view The view to shrink.
     * @param animationEndRunnable Optional runnable to run after the animation is done.
     */
    fun shrink(
        view: ViewGroup,
        animationEndRunnable: Runnable? = null,
    ) {
        // Fold back down towards the bottom.
        ObjectAnimator
            .ofFloat(
                view,
                View.TRANSLATION_Y,
                0f,
                view.height.toFloat() / 2f,
            ).start()

        // The content itself animates out while shrinking - otherwise the peeling out makes all of the views appear too large.
        for (child in view.children) {
            // Children go from opaque to transparent in the first quarter and stay hidden for the
            // rest of the fold.
            val animator =
                ObjectAnimator.ofFloat(
                    child,
                    View.ALPHA,
                    1f,
                    0f,
                    0f,
                    0f,
                    0f,
                )
            animator.start()
        }

        // Unlike expand, shrink does not measure. A view with height 0 only scales.
        val animator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 0f)
        animator.addListener(
            object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // translationY is reset, but scaleY stays 0 and children stay transparent
                    // until expand sets them again.
                    view.visibility = View.GONE
                    view.translationY = 0f
                    animationEndRunnable?.run()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            },
        )
        animator.start()
    }
}
