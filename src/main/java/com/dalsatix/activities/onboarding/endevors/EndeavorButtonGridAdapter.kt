/*
 * Shows a list of endeavors as toggle buttons and records each toggle directly on the endeavor
 * constant. The context is captured when a holder is created. Binding then sets the label, applies
 * the current pressed state and installs a click handler that flips the flag, tells the view model
 * and redraws the button.
 */
package com.dalsatix.activities.onboarding.endevors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils

class EndeavorButtonGridAdapter(
    private val evdeavors: List<Endeavor>,
    private val viewModel: EndeavorsOnboardingViewModel,
) : RecyclerView.Adapter<EndeavorButtonGridAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder; while it is still null, labels and checkmarks
     * are not applied.
     */
    var context: Context? = null

    override fun getItemCount(): Int {
        return evdeavors.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val endeavor = evdeavors[position]

        context?.resources?.let {
            holder.endeavorButton.text = it.getString(endeavor.stringResourceId)
        }
        // Recycled holders keep the previous item's look and click listener, so both are reset on
        // every bind.
        holder.setButtonState(endeavor.pressed)
        holder.endeavorButton.setOnClickListener {
            endeavor.pressed = !endeavor.pressed
            // The flag is flipped before the view model is told, so listItemChanged already sees
            // the new value.
            viewModel.listItemChanged()
            holder.setButtonState(endeavor.pressed)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.endeavor_button_grid_item,
                    parent,
                    false,
                )
        context = parent.context

        return ViewHolder(view)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val endeavorButton = view.findViewById<Button>(R.id.endeavor_button)

        /**
         * Selected buttons get a checkmark at the end, tinted with the theme's colorOnPrimary;
         * unselected ones have every compound drawable cleared.
         */
        fun setButtonState(buttonDown: Boolean) {
            endeavorButton.isSelected = buttonDown
            context?.let {
                if (buttonDown) {
                    val checkmark =
                        ResourcesCompat.getDrawable(
                            it.resources,
                            R.drawable.ic_checkmark_small,
                            it.theme,
                        )
                    checkmark?.setTint(UIUtils.getThemedColor(it, R.attr.colorOnPrimary))
                    endeavorButton.setCompoundDrawablesWithIntrinsicBounds(null, null, checkmark, null)
                } else {
                    endeavorButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }
        }
    }
}
