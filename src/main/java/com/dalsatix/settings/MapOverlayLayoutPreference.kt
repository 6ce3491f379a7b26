/*
 * Shows a two-option choice stored as one boolean under this preference's key: the left container
 * writes true and the right writes false. onBindViewHolder captures both icons, draws them from
 * the stored value, and wires each container to save its value and redraw. A missing value or
 * missing SharedPreferences reads as false, so the right option then shows as chosen.
 */
package com.dalsatix.settings

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.sections.ViewUtils
import com.dalsatix.android.gaiagps.pro.R

class MapOverlayLayoutPreference(context: Context, attrs: AttributeSet) : Preference(context, attrs) {

    /**
     * Null until the row is bound, so updateCheckboxes does nothing to views before that.
     */
    var leftRadio: ImageView?=null
    var rightRadio: ImageView?=null

    fun updateCheckboxes() {
        val state = sharedPreferences?.getBoolean(key,false) ?: false
        val normalTint = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorPrimary))
        val selectedTint = ColorStateList.valueOf(ViewUtils.getThemeColor(R.attr.colorOnBackground))


        val optionIcon = R.drawable.ic_checkbox_checked
        val optionOutline = R.drawable.ic_checkbox_empty
        // The checked icon always gets the colorPrimary tint and the empty icon gets
        // colorOnBackground. For example, true draws the left option checked and the right option
        // empty.
        leftRadio?.let {
            it.setImageResource(if(state) optionIcon else optionOutline)
            it.imageTintList = if(state) normalTint else selectedTint
        }

        rightRadio?.let {
            it.setImageResource(if(!state) optionIcon else optionOutline)
            it.imageTintList = if(state)selectedTint else normalTint
        }
    }


    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        leftRadio = holder.itemView.findViewById<ImageView>(R.id.left_radio)
        rightRadio = holder.itemView.findViewById<ImageView>(R.id.right_radio)
        updateCheckboxes()

        val leftContainer = holder.itemView.findViewById<View>(R.id.left_container)
        val rightContainer = holder.itemView.findViewById<View>(R.id.right_container)
        leftContainer.setOnClickListener  {
            // apply writes to disk later, but the in-memory value changes at once, so the read in
            // updateCheckboxes already sees it.
            sharedPreferences?.edit()?.putBoolean(key,true)?.apply()
            updateCheckboxes()
        }
        rightContainer.setOnClickListener {
            sharedPreferences?.edit()?.putBoolean(key,false)?.apply()
            updateCheckboxes()
        }

    }
}
