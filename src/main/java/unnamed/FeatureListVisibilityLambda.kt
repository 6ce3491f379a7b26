/*
 * Reacts to a boolean flag on a feature-list fragment binding, with kind choosing the behaviour.
 * Kind 0 cross-fades between the features list and the empty view using fade-through animators on
 * the shared container, and attaches the fragment's start or end listener. Other kinds show or
 * hide the loading indicator.
 */
package unnamed

import android.view.View
import com.google.android.material.transition.FadeThroughProvider
import com.dalsatix.activities.FeaturesListFragmentEndListener
import com.dalsatix.activities.FeaturesListFragmentStartListener
import com.dalsatix.databinding.FragmentFeatureListBinding

class FeatureListVisibilityLambda(val binding: FragmentFeatureListBinding, val kind: Int) : ((Boolean) -> Unit) {
    override fun invoke(isEmpty: Boolean) {
        when (kind) {
            0 -> {
                // The empty view's current visibility decides whether a transition is needed; if
                // it already matches isEmpty, nothing animates.
                val emptyIsVisible =
                    binding.emptyFeaturesListView.visibility == View.VISIBLE
                val featuresTransitionProvider = FadeThroughProvider()
                // Example: the list becomes non-empty while the empty view shows, so the features
                // fade in and the empty view fades out with the end listener attached.
                if (!isEmpty && emptyIsVisible) {
                    featuresTransitionProvider.createAppear(
                        binding.featuresListContainer,
                        binding.features
                    )?.start()
                    featuresTransitionProvider.createDisappear(
                        binding.featuresListContainer,
                        binding.emptyFeaturesListView
                    )?.let {
                        it.addListener(FeaturesListFragmentEndListener(binding))
                        it.start()
                    }
                } else if (isEmpty && !emptyIsVisible) {
                    featuresTransitionProvider.createAppear(
                        binding.featuresListContainer,
                        binding.emptyFeaturesListView
                    )?.let {
                        it.addListener(FeaturesListFragmentStartListener(binding))
                        it.start()
                    }
                    featuresTransitionProvider.createDisappear(
                        binding.featuresListContainer,
                        binding.features
                    )?.start()
                }
            }
            else -> {
                // For this kind, true shows the indicator and false hides it.
                if (isEmpty) binding.loadingIndicator.show() else binding.loadingIndicator.hide()
            }
        }
    }

}
