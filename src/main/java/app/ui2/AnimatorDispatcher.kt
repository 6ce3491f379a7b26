/*
 * Routes Animator callbacks to one action chosen by kind. Kind 0 hides the action bar layout of a
 * FeaturesFragmentBinding target when the animation ends. Kind 1 shows that layout when the
 * animation starts. Any other kind runs the target as a Runnable on end. The target's type must
 * match the kind, or the cast throws.
 */
package app.ui2

import android.animation.Animator
import android.view.View
import app.databinding.FeaturesFragmentBinding

class AnimatorDispatcher(val target: Any, val kind: Int) : Animator.AnimatorListener {
    private fun onTransitionBegin(animator: Animator) {
    }

    private fun onTransitionFinish(animator: Animator) {
    }

    private fun onFadeIn(animator: Animator) {
    }

    private fun onFadeOut(animator: Animator) {
    }

    private fun onSlideIn(animator: Animator) {
    }

    private fun onSlideOut(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> {}
            1 -> (target as FeaturesFragmentBinding).actionBarLayout.visibility = View.VISIBLE
            else -> {}
        }
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the kind 0 hide and the Runnable also
     * run when the animation is cancelled.
     */
    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> (target as FeaturesFragmentBinding).actionBarLayout.visibility = View.GONE
            1 -> {}
            else -> (target as Runnable).run()
        }
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
