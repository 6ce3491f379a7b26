/*
 * Serves DiffUtil for lists of several model types. The constructor's kind chooses the type that
 * both items are cast to, the fields that decide identity in areItemsTheSame, and the fields that
 * decide unchanged contents in areContentsTheSame. An item of another type throws
 * ClassCastException, and kind 3 throws in both methods. Kind 2, negative kinds and kinds above 10
 * fall through to the MapSourceRowInfo branch.
 */
package app.ui2

import androidx.recyclerview.widget.DiffUtil
import app.callbacks2.TimedJob
import app.download.MapSourceRowInfo
import app.elements2.ElementChildData
import app.mapmenu.DisplayMapPreset
import app.mapmenu.SavedItemTile
import app.overlay.DisplayMapOverlay
import app.sections.ListItem
import activity.ActivityType
import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.elements.models.ElementModel

/**
 * Item callback shared by several lists; [kind] selects the item type being compared.
 */
class WeatherDiffCallback(val kind: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, and a false result makes
     * the row rebind.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            0 -> {
                val oldArray = oldItem as ElementModel
                val newArray = newItem as ElementModel
                // Location is compared through toString and geometry through its bbox. Two nulls
                // match, while a null and a non-null differ.
                return oldArray.iconResourceId == newArray.iconResourceId &&
                        oldArray.iconName == newArray.iconName &&
                        oldArray.title == newArray.title &&
                        oldArray.subtitle == newArray.subtitle &&
                        oldArray.location?.toString() == newArray.location?.toString() &&
                        oldArray.geometry?.bbox() == newArray.geometry?.bbox()
            }
            // This uses the same test as areItemsTheSame, so kind 1 items that match in identity
            // never rebind.
            1 -> {
                return (oldItem as ActivityType).hasNoCategory == (newItem as ActivityType).hasNoCategory &&
                        (oldItem).id == newItem.id
            }
            3 -> throw ClassCastException()
            4 -> {
                return (oldItem as LorriRexType).title == (newItem as LorriRexType).title &&
                        oldItem.iconResourceId == newItem.iconResourceId &&
                        oldItem.isSelected == newItem.isSelected
            }
            5 -> {
                // Any change in name, progress, start time or last update time rebinds the row.
                return (oldItem as TimedJob).displayName == (newItem as TimedJob).displayName &&
                        (oldItem.progress == 1) == (newItem.progress == 1) &&
                        (oldItem.progress == 3) == (newItem.progress == 3) &&
                        oldItem.startTime == newItem.startTime &&
                        oldItem.lastUpdate == newItem.lastUpdate &&
                        oldItem.progress == newItem.progress
            }
            6 -> {
                // The row rebinds when the selection, the marker category type or key, or the
                // disabled state changes.
                return (oldItem as SavedItemTile).isSelected == (newItem as SavedItemTile).isSelected &&
                        (oldItem).markerCategory.type == newItem.markerCategory.type &&
                        oldItem.markerCategory.settingsKey == newItem.markerCategory.settingsKey &&
                        oldItem.isDisabled == newItem.isDisabled
            }
            7 -> {
                // The layer sources are compared in order as well as the preset and saved flag.
                return areListsEqual(oldItem as DisplayMapPreset, newItem as DisplayMapPreset)
            }
            8 -> {
                // Only opacity, selection and last used time count for overlays; the source key is
                // identity.
                return (oldItem as DisplayMapOverlay).mapOverlay.opacity == (newItem as DisplayMapOverlay).mapOverlay.opacity &&
                        oldItem.isSelected == newItem.isSelected && oldItem.mapOverlay.lastUsedTime == newItem.mapOverlay.lastUsedTime
            }
            9 -> {
                // Identity and contents use the same equals here. A changed child therefore fails
                // areItemsTheSame and is diffed as a removal plus an insertion rather than a
                // rebind.
                return (oldItem as ElementChildData) == (newItem as ElementChildData)
            }
            10 -> {
                return (oldItem as ListItem) == (newItem as ListItem)
            }
            else -> {
                // This branch covers kind 2 and every unlisted kind. It compares the enabled flag,
                // size and tile count.
                return (oldItem as MapSourceRowInfo).enabled == (newItem as MapSourceRowInfo).enabled &&
                        oldItem.size == newItem.size && oldItem.tileCount == newItem.tileCount
            }
        }
    }

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        when (kind) {
            0 -> {
                val oldArray = oldItem as ElementModel
                val newArray = newItem as ElementModel
                // The class check keeps two different subclasses with equal type and id apart.
                return oldArray.type == newArray.type &&
                        oldArray.id == newArray.id &&
                        oldArray::class.java == newArray::class.java
            }
            1 -> {
                return (oldItem as ActivityType).hasNoCategory == (newItem as ActivityType).hasNoCategory &&
                        (oldItem).id == newItem.id
            }
            3 -> {
                throw ClassCastException()
            }
            4 -> {
                return (oldItem as LorriRexType).newsletterTypeId == (newItem as LorriRexType).newsletterTypeId
            }
            5 -> {
                // Identity rests on the error message and description, so a job whose error
                // message changes counts as a new item.
                return (oldItem as TimedJob).errorMessage == (newItem as TimedJob).errorMessage && oldItem.description == newItem.description
            }
            6 -> {
                return (oldItem as SavedItemTile).markerCategory.settingsKey == (newItem as SavedItemTile).markerCategory.settingsKey
            }
            7 -> {
                return (oldItem as DisplayMapPreset).preset == (newItem as DisplayMapPreset).preset
            }
            8 -> {
                return (oldItem as DisplayMapOverlay).mapOverlay.sourceKey == (newItem as DisplayMapOverlay).mapOverlay.sourceKey
            }
            9 -> {
                return (oldItem as ElementChildData) == (newItem as ElementChildData)
            }
            10 -> {
                // The stable id is the identity, while contents use full equals.
                return (oldItem as ListItem).stableId == (newItem as ListItem).stableId
            }
            else -> {
                return (oldItem as MapSourceRowInfo).source == (newItem as MapSourceRowInfo).source
            }
        }
    }

    /**
     * The comparison depends on order, so layer sources [A, B] against [B, A] fail at index 0. It
     * returns false as soon as the sizes or any position differ, before the preset or saved flag
     * is checked.
     */
    fun areListsEqual(oldItem: DisplayMapPreset, newItem: DisplayMapPreset): Boolean {
        val oldType = oldItem.layerSources
        val newType = newItem.layerSources

        if (oldType.size != newType.size) return false
        for (i in oldType.indices) {
            if (oldType[i] != newType[i]) return false
        }
        return oldItem.preset == newItem.preset &&
                oldItem.isSaved == newItem.isSaved
    }
}
