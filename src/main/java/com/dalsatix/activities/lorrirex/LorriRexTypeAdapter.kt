/*
 * Shows newsletter types as a RecyclerView list of cards, one per LorriRexType, with each card's
 * look driven by the item's isSelected flag. ListAdapter diffs each submitted list with the given
 * item callback. The adapter never changes selection itself: it only reports taps to the
 * SelectionChangedListener, so a card changes only after its owner submits an updated list.
 */
package com.dalsatix.activities.lorrirex

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.databinding.LorriRexTypeCardBinding
import com.dalsatix.uiUtil.UIUtils

class LorriRexTypeAdapter(
    internal val selectionChangedListener: SelectionChangedListener,
    diffUtilCallback: DiffUtil.ItemCallback<LorriRexType>,
) : ListAdapter<LorriRexType, LorriRexTypeAdapter.ViewHolder>(diffUtilCallback) {

    /**
     * Interface definition for callbacks to be invoked when the selection has changed.
     */
    interface SelectionChangedListener {

        /**
         * Called when an item has been selected.
         */
        fun onSelect(typeId: String)

        /**
         * Called when an item has been deselected.
         */
        fun onDeselect(typeId: String)
    }

    inner class ViewHolder(val binding: LorriRexTypeCardBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Inflates the card without attaching it, since RecyclerView attaches the holder's root
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LorriRexTypeCardBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.apply {
            binding.apply {
                newsletterTypeTitle.text = item.title
                newsletterTypeIcon.setImageResource(item.iconResourceId)
                isSelected = item.isSelected
                // Selected cards use the theme's text-on-accent color and others the primary text
                // color, and the same color tints both the title and the icon.
                @ColorInt val color = UIUtils.getThemedColor(
                    when (item.isSelected) {
                        true -> R.attr.textColorOnOutsideAccent
                        false -> android.R.attr.textColorPrimary
                    }
                )
                newsletterTypeTitle.setTextColor(color)
                newsletterTypeIcon.imageTintList = ColorStateList.valueOf(color)
                // The listener captures the item bound at this moment. A tap on a selected item
                // asks to deselect it, and any other tap asks to select it, passing only the type
                // id.
                root.setOnClickListener {
                    if (item.isSelected) {
                        selectionChangedListener.onDeselect(item.newsletterTypeId)
                    } else {
                        selectionChangedListener.onSelect(item.newsletterTypeId)
                    }
                }
            }
        }
    }
}
