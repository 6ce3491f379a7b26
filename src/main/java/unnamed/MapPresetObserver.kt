package unnamed

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel
import kotlinx.coroutines.launch

class MapPresetObserver(
    val viewModel: MapPresetMenuViewModel,
    val mode: Int
) : Observer<Any> {

    /**
     * Relaunches the matching update on the view model's IO dispatcher whenever the observed
     * map (mode 0) or list (any other mode) changes.
     */
    override fun onChanged(value: Any) {
        // The casts fail with ClassCastException if the observed value has the wrong type for the
        // mode. Every change starts a new coroutine, and earlier ones are not cancelled.
        when (mode) {
            0 -> {
                value as Map<*, *>
                viewModel.viewModelScope.launch(viewModel.ioDispatcher, block = MapPresetMapChangedCoroutine(viewModel))
            }
            else -> {
                value as List<*>
                viewModel.viewModelScope.launch(viewModel.ioDispatcher, block = MapPresetListChangedCoroutine(viewModel))
            }
        }
    }
}
