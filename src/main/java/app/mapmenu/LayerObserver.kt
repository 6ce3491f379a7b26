/*
 * Reloads map layer data whenever the observed LiveData value changes, using the view model's
 * scope and its IO dispatcher. The mode picks what is reloaded. LAYER_OBSERVER_CONTOURS expects a
 * Map and reloads overlay sources. Any other mode expects a List and reloads presets.
 */
package app.mapmenu

import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LayerObserver(
    private val viewModel: MapSourceViewModel,
    private val mode: Int
    ): Observer<Any>{

    companion object {
        const val LAYER_OBSERVER_CONTOURS = 0
        const val LAYER_OBSERVER_FAVORITE_LAYERS = 1
    }
    override fun onChanged(value: Any) {
        when(mode) {
            LAYER_OBSERVER_CONTOURS -> {
                // The cast only checks the type and its result is not used; a value that is not a
                // Map throws ClassCastException before any reload is launched.
                value as Map<*, *>
                viewModel.run {
                    viewModelScope.launch(context = ioDispatcher) {
                        LayerRefreshCoroutine(viewModel, LayerRefreshCoroutine.MODE_LOAD_OVERLAYS).refresh()
                    }
                }
            }
            else -> {
                value as List<*>
                viewModel.run {
                    viewModelScope.launch(context = ioDispatcher) {
                        LayerRefreshCoroutine(viewModel, LayerRefreshCoroutine.MODE_LOAD_PRESETS).refresh()
                    }
                }
            }
        }

    }
}
