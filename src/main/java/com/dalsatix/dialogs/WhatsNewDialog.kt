/*
 * Shows a post-update dialog with the version name in the title, a random tip and a feedback
 * widget. Its three buttons only dismiss it. Building the view also clears the setting that asks
 * for this dialog to be shown. A feedback click stores an impression, and for "love" or "bad" it
 * also opens a follow-up dialog through the main activity. onStop then sends that impression to
 * analytics once and clears it, so the click must come before the stop to be counted.
 */
package com.dalsatix.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.DialogWhatsNewBinding
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.widget.FeedbackWidget
import dagger.hilt.android.AndroidEntryPoint
import java.util.Random
import javax.inject.Inject
import org.slf4j.Logger

@AndroidEntryPoint
class WhatsNewDialog : Hilt_WhatsNewDialog(), FeedbackWidget.FeedbackClickListener {
    @Inject
    lateinit var deviceUtils: DeviceUtils

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var settingsKeys: SettingsKeys

    /**
     * Impression from the last feedback click, read and reset in onStop; null means there is
     * nothing to track.
     */
    private var feedback: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DialogWhatsNewBinding.inflate(inflater, container, false)
        binding.whatsNewFeedbackWidget.setFeedbackClickListener(this)

        val versionName = deviceUtils.versionName
        // A null or empty version name falls back to the generic "updated" title.
        if (!versionName.isNullOrEmpty()) {
            binding.whatsNewTitle.text = String.format(getString(R.string.updated_to_v), versionName)
        } else {
            binding.whatsNewTitle.text = getString(R.string.updated_unknown_version)
        }

        // nextInt(tips.size) picks an index from 0 to 3 for the four tips, so the tip can change
        // each time the view is built.
        binding.whatsNewKnowledge.text = getString(tips[Random().nextInt(tips.size)])

        binding.whatsNewReleaseNotes.setOnClickListener {
            dismiss()
        }

        binding.whatsNewNews.setOnClickListener {
            dismiss()
        }

        binding.whatsNewCloseButton.setOnClickListener {
            dismiss()
        }

        // This step is skipped when no dialog is attached to the fragment.
        dialog?.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        // The setting is cleared as soon as the view is built, so it is turned off even if the
        // user closes the dialog without tapping anything.
        settingsController.putBoolean(settingsKeys.KEY_SHOULD_SHOW_WHATS_NEW, false)
        return binding.root
    }

    /**
     * If showing a follow-up dialog throws, the error is only logged and feedback keeps its
     * earlier value, because the assignment comes after the show call.
     */
    override fun onFeedbackButtonClick(v: View) {
        try {
            when (v.id) {
                R.id.button_love -> {
                    PositiveFeedbackDialog().showAllowingStateLoss(
                        app.mainActivity.supportFragmentManager.beginTransaction(),
                        "positive dialog",
                    )
                    feedback = "good"
                }

                // A neutral rating records the impression but opens no follow-up dialog.
                R.id.button_ok -> feedback = "neutral"

                R.id.button_bad -> {
                    NegativeFeedbackDialog(
                    ).showAllowingStateLoss(
                        app.mainActivity.supportFragmentManager.beginTransaction(),
                        "negative dialog",
                    )
                    feedback = "bad"
                }

                else -> feedback = null
            }
        } catch (e: Exception) {
            logger.error("Problem with feedback", e)
        }
    }

    override fun onStop() {
        // Clearing the field after tracking stops a later stop from sending the same impression
        // again.
        if (!feedback.isNullOrEmpty()) {
            analyticsController.track("Leave App Feedback", hashMapOf("impression" to feedback!!))
            feedback = null
        }
        super.onStop()
    }

    companion object {
        val logger: Logger = LogUtil.getLogger(WhatsNewDialog::class.java)
        /**
         * This array must not be empty, because Random.nextInt throws when its bound is zero.
         */
        val tips =
            arrayOf(
                R.string.whats_new_tip_long_press,
                R.string.whats_new_tip_map_layer,
                R.string.whats_new_tip_create,
                R.string.whats_new_tip_discover,
            )
    }
}
