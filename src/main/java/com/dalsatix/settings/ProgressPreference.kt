/*
 * A preference row with left, right and sub labels and a progress bar that takes the right label's
 * place while shown. Each setter stores its text or state in a field and also applies it to the
 * view if one is bound. onBindViewHolder finds the views again on every bind and reapplies the
 * stored state, so changes made before the row is shown or after it is recycled survive.
 */
package com.dalsatix.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

class ProgressPreference(
    context: Context,
    attrs: AttributeSet
) : Preference(context, attrs) {
    private var progressBar: ProgressBar? = null
    private var rightLabel: TextView? = null
    private var rightLabelText: String? = null
    private var leftLabel: TextView? = null
    private var leftLabelText: String? = null
    internal var subLabel: TextView? = null
    internal var subLabelText: String? = null
    /**
     * Kept so a rebind restores the bar or the right label as last chosen.
     */
    private var inProgress: Boolean = false
    var subLabelVisible = true

    fun hideProgress() {
        inProgress = false
        progressBar?.visibility = View.GONE
        rightLabel?.visibility = View.VISIBLE
    }

    fun setLeftLabel(resource: Int) {
        // Resolved through MapApplication.instance rather than the preference's own context.
        leftLabelText = MapApplication.instance.getString(resource)
        leftLabel?.text = leftLabelText
    }

    fun setRightLabel(text: String) {
        rightLabelText = text
        rightLabel?.text = rightLabelText
    }

    fun setSubLabel(resource: Int) {
        subLabelText = MapApplication.instance.getString(resource)
        subLabel?.text = subLabelText
    }

    fun hideSubLabel() {
        subLabelVisible = false
        subLabel?.visibility = View.GONE
    }

    fun showProgress() {
        inProgress = true
        progressBar?.visibility = View.VISIBLE
        rightLabel?.visibility = View.GONE
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        progressBar = holder.itemView.findViewById(R.id.preference_progress_bar)
        rightLabel = holder.itemView.findViewById(R.id.right_label)
        leftLabel = holder.itemView.findViewById(R.id.left_label)
        subLabel = holder.itemView.findViewById(R.id.sub_label)

        // When no text has been stored, the label keeps whatever the layout gives it.
        rightLabelText?.let {
            rightLabel?.text = it
        }

        leftLabelText?.let {
            leftLabel?.text = it
        }

        subLabelText?.let {
            subLabel?.text = it
        }

        subLabel?.visibility = if (subLabelVisible) View.VISIBLE else View.GONE

        // The bar and the right label are always in opposite visibility states after binding.
        if (inProgress) {
            showProgress()
        } else {
            hideProgress()
        }
    }
}
