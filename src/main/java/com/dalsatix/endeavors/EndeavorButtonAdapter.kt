/*
 * Shows endeavor entries in a RecyclerView, drawing category entries as icon-and-title headers and
 * the rest as toggle buttons in a grid or list layout. The item's category flag picks the view
 * type, which picks the layout and the binding. A tap flips the pressed flag on the item object
 * itself, redraws the button and tells the change listener.
 */
package com.dalsatix.endeavors

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.endeavors.EndeavorListFactory.JsonStructuredEndeavor
import com.dalsatix.uiUtil.UIUtils

class EndeavorButtonAdapter(
    categoriesAndEndeavors: List<JsonStructuredEndeavor>,
    internal val changeListener: ItemSelectionChangedListener,
    private val isGrid: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Held by reference, so pressed flags set on tap are seen by any other holder of the same item
     * objects.
     */
    private var items: List<JsonStructuredEndeavor> = categoriesAndEndeavors
    /**
     * Loaded on the first pressed bind, then reused by every endeavor holder of this adapter.
     */
    private var checkmarkDrawable: Drawable? = null

    inner class EndeavorViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val endeavorButton: Button = view.findViewById(R.id.endeavor_button)

        private var tintColor: Int? = R.attr.colorOnPrimary

        /**
         * Runs on each bind and after each tap, so a recycled holder shows the checkmark, in the
         * right slot, only when its current item is pressed.
         */
        fun setButtonState(pressed: Boolean) {
            endeavorButton.isSelected = pressed

            view.context?.let { ctx: Context ->
                if (pressed) {
                    if (checkmarkDrawable == null) {
                        checkmarkDrawable = ResourcesCompat.getDrawable(
                            ctx.resources,
                            R.drawable.ic_checkmark_small,
                            ctx.theme
                        )
                    }
                    // The checkmark is shared by all holders, the resolved tint is per holder
                    tintColor = UIUtils.getThemedColor(ctx, R.attr.colorOnPrimary)
                    // Mutating first keeps the tint off other drawables loaded from the same
                    // resource.
                    val checkmark: Drawable? = checkmarkDrawable?.mutate()
                    tintColor?.let {
                        checkmark?.setTint(it)
                    }

                    endeavorButton.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        checkmark,
                        null
                    )
                } else {
                    // Clearing all four relative slots removes the checkmark set in the right
                    // slot.
                    endeavorButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        }
    }

    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryTitle: TextView = view.findViewById(R.id.category_title)
        val categoryIcon: ImageView = view.findViewById(R.id.category_icon)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Categories are shown as headers (1), endeavors as buttons (0)
        if (items[position].category) return 1
        return 0
    }

    /**
     * True exactly where the item at that position is a category.
     */
    fun isHeader(position: Int): Boolean = getItemViewType(position) == 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder of the wrong kind for its item is left unbound rather than failing a cast.
        if (item.category && holder is CategoryViewHolder) {
            val ctx = holder.categoryTitle.context
            holder.categoryTitle.text = item.display_name
            // A null iconRes clears the image, so a recycled header never keeps another category's
            // icon.
            ctx?.resources?.let { resources ->
                holder.categoryIcon.setImageDrawable(item.iconRes?.let {
                    ResourcesCompat.getDrawable(
                        resources,
                        it,
                        ctx.theme
                    )
                })
            }
        } else if (!item.category && holder is EndeavorViewHolder) {
            holder.endeavorButton.text = item.display_name
            holder.setButtonState(item.pressed)

            // Set again on every bind so the closure captures the item now at this position, not
            // one the holder showed before.
            holder.endeavorButton.setOnClickListener {
                // Flipped before redrawing and before the listener runs, so the listener sees the
                // new state.
                item.pressed = !item.pressed
                holder.setButtonState(item.pressed)
                changeListener.onItemSelectionChanged(holder.endeavorButton.context, item)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(
                    if (isGrid) R.layout.endeavor_button_grid_item else R.layout.endeavor_button_list_item,
                    parent,
                    false
                )
            holder = EndeavorViewHolder(itemView)
        } else {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.endeavor_category_list_item, parent, false)
            holder = CategoryViewHolder(itemView)
        }
        return holder
    }

    /**
     * Every row is rebound, redrawing pressed states from the new list's flags.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDataSet(newList: List<JsonStructuredEndeavor>) {
        items = newList
        notifyDataSetChanged()
    }

    interface ItemSelectionChangedListener {
        fun onItemSelectionChanged(ctx: Context, endeavor: JsonStructuredEndeavor)
    }
}
