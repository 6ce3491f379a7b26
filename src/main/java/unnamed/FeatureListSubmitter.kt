/*
 * Callback that submits a non-null list of element models to the feature list's adapter; a null
 * list or an adapter of another type is ignored.
 */
package unnamed

import com.dalsatix.databinding.FragmentFeatureListBinding
import com.dalsatix.elementpages.adapters.ElementModelListAdapter
import com.dalsatix.elements.models.ElementModel

class FeatureListSubmitter(
  private val featuresListBinding: FragmentFeatureListBinding,
) : Function1<List<ElementModel>?, Unit> {
  override fun invoke(featureList: List<ElementModel>?) {
    if (featureList != null) {
      (featuresListBinding.features.adapter as? ElementModelListAdapter)?.submitList(featureList)
    }
  }
}
