package com.dalsatix.widget

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.databinding.SelectableColorSwatchBinding
import com.dalsatix.util.LogUtil

/**
 * [com.dalsatix.widget.ColorPickerAdapter] displays color swatches in a flex box layout
 * when uses is picking a color to apply to an item.
 * @param clickListener the colors are clickable and clicks are passed on to input listener.
 * @param initialColor the recycler can be initialized to have an option pre selected.
 */
class ColorPickerAdapter(private val clickListener: OnColorSelectedListener, private val initialColor: Int? = null) :
    RecyclerView.Adapter<ColorPickerAdapter.SelectableColorViewHolder>() {

    /**
     * Stays null until setSelectedColor finds the color in colorList; it is the only thing
     * onBindViewHolder uses to mark a swatch.
     */
    private var selectedIndex: Int? = null

    /**
     * Filled only in onAttachedToRecyclerView, so getItemCount and binding need the adapter
     * attached first.
     */
    private lateinit var colorList: IntArray

    var selectedColor: Int? = null
        private set

    private val logger by lazy { LogUtil.getLogger(ColorPickerAlertDialog::class.java) }

    init {
        selectedIndex?.let {
            selectedColor = colorList[it]
        } ?: initialColor.let {
            selectedColor = initialColor
        }
        // Saved scroll state is held back until the list is non-empty, since colors only load once
        // the adapter is attached.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        colorList = recyclerView.context.resources.getIntArray(R.array.saved_item_colors)

        // A preset outside the palette leaves nothing highlighted. fromUser false keeps the
        // listener from firing for a color the user did not tap.
        initialColor?.let {
            if (colorList.contains(it)) {
                // Don't trigger click on program initialized selectedIndex
                setSelectedColor(it, false)
            }
        }
    }

    override fun onBindViewHolder(holder: SelectableColorViewHolder, position: Int) {
        holder.setColor(colorList[position])
        // Only the position equal to selectedIndex is drawn as selected; with no selection, none
        // are.
        holder.setSelected(selectedIndex?.let { position == it } ?: false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableColorViewHolder {
        val binding = SelectableColorSwatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SelectableColorViewHolder(binding, object : OnColorSelectedListener {
            override fun onColorSelected(@ColorInt color: Int?) {
                setSelectedColor(color, true)
            }
        })
    }

    class SelectableColorViewHolder(
        private val binding: SelectableColorSwatchBinding,
        private val clickListener: OnColorSelectedListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        var swatchColor: Int? = null

        fun setColor(@ColorInt color: Int) {
            swatchColor = color
            binding.colorSwatch.imageTintList = ColorStateList.valueOf(color)
        }

        fun setSelected(isSelected: Boolean) {
            binding.setIsSelected(isSelected)
        }

        init {
            binding.root.setOnClickListener {
                // swatchColor is null until setColor runs, so a tap before binding does nothing.
                swatchColor?.let { clickListener.onColorSelected(it) }
            }
        }
    }

    /**
     * A null color or one not in colorList keeps the previous selection. With duplicates, indexOf
     * picks the first match. When fromUser is true the listener fires even if the same swatch is
     * tapped again. Only the old and new rows are redrawn, and only when the index changed.
     */
    fun setSelectedColor(color: Int?, fromUser: Boolean) {
        val oldIndex = selectedIndex
        color?.let {
            if (colorList.contains(color)) {
                selectedIndex = colorList.indexOf(it)
                selectedColor = color
            }
        }
        selectedIndex?.let { newSelection ->
            if (colorList.size > newSelection && fromUser) {
                // selectedColor is already updated above, so a listener reading
                // adapter.selectedColor sees the new value.
                clickListener.onColorSelected(colorList[newSelection])
            }
            if (selectedIndex != oldIndex) {
                oldIndex?.let {
                    notifyItemChanged(it)
                }
                notifyItemChanged(newSelection)
            }
        }
    }

    /**
     * onColorSelected is the method [ColorPickerAdapter's][com.dalsatix.widget.ColorPickerAdapter] user should implement.
     */
    interface OnColorSelectedListener {
        /**
         * onColorSelected is fired whenever [SelectableColorViewHolder] is clicked
         * @param color is an [Int] representing the color in ARGB format, it is annotated [ColorInt]
         */
        fun onColorSelected(@ColorInt color: Int?)
    }
}
