package com.dalsatix.activities.mapmenu

import android.database.Cursor
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dalsatix.R
import com.dalsatix.listviewRows.MapSourceRow
import com.dalsatix.maps.MapSource
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.CursorRecyclerSection
import com.dalsatix.uiUtil.DraggableRecyclerViewSection
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cursor-backed section of the visible (selected) or available layers of the map menu. Rows can be
 * reordered, and a row dropped in from the other section is shown or hidden as this section's
 * layers are.
 */
class MapLayerSection(
    private val fragment: MapMenuFragment,
    private val visible: Boolean,
    adapter: SeparatedRecyclerViewAdapter<*>,
) : CursorRecyclerSection<MapLayerSection.ViewHolder>(adapter, null), DraggableRecyclerViewSection {

    class Item(val source: MapSource, private val itemId: Long) : RecyclerViewItem() {
        override val id: Long get() = itemId
    }

    class ViewHolder(val row: MapSourceRow, private val visible: Boolean) : BindableViewHolder(row.view) {
        override fun bind(item: RecyclerViewItem) {
            if (item !is Item) return
            row.setMapSource(item.source, visible, true, visible)
        }
    }

    // The new order of this section's sources, kept from the first move until applyMoves.
    private var pendingOrder: MutableList<MapSource>? = null

    override val headerTitle: String
        get() = fragment.getString(if (visible) R.string.active else R.string.inactive)

    override fun idColumn(): String = "_id"

    override fun createItemFromCursor(cursor: Cursor, id: Long): RecyclerViewItem =
        Item(MapSource(cursor), id)

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(fragment.mapSourceRowFactory.create(parent), visible)

    override fun canDragItems(): Boolean = fragment.layerMapsEnabled

    override fun moveItem(item: RecyclerViewItem, targetPosition: Int): Boolean {
        if (item !is Item) return false
        insertSourceAt(item.source, targetPosition)
        return true
    }

    override fun receiveDroppedItem(item: RecyclerViewItem, targetPosition: Int): Boolean {
        if (item !is Item) return false
        item.source.isSelected = visible
        insertSourceAt(item.source, targetPosition)
        return true
    }

    override fun applyMoves(shouldRefreshLayers: Boolean) {
        val order = pendingOrder
        pendingOrder = null
        fragment.lifecycleScope.launch(fragment.ioDispatcher) {
            // The loaders list layers by descending sortorder, so the first row ranks highest.
            order?.forEachIndexed { index, source ->
                source.sortOrder = order.size - index
                fragment.mapSourceController.updateMapSource(source)
            }
            if (shouldRefreshLayers) {
                withContext(fragment.mainDispatcher) { fragment.reloadMapLayers() }
            }
        }
    }

    /**
     * Rebuilds this section's order from the cursor (or the pending order) without the moved
     * source, then reinserts it at [targetPosition].
     */
    private fun insertSourceAt(source: MapSource, targetPosition: Int) {
        val order = pendingOrder ?: (0 until numItems()).map { (getItem(it) as Item).source }.toMutableList()
        order.removeAll { it.sourceKey == source.sourceKey }
        order.add(targetPosition.coerceIn(0, order.size), source)
        pendingOrder = order
    }
}
