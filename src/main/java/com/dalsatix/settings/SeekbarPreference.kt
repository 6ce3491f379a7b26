/*
 * A seek bar preference with its own layout and labels that stores a float under its key. The
 * bar's integer progress is the stored float × 100 minus minValue, and onProgressChanged reverses
 * it as (progress + minValue) / 100 on every change. The range, default and label resources are
 * read at bind time, so they must be set before the row is shown.
 */
package com.dalsatix.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import android.widget.TextView
import androidx.preference.SeekBarPreference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.android.gaiagps.pro.R

class SeekbarPreference(context: Context, attrs: AttributeSet) :
    SeekBarPreference(context, attrs), SeekBar.OnSeekBarChangeListener {

    private var titleView: TextView? = null
    private var startLabel: TextView? = null
    private var midLabel: TextView? = null
    private var endLabel: TextView? = null
    private var seekBar: SeekBar? = null

    var startLabelRes: Int = 0
    var midLabelRes: Int = 0
    var endLabelRes: Int = 0
    var maxValue: Float = 0f
    var minValue: Float = 0f
    var defaultValue: Float = 0f

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        titleView = holder.itemView.findViewById(R.id.seekBarTitle)
        startLabel = holder.itemView.findViewById(R.id.seekbar_start_label)
        midLabel = holder.itemView.findViewById(R.id.seekbar_mid_label)
        endLabel = holder.itemView.findViewById(R.id.seekbar_end_label)
        seekBar = holder.itemView.findViewById(R.id.settingsSeekbar)
        titleView?.text = title
        startLabel?.setText(startLabelRes)
        midLabel?.setText(midLabelRes)
        endLabel?.setText(endLabelRes)

        // Example: minValue 50 and maxValue 200 give a bar maximum of 150.
        seekBar?.max = maxValue.minus(minValue).toInt()
        seekBar?.setOnSeekBarChangeListener(this)

        // Example with minValue 50: stored 1.2 gives 120 − 50 = 70; with nothing stored,
        // defaultValue 100 gives 1.0 and progress 50.
        seekBar?.progress = (sharedPreferences
            ?.getFloat(key, defaultValue / 100)
            ?: (defaultValue / 100))
            .times(100)
            .minus(minValue)
            .toInt()
    }

    /**
     * fromUser is not checked, so a progress set during binding that changes the value also writes
     * and notifies.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        val editor = sharedPreferences?.edit()
        // Example with minValue 50: progress 70 stores (70 + 50) / 100 = 1.2; the listener gets
        // the raw progress, not the float.
        editor?.putFloat(key, (progress + minValue) / 100)
        editor?.apply()
        onPreferenceChangeListener?.onPreferenceChange(this, progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // unused
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // unused
    }
}
