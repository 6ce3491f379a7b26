/*
 * Turns a list of DisplayMapPreset values into one list section. Each position becomes a
 * PresetRowItem whose stable id is that position. Each row view is inflated from map_preset_row
 * and handed to an ItemViewHolder that shares the selection callback and source manager.
 * mapPresetList is a public var, so assigning a new list changes itemCount and getItem at once.
 */
package app.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceManager
import app.callbacks2.MultiCallback
import app.databinding.CheckStatusBindingBase
import app.sections.ListDataSource
import app.sections.ListItem
import app.sections.SectionViewHolder

class MapPresetSection(
    private val mapSourceController: MapSourceManager,
    override val title: String?,
    var mapPresetList: List<DisplayMapPreset>,
    private val itemSelectedListener: MultiCallback,
) : ListDataSource {

    override val itemCount: Int
        get() = mapPresetList.size

    override fun getItem(position: Int): ListItem {
        val preset = mapPresetList[position]
        // The id is the index, so reordering the list gives the same id to a different preset.
        return PresetRowItem(preset, position.toLong())
    }

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        val binding = DataBindingUtil.inflate<CheckStatusBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.map_preset_row, parent, false
        )
        return ItemViewHolder(binding, itemSelectedListener, mapSourceController)
    }
}
