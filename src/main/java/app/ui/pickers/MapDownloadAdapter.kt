/*
 * Binds each MapSourceRowInfo in the list to one row that shows the source's icon, title,
 * estimated size, tile count against the source's download limit, and a switch for item.enabled.
 * onCreateViewHolder inflates the row and stores the parent's context, and onBindViewHolder later
 * uses that context for the tile-count text, so binding relies on a holder having been created
 * first. Row diffing is left to the callback passed to the constructor. On every bind, one new
 * tracker is shared by the switch's touch and checked-change listeners, and the click listener
 * gets the same item and holder.
 */
package app.ui.pickers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.download.MapSourceRowInfo
import app.element.ElementClickListener
import app.fragments.SaveItemType
import app.sections.ViewUtils
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.material.textfield.g_2
import com.dalsatix.android.gaiagps.pro.R
import i4.q_2
import i4.s_2
import kotlin.jvm.internal.a0_2

class MapDownloadAdapter(val changeListener: MapDownloadChangeListener,
                         val saveItemType: SaveItemType,
                         diffUtilItemCallback: DiffUtil.ItemCallback<MapSourceRowInfo>) : ListAdapter<MapSourceRowInfo, RecyclerView.ViewHolder>(diffUtilItemCallback) {

    /**
     * Assigned only in onCreateViewHolder; reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context : Context

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MapDownloadViewHolder
        val item : MapSourceRowInfo = getItem(position)

        val mapSource = item.source
        val iconUrl = mapSource.iconUrl
        // A null or empty iconUrl falls back to a 48x48 thumbnail of the source.
        val url = if (iconUrl.isNullOrEmpty()) mapSource.getThumbnailUrl(48, 48) else iconUrl
        val iconView = viewHolder.iconView
        val tileCountView = viewHolder.tileCountView
        val checkbox = viewHolder.selectedSwitch
        val imageLoader = s_2.a(iconView.context)
        val requestBuilder = u4.f_2(iconView.context)
        requestBuilder.c = url
        u4.l_2.d(requestBuilder, iconView)
        // The value -1 is treated as "no icon resource", so the builder is left without one in
        // that case.
        if (mapSource.getIconResId() != -1) {
            u4.l_2.c(requestBuilder, mapSource.getIconResId())
        }
        val request = requestBuilder.b()
        (imageLoader as q_2).b(request)
        viewHolder.mapNameView.text = mapSource.title
        // The estimate is the tile count times the source's average tile size; for example, 200
        // tiles at an average of 15 gives 3000.
        val mapSize = item.tileCount * mapSource.getAverageTileSize()
        viewHolder.sizeKbView.text = y4_2.n(mapSize)
        tileCountView.text = context.getString(R.string.tile_ratio_of_max, item.tileCount, mapSource.getMaxDownload())
        // The comparison is strict, so a count equal to the maximum still gets the secondary
        // color; only counts above it get the error color.
        if (item.tileCount > mapSource.getMaxDownload()) {
            tileCountView.setTextColor(ViewUtils.getThemeColor(R.attr.colorError))
        } else {
            tileCountView.setTextColor(ViewUtils.getThemeColor(android.R.attr.textColorSecondary))
        }
        val tracker = a0_2(0)
        // The checked state is set before this bind's listeners are attached.
        checkbox.isChecked = item.enabled
        checkbox.setOnClickListener(ElementClickListener(item, viewHolder, this, 5))
        checkbox.setOnTouchListener(g_2(tracker, 5))
        checkbox.setOnCheckedChangeListener(OfflineToggleListener(tracker, this, viewHolder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.map_download_row, parent, false)
        context = parent.context
        return MapDownloadViewHolder(v)
    }

}
