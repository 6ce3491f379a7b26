/*
 * Animator listener that makes the empty-features view visible when an animation starts; the other
 * three callbacks do nothing.
 */
package com.dalsatix.activities

import android.animation.Animator
import android.view.View
import com.dalsatix.databinding.FragmentFeatureListBinding

class EmptyListShowListener(val binding: FragmentFeatureListBinding) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        // Visibility is set at start rather than end, so the view can be seen while it animates.
        binding.emptyFeaturesListView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
