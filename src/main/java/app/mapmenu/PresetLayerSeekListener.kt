/*
 * Turns user drags on a preset layer's opacity slider into an opacity update on the preset details
 * view model.
 */
package app.mapmenu

import android.widget.SeekBar
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.launch

public class PresetLayerSeekListener(
    private val holder: LayerItemViewHolder,
    private val mapSource: MapSource
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags count, so setting progress while binding does not trigger an update.
        if (fromUser) {
            val listener = holder.layerChangedListener
            // Progress 0..100 becomes opacity 0..1; for example 46 gives 0.46.
            val opacity = progress / 100.0f
            // The listener's target must be a MapPresetDetailsFragment, or the cast throws.
            val fragment = listener.target as MapPresetDetailsFragment
            val viewModel = fragment.viewModel
            val preset = viewModel.preset
            // Nothing happens until the view model holds a preset.
            if (preset != null) {
                // Only the latest opacity change is applied
                viewModel.opacityJob?.cancel(null)
                viewModel.opacityJob = viewModel.scope.launch(
                    block = UpdateLayerOpacity(viewModel, preset, mapSource, opacity)
                )
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
