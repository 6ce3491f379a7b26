/*
 * Recomputes the shared loading-indicator flag whenever one of three loading sources reports,
 * combining the reported value with the current values of the other two.
 */
package unnamed

import androidx.lifecycle.MediatorLiveData
import com.dalsatix.activities.FeaturesListViewModel

/** Shows the loading indicator while any of the three lists is still loading. */
class FeaturesListVisibilityObserver(
    val loadingVisibilityLiveData: MediatorLiveData<Boolean>,
    val viewModel: FeaturesListViewModel,
    val whichList: Int
) : (Boolean) -> Unit {

    override fun invoke(isLoading: Boolean) {
        // whichList tells which flag isLoading replaces: 0 the features flag, 1 the elevation
        // flag, any other value the weather flag; a flag whose value is null counts as not
        // loading.
        when (whichList) {
            0 -> {
                var visible = true
                if (!(isLoading || viewModel.elevationLoadingLiveData.value == true || viewModel.weatherLoadingLiveData.value == true)) {
                    visible = false
                }
                // postValue allows calls from any thread; observers receive the new value later on
                // the main thread.
                loadingVisibilityLiveData.postValue(visible)
            }
            1 -> {
                var visible = true
                if (!(isLoading || viewModel.featuresLoadingLiveData.value == true || viewModel.weatherLoadingLiveData.value == true)) {
                    visible = false
                }
                loadingVisibilityLiveData.postValue(visible)
            }
            else -> {
                var visible = true
                if (!(isLoading || viewModel.featuresLoadingLiveData.value == true || viewModel.elevationLoadingLiveData.value == true)) {
                    visible = false
                }
                loadingVisibilityLiveData.postValue(visible)
            }
        }
    }
}
