/*
 * Flips whether a track is enabled, run as a coroutine block. It saves the track, then relabels
 * the toggle-visibility action button to hide or show to match the new state, and asks the main
 * activity to invalidate its data providers. A null source track leaves everything unchanged.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.TrackElementModel

import kotlinx.coroutines.CoroutineScope

class ToggleTrackVisibility(val model: ElementModel, val viewModel: ElementViewModel): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        // The cast throws if the model is not a TrackElementModel.
        val track = (model as TrackElementModel).sourceTrack
        if (track != null) {
            track.enabled = !track.enabled
            track.save(false, true)

            // Copies the current label map, or starts empty when it is null, so only the toggle
            // label changes and other custom labels are kept.
            val initialText = mutableMapOf<ActionButtonsElementRowDefinition.ElementActionType, String>()
            initialText.putAll(viewModel.customActionText.value ?: mutableMapOf())
            initialText[ActionButtonsElementRowDefinition.ElementActionType.TOGGLE_VISIBILITY] = viewModel.app.getString(if (track.enabled) R.string.hide_on_map else R.string.show_on_map_item)
            viewModel.customActionText.postValue(initialText)
            viewModel.app.getMainActivity().invalidateDataProviders()
        }
    }
}
