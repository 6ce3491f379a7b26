/*
 * Binds one map source row: its title, thumbnail, opacity slider and optional remove button.
 * Checks on the map source manager set two binding flags. The thumbnail is loaded asynchronously
 * from the source's icon URL. Slider moves go to PresetLayerSeekListener, which reaches the
 * presets screen through layerChangedListener.
 */
package app.mapmenu

import android.view.View
import app.databinding.RangeToggleBindingBase
import clicks.ClickActionListener
import com.dalsatix.maps.MapSourceManager
import imageload.ImageLoaders
import imagerequest.ImageRequestBuilder
import imagerequest.ImageRequests
import mapcontrol.LayerChangedListener
import app.sections.ListItem
import app.sections.SectionViewHolder
import kotlin.math.roundToInt

class LayerItemViewHolder(
    private val binding: RangeToggleBindingBase,
    private val showRemove: Boolean,
    val layerChangedListener: LayerChangedListener,
    private val mapSourceController: MapSourceManager
) : SectionViewHolder(binding.root) {

    /**
     * Items that are not a MapSourceItem are skipped, leaving the recycled views as they were last
     * bound.
     */
    override fun bind(item: ListItem) {
        val mapSourceItem = item as? MapSourceItem ?: return
        val mapSource = mapSourceItem.source
        // Availability to the user drives filterEnabled, while highlighted marks sources the
        // manager does not report as restricted.
        val isPremium = mapSourceController.isAvailableToUser(mapSource)
        binding.filterEnabled = isPremium

        binding.run {
            val titleView = labelText
            val removeButton = maxIcon
            val seekBar = seekBar
            highlighted = !MapSourceManager.isRestricted(mapSource)
            valueText.text = mapSource.title

            val thumbnailView = thumbnail
            val iconUrl = mapSource.iconUrl
            val imageLoader = ImageLoaders.get(thumbnailView.context)
            val requestBuilder = ImageRequestBuilder(thumbnailView.context)
            requestBuilder.data = iconUrl
            ImageRequests.target(requestBuilder, thumbnailView)
            // A placeholder of -1 means none; otherwise the same resource is shown while loading
            // and on failure.
            if (mapSource.placeholder != -1) {
                ImageRequests.placeholder(requestBuilder, mapSource.placeholder)
                ImageRequests.error(requestBuilder, mapSource.placeholder)
            }
            val request = requestBuilder.build()
            imageLoader.enqueue(request)

            // Opacity in 0..1 maps onto 0..100 progress; for example 0.456 becomes 46.
            seekBar.progress = (mapSource.opacity * 100).roundToInt()

            // View type 0 shows the label instead of the slider; any other type shows the slider.
            if (mapSourceItem.viewType == 0) {
                seekBar.visibility = View.GONE
                titleView.visibility = View.VISIBLE
            } else {
                seekBar.visibility = View.VISIBLE
                titleView.visibility = View.GONE
            }

            if (showRemove) {
                removeButton.visibility = View.VISIBLE
                removeButton.setOnClickListener(ClickActionListener(16, this@LayerItemViewHolder, mapSource))
            } else {
                removeButton.visibility = View.GONE
            }

            startIcon.setOnTouchListener(com.google.android.material.textfield.g_2(this@LayerItemViewHolder, 3))
            // Listeners are set on every bind, so a recycled holder acts on the source it now
            // shows.
            seekBar.setOnSeekBarChangeListener(PresetLayerSeekListener(this@LayerItemViewHolder, mapSource))
        }
    }
}
