/*
 * Applies observed values for the features screen to its binding, with variant choosing how the
 * untyped value is read. Variant 0 treats it as the item list for the adapter, 1 as a loading
 * flag, and any other variant as an is-empty flag that cross-fades between the list and the empty
 * view. Each branch casts value to the type it expects, so a consumer must be paired with a source
 * of that type.
 */
package app.ui2

import android.animation.ValueAnimator
import androidx.core.widget.b_2
import animation.AlphaAnimatorListener
import animation.AlphaUpdateListener
import app.databinding.FeaturesFragmentBinding
import app.feature.list.FeatureListAdapter

class FeaturesListConsumer(val binding: FeaturesFragmentBinding, val variant: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                // A null list is ignored rather than clearing the adapter, and the list is passed
                // on only when the recycler's adapter is a FeatureListAdapter.
                val models = value as List<*>?
                if (models != null) {
                    val adapter = binding.featuresList.getAdapter()
                    var featureAdapter: FeatureListAdapter? = null
                    if (adapter is FeatureListAdapter) {
                        featureAdapter = adapter
                    }
                    featureAdapter?.b(models as List<FeatureListItem>?)
                }
            }
            1 -> {
                val loadingIndicator = binding.loadingIndicator
                // A null value throws on this cast; the change is posted to the indicator's queue
                // rather than applied directly, with 2 for true and 3 for false.
                if (value as Boolean) {
                    loadingIndicator.post(b_2(loadingIndicator, 2))
                } else {
                    loadingIndicator.post(b_2(loadingIndicator, 3))
                }
            }
            else -> {
                // Cross-fades between the features list and the empty view
                val recycler = binding.featuresList
                val emptyView = binding.emptyFeaturesListView
                val isEmpty = value as Boolean
                // Shared by every fade below: fully hidden, fully shown and the 0.35 point handed
                // to each update listener.
                val alphaHide = 0.0f
                val alphaShow = 1.0f
                val midpoint = 0.35f

                if (isEmpty) {
                    // Runs only when the empty view is not already View.VISIBLE (0), so repeated
                    // true values start no new animation.
                    if (emptyView.getVisibility() != 0) {
                        // A current alpha of 0 is replaced by 1 and any other alpha is kept, so
                        // 0.4 stays 0.4; the result goes to both listeners.
                        val fromAlpha = if (emptyView.getAlpha() == alphaHide) alphaShow else emptyView.getAlpha()
                        val fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f)
                        fadeIn.addUpdateListener(AlphaUpdateListener(emptyView, alphaHide, fromAlpha, midpoint, alphaShow))
                        fadeIn.addListener(AlphaAnimatorListener(emptyView, fromAlpha))
                        // Only the empty view's animators carry AnimatorDispatcher, with 1 when it
                        // appears and 0 when it disappears.
                        fadeIn.addListener(AnimatorDispatcher(binding, 1))
                        fadeIn.start()

                        // The list keeps its current alpha unless it is 0, which becomes 1.
                        val listAlpha = if (recycler.getAlpha() != alphaHide) recycler.getAlpha() else alphaShow
                        val fadeOut = ValueAnimator.ofFloat(0.0f, 1.0f)
                        fadeOut.addUpdateListener(AlphaUpdateListener(recycler, listAlpha, alphaHide, alphaHide, midpoint))
                        fadeOut.addListener(AlphaAnimatorListener(recycler, listAlpha))
                        fadeOut.start()
                    }
                } else if (emptyView.getVisibility() == 0) {
                    val fadeListAlpha = if (recycler.getAlpha() == alphaHide) alphaShow else recycler.getAlpha()
                    val fadeListIn = ValueAnimator.ofFloat(0.0f, 1.0f)
                    fadeListIn.addUpdateListener(AlphaUpdateListener(recycler, alphaHide, fadeListAlpha, midpoint, alphaShow))
                    fadeListIn.addListener(AlphaAnimatorListener(recycler, fadeListAlpha))
                    fadeListIn.start()

                    val fromAlpha = if (emptyView.getAlpha() != alphaHide) emptyView.getAlpha() else alphaShow
                    val fadeEmptyOut = ValueAnimator.ofFloat(0.0f, 1.0f)
                    fadeEmptyOut.addUpdateListener(AlphaUpdateListener(emptyView, fromAlpha, alphaHide, alphaHide, midpoint))
                    fadeEmptyOut.addListener(AlphaAnimatorListener(emptyView, fromAlpha))
                    fadeEmptyOut.addListener(AnimatorDispatcher(binding, 0))
                    fadeEmptyOut.start()
                }
            }
        }
    }
}
