/*
 * Backs one section of the map-layer menu, either the visible or the hidden layers as chosen by
 * sectionType, with rows built from a cursor of map sources. createItem wraps each cursor row as a
 * CursorMapSourceItem, and createViewHolder builds each row holder from components of the
 * fragment's row factory. When an item is moved or dropped into this section, insertSourceAt
 * rebuilds the section's order from the cursor into the shared sources list.
 * onSelectionModeChanged later hands that list to the manager's refreshMapSources. A move or drop
 * must therefore come before the selection-mode change for the new order to be sent.
 */
package app.mapmenu

import android.database.Cursor
import android.view.ViewGroup
import mapsource.slider.MapSourceRowHolder
import app.sections.CursorSection
import app.sections.ListItem
import app.sections.SectionAdapter
import app.sections.SectionViewHolder
import app.sections.SelectionListener
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import kotlinx.coroutines.launch

class MapLayerSection(
    private val callbacks: MapSourceCallbacks,
    private val sectionType: SectionType,
    private val fragment: MapMenuFragment,
    private val mapSourceController: MapSourceManager,
    adapter: SectionAdapter
) : CursorSection(adapter), SelectionListener {

    /**
     * Holds the latest order built by insertSourceAt. It stays empty until a move or drop happens,
     * and it is replaced whole on each one.
     */
    private val sources = ArrayList<MapSource>()

    override fun onSelectionModeChanged(selecting: Boolean) {
        val callback = com.mapbox.common.c_2(1, this, selecting)
        // The refresh runs on the manager's app IO scope and is not awaited here. The callback
        // built above is passed along with the list.
        mapSourceController.appIoCoroutineScope.launch {
            mapSourceController.refreshMapSources(sources, callback)
        }
    }

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        // Row dependencies are taken from the fragment's injected row factory
        val component = fragment.mapSourceRowFactory.component
        val activityComponent = component.activityComponent
        val appComponent = component.appComponent
        return ItemViewHolder(
            sectionType, this,
            MapSourceRowHolder(
                parent,
                activityComponent.activity,
                appComponent.ampliProvider.get(),
                appComponent.analyticsProvider.get(),
                appComponent.mapHostGroupProvider.get(),
                appComponent.mapSourceManagerProvider.get(),
                appComponent.mapSourceReporterProvider.get()))
    }

    override fun getTitle(): String {
        // The visible section is titled active, and any other section type is titled inactive.
        return if (sectionType == SectionType.VISIBLE) {
            fragment.getString(R.string.active)
        } else {
            fragment.getString(R.string.inactive)
        }
    }

    override fun canMove(item: ListItem, toPositionInSection: Int): Boolean {
        if (item is CursorMapSourceItem) {
            // Moving into the visible section marks the source selected, and moving into any other
            // section marks it unselected, before it is placed.
            item.source.selected = sectionType == SectionType.VISIBLE
            insertSourceAt(item.source, toPositionInSection)
            return true
        }
        return false
    }

    /**
     * Unlike canMove, a drop keeps the source's selected flag and only reorders. Items that are
     * not cursor items are refused.
     */
    override fun canDrop(item: ListItem, toPositionInSection: Int): Boolean {
        if (item is CursorMapSourceItem) {
            insertSourceAt(item.source, toPositionInSection)
            return true
        }
        return false
    }

    override fun createItem(cursor: Cursor, id: Long): ListItem {
        val m = MapSource(cursor)
        return CursorMapSourceItem(callbacks, m, id)
    }

    /**
     * Rebuilds the whole section order with the source placed at targetPosition. The result is
     * stored in sources rather than written back to the cursor.
     */
    fun insertSourceAt(source: MapSource, targetPosition: Int) {
        val itemCount = itemCount
        // Requires a cursor. With none, the non-null assertion throws.
        val cursor = getCursor()!!

        val newValues = ArrayList<MapSource>()
        for (i in 0 until itemCount) {
            cursor.moveToPosition(i)
            val ms = MapSource(cursor)
            // Skips the moved source by mapId, so it is not listed twice when it already belongs
            // to this section.
            if (ms.mapId != source.mapId) {
                newValues.add(ms)
            }
        }
        // A position at or past itemCount appends the source to the end.
        if (targetPosition >= itemCount) {
            source.sortOrder = mapSourceController.getMaxSortOrder(!source.isHidden) + 1
            newValues.add(source)
        } else if (targetPosition < 0) {
            newValues.add(0, source)
        } else if (targetPosition < newValues.size) {
            newValues.add(targetPosition, source)
        } else {
            newValues.add(source)
        }

        // Renumbers in descending order, so the first row gets the highest sortOrder. Four values
        // get 4, 3, 2, 1.
        newValues.forEachIndexed { index, ms ->
            ms.sortOrder = newValues.size - index
        }

        // Replaces the shared list whole, so onSelectionModeChanged sends only this latest order.
        sources.clear()
        sources.addAll(newValues.asIterable())
    }
}
