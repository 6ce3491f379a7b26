/*
 * Runs one reload on the view model, chosen by mode: MODE_LOAD_PRESETS loads presets and any other
 * value loads overlay sources; refresh is a suspend call, so the caller picks the dispatcher.
 */
package app.mapmenu

class LayerRefreshCoroutine(
    private val viewModel: MapSourceViewModel,
    private val mode: Int
) {
    companion object {
        const val MODE_LOAD_PRESETS = 0
        const val MODE_LOAD_OVERLAYS = 1
    }
    suspend fun refresh() {
        when(mode) {
            MODE_LOAD_PRESETS -> {
                viewModel.loadPresets()
            }
            else -> {
                viewModel.loadOverlaySources()
            }
        }
    }
}
