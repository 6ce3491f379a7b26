/*
 * Shows a row of three rating buttons inflated from a layout and acts as the click handler for all
 * of them. A click marks only the pressed button as selected and casts the registered listener to
 * FeedbackController. For the love and bad buttons it then opens a positive or negative dialog on
 * the main activity's fragment manager. Every recognised click stores a rating string on the
 * controller.
 */
package com.dalsatix.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import com.dalsatix.android.gaiagps.pro.R
import dialog.FeedbackDialog
import feedback.FeedbackController
import feedback.NegativeFeedbackDialog
import feedback.PositiveFeedbackDialog
import ui.colorpicker.FeedbackClickListener
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FeedbackWidget(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0), View.OnClickListener {
    private var feedbackClickListener: FeedbackClickListener? = null
    val buttonBad: ImageButton
    val buttonOk: ImageButton
    val buttonLove: ImageButton

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this view, which lets the findViewById
        // calls below find the three buttons.
        inflater.inflate(R.layout.feedback_widget, this, true)
        buttonBad = findViewById(R.id.button_bad)
        buttonOk = findViewById(R.id.button_ok)
        buttonLove = findViewById(R.id.button_love)
        buttonBad.setOnClickListener(this)
        buttonOk.setOnClickListener(this)
        buttonLove.setOnClickListener(this)
    }

    fun setFeedbackClickListener(obj: FeedbackClickListener?) {
        feedbackClickListener = obj
    }

    override fun onClick(v: View) {
        // Clearing all three first keeps at most one button selected, and an id that matches none
        // of them leaves all three cleared.
        this.buttonLove.setSelected(false)
        this.buttonOk.setSelected(false)
        this.buttonBad.setSelected(false)
        if (v.getId() == R.id.button_love) {
            buttonLove.setSelected(true)
        } else if (v.getId() == R.id.button_ok) {
            buttonOk.setSelected(true)
        } else if (v.getId() == R.id.button_bad) {
            buttonBad.setSelected(true)
        }
        // The listener records the chosen rating and shows the matching follow-up dialog.
        val controller = feedbackClickListener as FeedbackController
        try {
            val id = v.getId()
            var feedback: String? = null
            if (id == R.id.button_love) {
                val dialog: FeedbackDialog = PositiveFeedbackDialog()
                dialog.show(controller.app.mainActivity.supportFragmentManager.beginTransaction(), "positive dialog")
                feedback = "good"
            } else if (id == R.id.button_ok) {
                feedback = "neutral"
            } else if (id == R.id.button_bad) {
                val dialog: FeedbackDialog = NegativeFeedbackDialog()
                dialog.show(controller.app.mainActivity.supportFragmentManager.beginTransaction(), "negative dialog")
                feedback = "bad"
            }
            // The ok button stores "neutral" without opening a dialog, and an id that matches no
            // button stores null.
            controller.feedback = feedback
        } catch (e: Exception) {
            FeedbackController.LOG.error("Problem with feedback", e)
        }
    }

    companion object {
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger(FeedbackWidget::class.java)
    }
}
