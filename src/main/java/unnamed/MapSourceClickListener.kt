/*
 * Handles taps on map-source list entries in two forms, chosen by which constructor is used:
 * source first gives kind 0, item first gives kind 1.
 */
package unnamed

import android.view.View
import com.dalsatix.activities.mapmenu.MapSourceItem
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection
import com.dalsatix.maps.MapSource
import com.dalsatix.uiUtil.RecyclerViewItem

class MapSourceClickListener : View.OnClickListener {
    val kind: Int
    val source: MapSource
    val item: RecyclerViewItem

    constructor(source: MapSource, item: RecyclerViewItem) {
        kind = 0
        this.source = source
        this.item = item
    }

    constructor(item: RecyclerViewItem, source: MapSource) {
        kind = 1
        this.item = item
        this.source = source
    }

    override fun onClick(view: View) {
        when (kind) {
            // Each kind casts item to its own type, so an item of the other type throws
            // ClassCastException.
            0 -> {
                // Sources with a data file can only be selected once that file is downloaded
                if (source.getDataFilePath() == null || source.isDataFileDownloaded) {
                    (item as MapSourceItem).callbacks.selectSource(source)
                }
            }
            else -> (item as MapSourceRecyclerSection.Item).onClick.invoke(source)
        }
    }
}
