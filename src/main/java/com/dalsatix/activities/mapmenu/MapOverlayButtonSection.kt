/*
 * Supplies a one-row RecyclerView section, with no header, holding the overlays and download-maps
 * buttons. createViewHolder inflates the row's binding, and bind forwards each button's clicks to
 * the MapOverlayButtonListener given to the section.
 */
package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsatix.databinding.MapMenuTopActionsBinding
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection

class MapOverlayButtonSection(
    val listener: MapOverlayButtonListener
) : RecyclerViewSection<MapOverlayButtonSection.ViewHolder, MapOverlayButtonSection.ViewItem> {

    class ViewHolder(
        val binding: MapMenuTopActionsBinding,
        val listener: MapOverlayButtonListener,
    ) : BindableViewHolder(binding.root) {

        /**
         * The item carries no data, so binding only attaches click listeners; rebinding replaces
         * them with the same forwarding calls.
         */
        override fun bind(item: RecyclerViewItem) {
            binding.overlaysButton.setOnClickListener {
                listener.onOverlaysButtonClicked()
            }
            binding.downloadMapsButton.setOnClickListener {
                listener.onDownloadMapsButtonClicked()
            }
        }

        companion object {
            fun from(parent: ViewGroup, listener: MapOverlayButtonListener): ViewHolder {
                val binding = MapMenuTopActionsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding, listener)
            }
        }

    }

    data class ViewItem(
        override val id: Long
    ) : RecyclerViewItem()

    interface MapOverlayButtonListener {
        fun onOverlaysButtonClicked()
        fun onDownloadMapsButtonClicked()
    }

    /**
     * Every index yields the same item with id -1, which is fine because numItems limits the
     * section to one row.
     */
    override fun getItem(index: Int): ViewItem {
        return ViewItem(
            id = -1
        )
    }

    /**
     * Fixed at one, the single button row.
     */
    override fun numItems(): Int {
        return 1
    }

    override val headerTitle: String? get() {
        return null
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.from(parent, listener)
    }
}
