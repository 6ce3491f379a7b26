/*
 * Preference row that shows a custom label. On each bind it looks up its label views, copies
 * labelText into the left label, and hides the sub label.
 */
package com.dalsatix.settings

import javax.inject.Inject
import com.dalsatix.MapApplication
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.DialogPreference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.android.gaiagps.pro.R

class ContactSupportPreference(context: Context, attrs: AttributeSet?) :
    DialogPreference(context, attrs) {

    @Inject
    lateinit var app: MapApplication

    var labelText: String? = null
    var leftLabel: TextView? = null
    var subLabel: TextView? = null

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val v = holder.itemView
        // Casts are to nullable types, so a layout without one of these views simply skips that
        // step.
        val icon = v.findViewById<View>(R.id.icon_pref_icon) as ImageView?
        leftLabel = v.findViewById<View>(R.id.icon_pref_left_label) as TextView?
        subLabel = v.findViewById<View>(R.id.icon_pref_sub_label) as TextView?
        // apply our label text
        leftLabel?.run {
            // With labelText null, the label keeps whatever text the layout already had.
            labelText?.let {
                text = it
            }
        }
        // hide the subLabelText
        subLabel?.run { visibility = View.GONE }
    }

}
