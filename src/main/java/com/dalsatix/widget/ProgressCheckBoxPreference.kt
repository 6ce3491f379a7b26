/*
 * Adds a progress state to an androidx checkbox preference. showProgress(true) disables the
 * preference, fades the checkbox out and fades a progress bar in the same row in, and
 * showProgress(false) reverses both fades. onBindViewHolder captures the two views each time the
 * row is bound, so the fades act on the views from the latest bind.
 */
package com.dalsatix.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import com.dalsatix.android.gaiagps.pro.R

class ProgressCheckBoxPreference : CheckBoxPreference {
    lateinit var checkBox: android.widget.CheckBox
    lateinit var checkBoxProgressBar: android.widget.ProgressBar
    /**
     * These animators are kept so that a later showProgress call can cancel a fade that is still
     * running before it starts the opposite one.
     */
    var checkBoxAnimator: android.animation.ObjectAnimator? = null
    var progressBarAnimator: android.animation.ObjectAnimator? = null

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    fun showProgress(showProgressBar: Boolean) {
        // checkBox and checkBoxProgressBar are lateinit and set only in onBindViewHolder. Calling
        // this before the first bind throws UninitializedPropertyAccessException.
        // While the progress bar shows, the preference cannot be toggled.
        isEnabled = !showProgressBar
        // Cancelling first stops an unfinished fade from competing with the new one over the same
        // alpha property.
        if (checkBoxAnimator != null) {
            checkBoxAnimator!!.cancel()
        }
        if (progressBarAnimator != null) {
            progressBarAnimator!!.cancel()
        }
        if (showProgressBar) {
            checkBoxAnimator =
                ObjectAnimator.ofFloat(checkBox, View.ALPHA, checkBox.getAlpha(), 0.0f)
            progressBarAnimator =
                ObjectAnimator.ofFloat(checkBoxProgressBar, View.ALPHA, checkBoxProgressBar.getAlpha(), 1.0f)
        } else {
            checkBoxAnimator =
                ObjectAnimator.ofFloat(checkBox, View.ALPHA, checkBox.getAlpha(), 1.0f)
            progressBarAnimator =
                ObjectAnimator.ofFloat(checkBoxProgressBar, View.ALPHA, checkBoxProgressBar.getAlpha(), 0.0f)
        }
        if (checkBoxAnimator != null) {
            checkBoxAnimator!!.start()
        }
        if (progressBarAnimator != null) {
            progressBarAnimator!!.start()
        }
    }

    public override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        this.checkBox = holder.findViewById(android.R.id.checkbox) as CheckBox
        // The preference layout must contain a view with id checkbox_progress_bar, because the
        // cast fails if that view is missing or is not a ProgressBar.
        this.checkBoxProgressBar = holder.findViewById(R.id.checkbox_progress_bar) as ProgressBar
    }
}
