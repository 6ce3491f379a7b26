/*
 * Supplies the rows of a reorderable list of map layers. The section takes its size and items from
 * mapSourceList, and each ViewHolder binds one MapSource to a row with a thumbnail, title, opacity
 * slider, remove icon and drag handle. Row actions are not applied here but forwarded to the
 * LayerChangedListener. Drags are queued by moveItem and passed on as one list only when
 * applyMoves runs, which then empties the queue.
 */
package com.dalsatix.activities.mapmenu

import androidx.recyclerview.widget.RecyclerView
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.dalsatix.databinding.MapPresetLayerRowBinding
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.DraggableRecyclerViewSection
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlin.math.roundToInt

/**
 * createViewHolder copies allowModify into each holder, so changing that var affects only holders
 * created afterwards.
 */
class MapPresetLayerRecyclerSection
@AssistedInject
constructor(
    private val mapSourceController: MapSourceController,
    @Assisted var title: String?,
    @Assisted var mapSourceList: List<MapSource>,
    @Assisted var allowModify: Boolean,
    @Assisted private val layerChangedListener: LayerChangedListener
) : RecyclerViewSection<MapPresetLayerRecyclerSection.ViewHolder, MapPresetLayerRecyclerSection.Item>,
    DraggableRecyclerViewSection {

    override val headerTitle: String?
        get() = title

    override fun canDragItems(): Boolean {
        return true
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding =
            MapPresetLayerRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return ViewHolder(binding, allowModify, layerChangedListener, mapSourceController)
    }

    override fun getItem(index: Int): Item {
        val mapSource = mapSourceList[index]
        return Item(mapSource)
    }

    override fun numItems(): Int {
        return mapSourceList.size
    }

    // Pairs of (source, target position) in the order moveItem received them, kept until
    // applyMoves hands them over.
    private val pendingMoves = ArrayList<Pair<MapSource, Int>>()

    // Refuses every dropped item without changing any state.
    override fun receiveDroppedItem(item: RecyclerViewItem, targetPosition: Int): Boolean {
        return false
    }

    // Only queues the move and leaves mapSourceList in its old order until something outside
    // reorders it; items of other types are refused with false.
    override fun moveItem(item: RecyclerViewItem, targetPosition: Int): Boolean {
        if (item !is Item) return false
        pendingMoves.add(Pair(item.source, targetPosition))
        return true
    }

    override fun applyMoves(shouldRefreshLayers: Boolean) {
        // A copy is passed because pendingMoves is cleared right after the call, which would
        // otherwise empty the list the listener holds.
        val moves = pendingMoves.toList()
        layerChangedListener.onItemPositionsChanged(moves)
        pendingMoves.clear()
    }

    class Item(val source: MapSource) :
        RecyclerViewItem() {

        override val id: Long
            get() {
                // Sources without an id all get RecyclerView.NO_ID, so they cannot be told apart
                // by id.
                return source.id ?: RecyclerView.NO_ID
            }
    }

    class ViewHolder(
        val binding: MapPresetLayerRowBinding,
        private val allowModify: Boolean,
        internal val layerChangedListener: LayerChangedListener,
        val mapSourceController: MapSourceController
    ) : BindableViewHolder(binding.root) {

        @SuppressLint("ClickableViewAccessibility")
        override fun bind(item: RecyclerViewItem) {
            if (item !is Item) return
            val mapSource = item.source
            val isLocked = mapSourceController.isLocked(mapSource)
            binding.isLocked = isLocked
            binding.isPremium = mapSourceController.isFree(mapSource).not()
            binding.titleText.text = mapSource.title
            val thumbnail = binding.thumbnail
            val iconUrl = mapSource.iconUrl
            val imageLoader = SingletonImageLoader.get(thumbnail.context)
            val builder = ImageRequest.Builder(thumbnail.context).data(iconUrl).target(thumbnail)
            // An iconResId of -1 skips this; any other value is shown while the URL loads and if
            // the load fails.
            if (mapSource.iconResId != -1) {
                builder.placeholder(mapSource.iconResId)
                builder.error(mapSource.iconResId)
            }
            imageLoader.enqueue(builder.build())
            // Opacity is a fraction mapped to slider steps, e.g. 0.456 becomes 46;
            // onProgressChanged reverses this as progress / 100f.
            binding.opacitySlider.progress = (mapSource.opacity * 100).roundToInt()

            // The row at defaultIndex shows the base-map label in place of the slider, so its
            // opacity cannot be changed here.
            if (item.position == defaultIndex) {
                binding.opacitySlider.visibility = View.GONE
                binding.baseMapText.visibility = View.VISIBLE
            } else {
                binding.opacitySlider.visibility = View.VISIBLE
                binding.baseMapText.visibility = View.GONE
            }

            // Both branches set visibility because a recycled holder keeps whatever an earlier
            // bind set.
            if (allowModify) {
                binding.removeIcon.visibility = View.VISIBLE
                binding.removeIcon.setOnClickListener {
                    layerChangedListener.onRemoveClicked(mapSource)
                }
            } else {
                binding.removeIcon.visibility = View.GONE
            }

            // A down touch asks the listener to start dragging this holder and an up touch is
            // consumed; other events are left unhandled.
            binding.dragHandle.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    true
                } else if (event.action == MotionEvent.ACTION_DOWN) {
                    layerChangedListener.onStartDrag(this)
                    true
                } else {
                    false
                }
            }
            binding.opacitySlider.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                        seekBar: SeekBar?,
                        progress: Int,
                        fromUser: Boolean
                    ) {
                        // Only user changes are reported, so setting progress in bind does not
                        // fire the listener; progress 75 gives opacity 0.75.
                        if (fromUser) {
                            layerChangedListener.onLayerOpacityChanged(mapSource, progress / 100f)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
                }
            )
        }

        companion object {
            const val defaultIndex = 0
        }
    }

    interface LayerChangedListener {
        fun onStartDrag(viewHolder: ViewHolder)
        fun onRemoveClicked(mapSource: MapSource)
        fun onLayerOpacityChanged(mapSource: MapSource, opacity: Float)
        fun onItemPositionsChanged(moves: List<Pair<MapSource, Int>>)
    }

    @AssistedFactory
    interface Factory {
        fun create(
            title: String?,
            mapSourceList: List<MapSource>,
            allowModify: Boolean,
            layerChangedListener: LayerChangedListener
        ): MapPresetLayerRecyclerSection
    }
}
