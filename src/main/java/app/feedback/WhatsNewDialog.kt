/*
 * Dialog shown after an app update. onCreateView inflates the layout, shows the installed version
 * name and a randomly chosen tip, wires click listeners, makes the dialog untitled and cancelable,
 * and clears the setting behind showWhatsNewKey. onStart then makes the window background
 * transparent. onStop sends any collected impression to analytics before the base class stops.
 */
package app.feedback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import app.databinding.FeedbackBinding2
import app.search.DispatchingClickListener
import app.ui2.ActionClickListener
import app.util3.DeviceInfo
import app.support2.SettingsController
import app.support2.SettingsKeys
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapviews.behaviors.BehaviorClickListener
import javax.inject.Inject
import platform.AnalyticsController
import ui.colorpicker.FeedbackClickListener
import java.util.Random
import org.slf4j.LoggerFactory

class WhatsNewDialog : AreaEditor(), FeedbackClickListener {
    @Inject lateinit var app: MapApplication
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var deviceUtils: DeviceInfo
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var settingsKeys: SettingsKeys
    /**
     * Feedback impression reported in onStop; null or empty means nothing is sent.
     */
    var impression: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FeedbackBinding2>(inflater, R.layout.dialog_whats_new, container, false)
        val feedbackWidget = binding.whatsNewFeedbackWidget
        val updateText = binding.actionText
        // This dialog itself, through FeedbackClickListener, receives the widget's feedback
        // clicks.
        feedbackWidget.setFeedbackClickListener(this)
        // Stays null when the package lookup fails, which selects the unknown-version text below.
        var versionName: String? = null
        try {
            val pInfo = deviceUtils.context.packageManager.getPackageInfo(deviceUtils.context.packageName, 0)
            versionName = pInfo.versionName
        }
        catch (e: PackageManager.NameNotFoundException) {
            deviceUtils.logger.error("Unable to get version code.", e)
        }
        // An empty version name counts as missing, so "2.4" gives the formatted updated_to_v text
        // while "" or null gives updated_unknown_version.
        if (versionName != null && versionName.isNotEmpty()) {
            updateText.setText(String.format(getString(R.string.updated_to_v), versionName))
        } else {
            updateText.text = getString(R.string.updated_unknown_version)
        }
        val titleText = binding.titleText
        val rnd = Random()
        // nextInt(tips.size) returns 0 to 3 for the four tips, so a draw of 2 shows
        // whats_new_tip_create; the tip may differ on every view creation.
        titleText.text = getString(tips[rnd.nextInt(tips.size)])
        val messageText = binding.messageText
        messageText.setOnClickListener(DispatchingClickListener(8, this, binding))
        val subtitleText = binding.subtitleText
        subtitleText.setOnClickListener(BehaviorClickListener(3))
        val backButton = binding.backButton
        backButton.setOnClickListener(ActionClickListener(this, 17))

        val dialog = dialog
        // dialog may be null here, and then the window settings are skipped.
        if (dialog != null) {
            val windowFeatures = Window.FEATURE_NO_TITLE
            // Window features have to be requested before the dialog's content view is set.
            dialog.requestWindowFeature(windowFeatures)
            dialog.setCanceledOnTouchOutside(true)
            dialog.setCancelable(true)
        }
        // Runs on every view creation; the cast throws if the key's value is not a String.
        settingsController.putBoolean(settingsKeys.showWhatsNewKey.value as String, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // The window is read after super.onStart, and a transparent background keeps the default
        // dialog frame from painting behind the layout.
        val dialog = dialog
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onStop() {
        // Only a non-empty impression produces the Leave App Feedback event, sent under the
        // "impression" key.
        impression?.let {
            if (it.isNotEmpty()) {
                analyticsController.trackEvent("Leave App Feedback", mapOf(Pair("impression", it)))
            }
        }
        super.onStop()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(WhatsNewDialog::class.java)
        /**
         * String resource ids for the title tip; the array size bounds the random index.
         */
        val tips = arrayOf(R.string.whats_new_tip_long_press, R.string.whats_new_tip_map_layer, R.string.whats_new_tip_create, R.string.whats_new_tip_discover)
    }
}
