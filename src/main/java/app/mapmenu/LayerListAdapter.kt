/*
 * Supplies the layer rows of a map preset as a list section and defers drag reordering. Each drop
 * accepted by canDrop is queued in pendingMoves instead of being applied. When selection mode
 * toggles in either direction, onSelectionModeChanged replays the queue against the preset held by
 * the fragment's view model, saves it on that model's IO scope and empties the queue.
 */
package app.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RangeToggleBinding
import app.listeners.LayerChangedListener
import app.sections.ListDataSource
import app.sections.ListItem
import app.sections.SectionViewHolder
import app.sections.SelectionListener
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import kotlinx.coroutines.launch

class LayerListAdapter(
    val mapSourceController: MapSourceController,
    var mapSourceList: List<MapSource>,
    val layerChangedListener: LayerChangedListener
) : ListDataSource, SelectionListener {

    /**
     * Read only when a holder is created, so changing it affects rows inflated afterwards, not
     * existing ones.
     */
    var selectable = false
    /**
     * Drops in arrival order, each as the source and its target index; they are replayed in that
     * order, so each move sees the result of the earlier ones.
     */
    val pendingMoves = arrayListOf<Pair<MapSource, Int>>()

    override fun onSelectionModeChanged(enabled: Boolean) {
        // Iterates over a copy, so the queue itself is only emptied at the end.
        val moves = pendingMoves.toList()
        val dbViewModel: MapPresetDetailsViewModel =
            (layerChangedListener.fragment as MapPresetDetailsFragment).presetViewModel
        val preset = dbViewModel.preset
        if (preset != null) {
            val layers = preset.layers
            for ((mapSource, position) in moves) {
                // Layers are matched to sources by key, and a source with no layer in the preset
                // is skipped. For example, layers A,B,C with a queued (C,0) remove C from index 2
                // and reinsert it at 0, giving C,A,B.
                val layer = layers.firstOrNull { it.key == mapSource.sourceKey }
                if (layer != null) {
                    val index = layers.indexOf(layer)
                    if (index > -1) {
                        layers.removeAt(index)
                        layers.add(position, layer)
                    }
                }
            }
            val value = dbViewModel.displayPreset.value
            dbViewModel.ioScope.launch(block = PresetSaveBlock(dbViewModel, preset, value, null, 1))
        }
        // Cleared even when no preset is loaded, so any queued moves are then dropped.
        pendingMoves.clear()
    }

    override val title: String?
        get() {
            return null
        }

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        val binding = DataBindingUtil.inflate<RangeToggleBinding>(
            layoutInflater,
            R.layout.map_preset_layer_row, parent, false
        )

        return LayerItemViewHolder(binding, selectable, layerChangedListener, mapSourceController)
    }

    override fun getItemCount(): Int {
        return mapSourceList.size
    }

    override fun getItem(position: Int): ListItem {
        val mapSource = mapSourceList[position]
        return MapSourceItem(mapSource)
    }

    override fun canMove(item: ListItem, position: Int): Boolean {
        return false
    }

    override fun canDrop(item: ListItem, position: Int): Boolean {
        // Ignore drops from other sources
        if (item !is MapSourceItem)
            return false

        // We don't actually do the move immediately, instead wait until the user finishes re-ordering
        val mapSource = item.mapSource
        pendingMoves.add(Pair(mapSource, position))
        return true
    }
}
