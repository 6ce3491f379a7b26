/*
 * Animator listener that sets the empty-features view to GONE when an animation ends; starting,
 * cancelling and repeating do nothing.
 */
package com.dalsatix.activities

import android.animation.Animator
import android.view.View
import com.dalsatix.databinding.FragmentFeatureListBinding

class EmptyListHideListener(val binding: FragmentFeatureListBinding) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        binding.emptyFeaturesListView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
