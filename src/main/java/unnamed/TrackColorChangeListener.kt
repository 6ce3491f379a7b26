package unnamed

import androidx.lifecycle.viewModelScope
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.locations.Track
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.widget.ColorPickerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Colour picker listener of the element page's "change track colour" action: the picked colour
 * goes to the track, its element model and the page, and the track is saved.
 */
class TrackColorChangeListener(
    private val track: Track,
    private val model: TrackElementModel,
    private val viewModel: ElementViewModel,
) : ColorPickerAdapter.OnColorSelectedListener {
    override fun onColorSelected(color: Int?) {
        // A null color changes nothing; the track is saved only after a real selection.
        if (color != null) {
            val colorString = UIUtils.createColorString(color)
            track.setColor(colorString)
            model.color = colorString
            viewModel.color.value = colorString
            // The save runs off the main thread, in the page's scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) { SaveTrackAction(track)() }
        }
    }
}
