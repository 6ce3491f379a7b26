/*
 * Supplies the cursor-backed base map section of the map menu list, turning each cursor row into a
 * MapSource item and binding it into a saved-list row. The MapSourceController comes from
 * injection, while the callbacks, fragment, adapter and cursor are passed through the assisted
 * Factory. Binding asks the controller whether to show premium and locked badges, and marks with a
 * check the source whose key matches getSelectedSourceKey. A tap selects a source and a long press
 * opens its details through Callbacks.
 */
package com.dalsatix.activities.mapmenu

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsatix.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.CursorRecyclerSection
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.SavedListRow
import com.dalsatix.uiUtil.SeparatedRecyclerViewAdapter
import com.dalsatix.uiUtil.UIUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class BaseMapSection @AssistedInject constructor(
    private val mapSourceController: MapSourceController,
    @Assisted private val callbacks: Callbacks,
    @Assisted private val fragment: MapMenuFragment,
    @Assisted adapter: SeparatedRecyclerViewAdapter<*>,
    @Assisted cursor: Cursor?
) : CursorRecyclerSection<BaseMapSection.ViewHolder>(adapter, cursor) {

    @AssistedFactory
    interface Factory {
        fun create(
            callbacks: Callbacks,
            fragment: MapMenuFragment,
            adapter: SeparatedRecyclerViewAdapter<*>,
            cursor: Cursor?
        ): BaseMapSection
    }

    /**
     * Bound rows call selectSource on tap, viewDetails on long press and getSelectedSourceKey
     * while binding.
     */
    interface Callbacks {
        fun selectSource(mapSource: MapSource)
        fun viewDetails(mapSource: MapSource)
        fun delete(mapSource: MapSource)
        fun zoomTo(mapSource: MapSource)
        fun getSelectedSourceKey(): String?
    }

    class ViewHolder(private val view: View, private val mapSourceController: MapSourceController) :
        BindableViewHolder(view) {

        val row = SavedListRow(view)

        init {
            row.setupDropdown(2, null)
            row.useCheckable = false
        }

        override fun bind(item: RecyclerViewItem) {
            if (item !is MapSourceItem) {
                return
            }
            val context = view.context
            val layer: MapSource = item.source
            // Free sources hide the premium badge; for the others the locked badge follows the
            // controller's isLocked answer.
            val isFree = mapSourceController.isFree(layer)
            if (isFree) {
                row.setShowPremiumBadge(false)
            } else {
                row.setShowPremiumBadge(true)
                row.setShowLockedBadge(mapSourceController.isLocked(layer))
            }
            row.setTitle(layer.title)
            // Premium sources show a generic premium label instead of their attribution.
            row.setSummary(if (isFree) layer.attribution else context.getString(R.string.premium_layer))
            // A null or empty iconUrl falls back to the server icon URL at 48 by 48, and iconResId
            // is passed alongside it.
            row.setIconUrl(layer.iconUrl.takeIf { !it.isNullOrEmpty() } ?: layer.getServerIconURL(48, 48),
                layer.iconResId)
            // A source that has a data file that is not downloaded is greyed out with tertiary
            // colors and a download icon, and it skips the selection check.
            if (layer.getDataFilePath() != null && !layer.isDataFileDownloaded) {
                row.setTitleTextColor(UIUtils.getThemedColor(context, android.R.attr.textColorTertiary))
                row.setSummaryTextColor(UIUtils.getThemedColor(context, android.R.attr.textColorTertiary))
                row.setStatusIcon(R.drawable.ic_download)
            } else {
                row.setTitleTextColor(UIUtils.getThemedColor(context, android.R.attr.textColorPrimary))
                // Premium summaries use colorControlNormal instead of the primary text color.
                row.setSummaryTextColor(UIUtils.getThemedColor(
                    context,
                    if (isFree) android.R.attr.textColorPrimary else android.R.attr.colorControlNormal
                ))
                // The selected key is read when the row binds, so the check mark only changes when
                // the row is bound again.
                if (layer.sourceKey == item.callbacks.getSelectedSourceKey()) {
                    row.setStatusIcon(R.drawable.check_small)
                } else {
                    row.clearStatusIcon()
                }
            }
            view.setOnClickListener { item.callbacks.selectSource(layer) }
            view.setOnLongClickListener {
                item.callbacks.viewDetails(layer)
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                true
            }
        }

        companion object {
            private const val DEFAULT_INDEX = 0
        }
    }

    override fun createItemFromCursor(cursor: Cursor, id: Long): RecyclerViewItem {
        // MapSource reads the cursor's current row, and the id passed in becomes the item id.
        return MapSourceItem(callbacks, MapSource(cursor), id)
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.common_list_item_saved, parent, false)
        return ViewHolder(view, mapSourceController)
    }

    /**
     * Read from the fragment on every access, which needs the fragment attached to a context.
     */
    override val headerTitle: String get() {
        return fragment.getString(R.string.base_map_section_title)
    }

    override fun idColumn(): String {
        // Names the cursor column that supplies row ids.
        return "_id"
    }

}
