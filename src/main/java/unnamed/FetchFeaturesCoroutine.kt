/*
 * Empties the view model's element models and runs FeaturesListLiveDataUpdater in its
 * mainDispatcher context before requesting any model.
 */
package unnamed

import com.dalsatix.activities.FeaturesListViewModel
import com.dalsatix.activities.SetFeaturesCallback
import com.dalsatix.elements.models.ElementModel
import kotlinx.coroutines.withContext

suspend fun fetchFeatures(viewModel: FeaturesListViewModel, models: List<ElementModel>) {
    viewModel.elementModels.clear()
    withContext(viewModel.mainDispatcher, FeaturesListLiveDataUpdater(viewModel))
    // Each model is handed to the fetcher in list order, each with its own SetFeaturesCallback
    // bound to the same view model.
    for (model in models) {
        viewModel.elementModelFetcher.fetchElementModel(model, SetFeaturesCallback(viewModel))
    }
}
