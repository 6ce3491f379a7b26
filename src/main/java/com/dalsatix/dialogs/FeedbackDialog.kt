/*
 * Base dialog fragment for the feedback prompts. It inflates a shared layout, and subclasses fill
 * its texts in bindViews and run their action in onActionButtonClicked. Both buttons dismiss the
 * dialog. The action button dismisses only after the subclass action returns.
 */
package com.dalsatix.dialogs

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.DialogFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
open class FeedbackDialog : Hilt_FeedbackDialog() {

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogFeedbackBinding.inflate(layoutInflater)
        val v: View = binding.root
        // bindViews runs before the listeners are attached, so subclasses set title, subtitle and
        // action while the view is being built.
        bindViews(binding)
        val actionButton = v.findViewById<Button>(R.id.feedback_action_button)
        actionButton.setOnClickListener {
            // If the action throws, dismiss is not reached.
            onActionButtonClicked()
            dismiss()
        }
        v.findViewById<Button>(R.id.feedback_cancel_button).setOnClickListener {
            dismiss()
        }
        val d = AlertDialog.Builder(activity).setView(view)
            .setCancelable(true)
            .create()
        d.setCanceledOnTouchOutside(true)
        return v
    }

    /**
     * The default does nothing, so in the base dialog the action button only dismisses.
     */
    open fun onActionButtonClicked() {
        // should be overridden
    }

    /**
     * The default binds nothing, and subclasses set title, subtitle and action here.
     */
    open fun bindViews(binding: DialogFeedbackBinding) {
        // should be overridden
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
