/*
 * The type field, fixed by which constructor ran, picks the layout, the view holder and the bind
 * logic; the RecyclerView view type plays no part in that choice. Tiles diff with the shared
 * DIFF_CALLBACK, presets with the callback the caller supplies. Each bound row gets a
 * ClickActionListener holding its item and this adapter. Images come from a tinted bitmap for
 * tiles or from the first layer's icon URL for presets.
 */
package app.mapmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckStatusBindingBase
import app.databinding.ToggleRowBinding
import clicks.ClickActionListener
import com.dalsatix.android.gaiagps.pro.R
import diffing.ItemDiffCallback
import imageload.ImageLoaders
import imagerequest.ImageRequestBuilder
import imagerequest.ImageRequests
import listeners.ItemClickListener
import app.elements2.UiUtils

/**
 * Adapter for selectable saved item tiles (type 0) or map preset rows (type 1).
 */
public class MapPresetAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Fixed per instance: 0 for tiles, 1 for presets; any value other than 0 takes the preset
     * paths.
     */
    private val type: Int
    private val listener: ItemClickListener

    public constructor(diffUtilItemCallback: ItemDiffCallback, mapPresetClickedListener: ItemClickListener) : super(diffUtilItemCallback) {
        type = 1
        listener = mapPresetClickedListener
    }

    public constructor(onSavedItemTileClickedListener: ItemClickListener) : super(DIFF_CALLBACK) {
        type = 0
        listener = onSavedItemTileClickedListener
    }

    /**
     * Tile lists report view type 0; preset lists defer to the base adapter.
     */
    override fun getItemViewType(position: Int): Int {
        return when (type) {
            0 -> 0
            else -> super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                val tileHolder = holder as SelectableTileViewHolder
                val item = currentList[position] as SelectableTileItem
                tileHolder.binding.title.text = item.entry.tile.title
                val binding = tileHolder.binding
                binding.setIsSelected(item.isSelected)
                val imageView = binding.imageView
                // Padding is reapplied on each bind, converted from 14 dp to pixels for the
                // current screen.
                val padding = UiUtils.dpToPx(14)
                imageView.setPadding(padding, padding, padding, padding)
                // Disabled tiles fade each child of the tile layout to 40% opacity rather than the
                // layout itself. Enabled tiles are reset to full opacity, so a recycled tile does
                // not stay faded.
                val alpha = if (item.isDisabled) 0.4f else 1.0f
                val tileLayout = binding.tileLayout
                for (index in 0 until tileLayout.childCount) {
                    tileLayout.getChildAt(index).alpha = alpha
                }
                // The tile icon is tinted with the theme's primary color, and the image is
                // replaced only when tinting returns a bitmap.
                val bitmap = UiUtils.tintedBitmap(item.entry.tile.icon, UiUtils.themeColor(R.attr.colorPrimary))
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap)
                }
                binding.root.setOnClickListener(ClickActionListener(20, item, this))
            }
            else -> {
                val presetHolder = holder as MapPresetViewHolder
                val item = getItem(position) as MapPresetItem
                presetHolder.binding.title.text = item.preset.name
                val binding = presetHolder.binding
                val layerNames = binding.layerNames
                val layers = item.layers
                // Layers without a title are skipped, so ["Topo", null, "Satellite"] shows as
                // "Topo, Satellite" with joinToString's default comma separator.
                val titles = ArrayList<String>()
                for (layer in layers) {
                    val title = layer.title
                    if (title != null) {
                        titles.add(title)
                    }
                }
                layerNames.text = titles.joinToString()
                binding.selectedIndicator.visibility = if (item.isSelected) View.VISIBLE else View.GONE
                // Only the first layer's icon is loaded as the preset thumbnail; with no layers no
                // request is made.
                val firstLayer = layers.firstOrNull()
                if (firstLayer != null) {
                    val thumbnail = binding.thumbnail
                    val iconUrl = firstLayer.iconUrl
                    val imageLoader = ImageLoaders.get(thumbnail.context)
                    val requestBuilder = ImageRequestBuilder(thumbnail.context)
                    requestBuilder.data = iconUrl
                    ImageRequests.target(requestBuilder, thumbnail)
                    // -1 means no placeholder; otherwise the same resource covers loading and
                    // failure.
                    if (firstLayer.placeholder != -1) {
                        ImageRequests.placeholder(requestBuilder, firstLayer.placeholder)
                        ImageRequests.error(requestBuilder, firstLayer.placeholder)
                    }
                    val request = requestBuilder.build()
                    imageLoader.enqueue(request)
                }
                binding.root.setOnClickListener(ClickActionListener(17, this, item))
            }
        }
    }

    /**
     * The viewType argument is ignored; the adapter's type alone decides the layout and the
     * binding class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: ToggleRowBinding = DataBindingUtil.inflate(inflater, R.layout.selectable_tile, parent, false)
                SelectableTileViewHolder(binding)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding: CheckStatusBindingBase = DataBindingUtil.inflate(inflater, R.layout.map_preset_row, parent, false)
                MapPresetViewHolder(binding)
            }
        }
    }

    public companion object {
        /**
         * One diff callback instance is shared by every tile adapter.
         */
        val DIFF_CALLBACK = ItemDiffCallback(6)
    }
}
