/*
 * Confirmation dialog that clears the Mapbox data stored on the device. A positive close starts
 * the asynchronous clear and reports the result in a toast. onStart tints both dialog buttons with
 * colorOnBackground.
 */
package app.support2

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceDialogFragmentCompat
import app.sections.ViewUtils
import com.dalsatix.util.showDefaultToast
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptionsManager
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MapDataPreferenceFragment : PreferenceDialogFragmentCompat() {

    /**
     * When positiveResult is true, clears Mapbox data for the default resource options. The
     * asynchronous callback shows the success or error message using the captured context.
     */
    override fun onDialogClosed(positiveResult: Boolean) {
        if (positiveResult) {
            // With no attached context, nothing is cleared and no toast appears.
            val context = context
            if (context != null) {
                val resourceOptions =
                    ResourceOptionsManager.getDefault(context.applicationContext).resourceOptions
                MapboxMap.clearData(resourceOptions) { result ->
                    if (result.isValue) {
                        context.showDefaultToast(
                            R.string.saved_maps_cache_clear_success_message,
                            false
                        )
                    } else {
                        context.showDefaultToast(
                            R.string.saved_maps_cache_clear_error_message,
                            true
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // If the dialog is not an AlertDialog, the buttons keep their default colors.
        val dialog = dialog as? AlertDialog
        if (dialog != null) {
            // Resolved against the dialog's context so the dialog's theme applies.
            val textColor = ViewUtils.resolveThemeColor(
                    dialog.getContext(),
                R.attr.colorOnBackground
            )
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            // getButton may return null, so each button is tinted only if present.
            positiveButton?.setTextColor(textColor)
            val negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            negativeButton?.setTextColor(textColor)
        }
    }

    companion object {
        private val LOG: Logger =
            LoggerFactory.getLogger(MapDataPreferenceFragment::class.java)
    }
}
