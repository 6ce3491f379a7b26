/*
 * Shows the satellite notice layout as a bottom sheet with a close button. When the sheet is
 * dismissed, it stores the current time under the notice-dismissed settings key, unless
 * autoDismissed was set first. It logs the view analytics event only when the fragment is first
 * created, not when it is recreated from saved state.
 */
package app.ui2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.OfflineDialogBindingBase
import com.amplitude.ampli.ampli
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SatelliteNoticeDialog : BottomSheetDialogFragment() {
    /**
     * Must be assigned before the sheet is dismissed, because onDismiss reads it when
     * autoDismissed is false, and reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var satelliteNoticeFeature: SatelliteNoticeSettings
    private val logger: Logger by lazy { LoggerFactory.getLogger(SatelliteNoticeDialog::class.java) }
    /**
     * Set this to true before a programmatic dismiss, so that closing is logged but no dismissal
     * time is saved.
     */
    var autoDismissed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: OfflineDialogBindingBase =
            DataBindingUtil.inflate(
                inflater,
                R.layout.satellite_notice_fragment,
                container,
                false
            )
        binding.closeButton.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!autoDismissed) {
            logger.info("Satellite notice dismissed by user")
            // Saves wall-clock milliseconds as the value, with the key passed as the second
            // argument.
            satelliteNoticeFeature.settingsController.putLong(
                System.currentTimeMillis(),
                satelliteNoticeFeature.settingsKeys.satelliteNoticeDismissedKey.value
            )
        } else {
            logger.info("Satellite notice auto dismissed")
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null bundle means first creation, so a configuration change does not log the view
        // again.
        if (savedInstanceState == null) {
            ampli.viewSatelliteDrawer()
        }
    }
}
