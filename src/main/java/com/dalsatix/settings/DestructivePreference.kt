/*
 * Preference that shows its title in the theme's error color. The color is applied on each bind.
 */
package com.dalsatix.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.android.gaiagps.pro.R
import app.sections.ViewUtils

class DestructivePreference(context: Context, attrs: AttributeSet) : Preference(context, attrs) {
    public override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // Layouts without a standard title view keep their default color.
        val titleTextView = holder.itemView.findViewById<TextView>(android.R.id.title) ?: return

        // The color is resolved from the current theme on every bind, so it follows the active
        // theme.
        titleTextView.setTextColor(ViewUtils.resolveThemeColor(context, R.attr.colorError))
    }
}
