package com.dalsatix.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.dalsatix.databinding.FragmentFeatureListBinding

/**
 * Hides the empty-list view once its fade-out has ended, so the next emptiness check sees it gone.
 */
class FeaturesListFragmentEndListener(private val binding: FragmentFeatureListBinding) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.emptyFeaturesListView.visibility = View.GONE
    }
}

/**
 * Shows the empty-list view as its fade-in starts.
 */
class FeaturesListFragmentStartListener(private val binding: FragmentFeatureListBinding) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        binding.emptyFeaturesListView.visibility = View.VISIBLE
    }
}
