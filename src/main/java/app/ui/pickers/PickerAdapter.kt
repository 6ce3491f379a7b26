/*
 * Binds an IntArray of colors to swatches and marks the one at selectedPosition. The constructor
 * turns the given color into its index. Each swatch holder keeps its bound color for the
 * ColorClickListener to read.
 */
package app.ui.pickers

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.colors.ColorClickListener
import com.dalsatix.databinding.SelectableColorSwatchBinding
import app.fragments.LoggerAndConfigSuppliers
import app.lazy.LazyFactory
import com.dalsatix.android.gaiagps.pro.R

/**
 * Color picker: one swatch per color, the selected one marked. The emoji header and maneuver
 * pickers that were merged in here (created nowhere) stand in the emoji picker library and in
 * com.dalsatix.routing.RoutingManeuverListAdapter.
 */
class PickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 is the only value set by the shown constructor.
     */
    val kind: Int
    /**
     * Stored as Any and cast back to IntArray wherever it is used.
     */
    internal val data: Any
    internal val listener: Any
    private val extra: Any?
    internal var selectedPosition = 0

    /** constructor for color picking  */
    constructor(
        colorList: IntArray,
        clickListener: ColorSaveListener,
        selectedColor: Int?
    ) : super() {
        kind = 0
        data = colorList
        this.listener = clickListener
        // The first match is used. For example, with three colors where selectedColor equals the
        // third, the index is 2. A null color or one not in the array gives -1, so no swatch is
        // marked.
        val index = selectedColor?.let { colorList.indexOf(it) }
        selectedPosition = if (index == null || index < 0) -1 else index
        extra = LazyFactory.create(LoggerAndConfigSuppliers(4))
        // RecyclerView waits to restore saved scroll state until this adapter has items.
        setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY)
    }

    override fun getItemCount(): Int {
        return (data as IntArray).size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each holder gets its own ColorClickListener bound to this adapter.
        return ColorSwatchViewHolder(
            DataBindingUtil.inflate<SelectableColorSwatchBinding>(
                LayoutInflater.from(parent.context),
                R.layout.selectable_color_swatch,
                parent,
                false
            ), ColorClickListener(this)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val color = (data as IntArray).get(position)
        val h = holder as ColorSwatchViewHolder
        // Stored so a click reports the color bound to the holder at that moment.
        h.selectedColor = color
        h.viewBinding.colorSwatch.setImageTintList(ColorStateList.valueOf(color))
        // Set on every bind, so a reused swatch loses a mark it had before.
        h.viewBinding.setIsSelected(position == selectedPosition)
    }
}
