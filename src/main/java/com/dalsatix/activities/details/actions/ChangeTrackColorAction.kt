/*
 * Offers a details-screen action that, for a Track, opens a color picker seeded with the track's
 * current color and reports the chosen color to the supplied listener.
 */
package com.dalsatix.activities.details.actions

import android.app.Activity
import com.dalsatix.R
import com.dalsatix.activities.details.DetailsActionItem
import com.dalsatix.locations.Track
import com.dalsatix.util.hexToInt
import com.dalsatix.util.safeStringToColorInt
import com.dalsatix.widget.ColorPickerAdapter
import com.dalsatix.widget.ColorPickerAlertDialog
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ChangeTrackColorAction(val activity: Activity, private val onColorChangedListener: ColorPickerAdapter.OnColorSelectedListener) :
    DetailsActionItem() {
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(ChangeTrackColorAction::class.java)
    }

    override fun itemTitleResId(): Int {
        return R.string.change_color
    }

    override fun actionSelected(detailItem: Any): Boolean {
        // Non-Track items are declined with false; a Track yields true even when the dialog could
        // not be shown.
        if (detailItem !is Track) {
            return false
        } else {
            try {
                // The hex value of #FF0000 is passed to safeStringToColorInt along with the stored
                // color string, and a null color hands null to the dialog.
                ColorPickerAlertDialog(
                    activity,
                    detailItem.getColor()?.safeStringToColorInt("#FF0000".hexToInt()),
                    onColorChangedListener
                ).show()
            } catch (e: Exception) {
                // Any exception while building or showing the dialog is logged with the raw color
                // string instead of reaching the caller.
                logger.error("Unable to parse track color ${detailItem.getColor()}", e)
            }
        }
        return true
    }
}
