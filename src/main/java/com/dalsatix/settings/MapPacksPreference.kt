package com.dalsatix.settings

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.R

/**
 * A custom preference with a toggle showing its stored boolean value.
 *
 * The widgetLayout should implement R.id.enabled_toggle as a switch.
 */
class MapPacksPreference(context: Context, attrs: AttributeSet) :
        Preference(context, attrs) {
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The toggle may be absent from the layout. Clicks are then still consumed but change
        // nothing.
        val cb = holder.itemView.findViewById(R.id.enabled_toggle) as SwitchCompat?
        cb?.isChecked = sharedPreferences?.getBoolean(key, false) == true
        // Registered again on every bind, and each registration replaces the previous listener.
        setOnPreferenceClickListener {
            if (cb != null) {
                cb.isChecked = !cb.isChecked
                // The flipped state is written asynchronously via apply().
                sharedPreferences?.edit()?.putBoolean(key, cb.isChecked)?.apply()
            }
            true // handled by this click listener
        }
    }
}
