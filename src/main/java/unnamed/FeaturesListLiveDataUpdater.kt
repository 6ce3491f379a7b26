/*
 * Suspend block that ignores its coroutine scope and asks the features list view model to refresh
 * its live data.
 */
package unnamed

import com.dalsatix.activities.FeaturesListViewModel
import kotlinx.coroutines.CoroutineScope

class FeaturesListLiveDataUpdater(
    val viewModel: FeaturesListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateLiveDatas()
    }
}
