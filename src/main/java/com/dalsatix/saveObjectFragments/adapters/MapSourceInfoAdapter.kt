/*
 * Binds rows that describe map sources: icon, title, estimated download size, tile count against
 * the source's limit, and an enable switch. Rows come from the ListAdapter's currentList, which is
 * diffed with the callback passed in. Icons load asynchronously through Coil's shared ImageLoader.
 * When a click flips the switch, the row's enabled flag is updated in place and changeListener is
 * told; every bind also attaches a checked-change listener that is given a flag raised by touch
 * events. The context field is filled in onCreateViewHolder and read while binding.
 */
package com.dalsatix.saveObjectFragments.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target

import com.dalsatix.R
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.StringUtils
import kotlin.jvm.internal.Ref
import unnamed.MapSourceCheckedChangeListener

class MapSourceInfoAdapter(
    internal val changeListener: MapSourceInfoAdapter.ItemSelectionChangedListener,
    internal val saveItemType: UserSaveableObjectType,
    diffUtilItemCallback: DiffUtil.ItemCallback<MapSourceRowInfo>
    ) :
                        ListAdapter<MapSourceRowInfo, MapSourceInfoAdapter.MapSourceViewHolder>(
                                diffUtilItemCallback) {

    /**
     * RecyclerView creates a holder before binding it, so onBindViewHolder never reads this before
     * onCreateViewHolder has set it.
     */
    lateinit var context: Context

    interface ItemSelectionChangedListener {
        fun onItemSelectionChanged(rowInfo: MapSourceRowInfo)
    }

    inner class MapSourceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val mapName: TextView = itemView.findViewById(R.id.map_name)
        val sizeKb: TextView = itemView.findViewById(R.id.size_kb)
        val tileCount: TextView = itemView.findViewById(R.id.tile_count)
        val enableSwitch: SwitchCompat = itemView.findViewById(R.id.selected)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: MapSourceViewHolder, position: Int) {
        val info = currentList[position]

        val sourceIconUrl = info.source.iconUrl
        // A null or empty iconUrl falls back to a 48 by 48 icon URL requested from the server.
        val iconUrl = if (sourceIconUrl.isNullOrEmpty()) {
            info.source.getServerIconURL(48, 48)
        } else {
            sourceIconUrl
        }

        val icon = holder.icon
        val imageLoader: ImageLoader = SingletonImageLoader.get(icon.context)
        val requestBuilder = ImageRequest.Builder(icon.context).data(iconUrl).target(icon)
        // -1 means there is no bundled resource, so the request then shows no placeholder while it
        // loads.
        if (info.source.iconResId != -1) {
            requestBuilder.placeholder(info.source.iconResId)
        }
        imageLoader.enqueue(requestBuilder.build())

        holder.mapName.text = info.source.title

        // Tile size stuff
        val avgTileSize = info.source.currentAverageTileSize
        // Estimated total is average tile size times tile count, e.g. an average of 20000 for 50
        // tiles gives 1000000, which formatByteSize turns into readable text.
        val totalTileSizeMb = avgTileSize * info.tileCount
        holder.sizeKb.text = StringUtils.formatByteSize(totalTileSizeMb)

        // Tile counts
        holder.tileCount.text = context.getString(
            R.string.tile_ratio_of_max, info.tileCount, info.source.computedMaxDownloads)
        // A count equal to the limit still uses the normal secondary color; only counts above
        // computedMaxDownloads get the error color.
        if (info.tileCount <= info.source.computedMaxDownloads) {
            holder.tileCount.setTextColor(
                UIUtils.getThemedColor(android.R.attr.textColorSecondary))
        } else {
            holder.tileCount.setTextColor(UIUtils.getThemedColor(R.attr.colorError))
        }

        // switch
        val userTouched = Ref.BooleanRef()
        // Removing the listener first keeps the isChecked assignment from firing the listener left
        // by the holder's previous bind.
        holder.enableSwitch.setOnCheckedChangeListener(null)
        holder.enableSwitch.isChecked = info.enabled
        holder.enableSwitch.setOnClickListener {
            // Comparing with the stored flag means a click that leaves the state unchanged sends
            // no callback.
            if (info.enabled != holder.enableSwitch.isChecked) {
                info.enabled = holder.enableSwitch.isChecked
                changeListener.onItemSelectionChanged(info)
            }
        }
        holder.enableSwitch.setOnTouchListener { _, _ ->
            userTouched.element = true
            // Returning false leaves the touch unconsumed, so the switch still toggles and its
            // click listener still runs.
            false
        }
        // Only changes made by the user's touch update the row, not the programmatic ones while binding
        holder.enableSwitch.setOnCheckedChangeListener(MapSourceCheckedChangeListener(userTouched, this, holder, info))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MapSourceViewHolder {
        val mapSourceRow = LayoutInflater.from(parent.context).inflate(
            R.layout.map_download_row, parent, false)
        context = parent.context
        return MapSourceViewHolder(mapSourceRow)
    }

}
