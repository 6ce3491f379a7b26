package app.support2

import android.content.DialogInterface
import androidx.appcompat.app.l_2
import androidx.preference.r_2
import app.sections.ViewUtils
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptionsManager
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MapDataPreferenceFragment : r_2() {

    /**
     * When z is true, clears Mapbox data for the default resource options. The asynchronous
     * callback shows the success or error message using the captured context.
     */
    override fun I(z: Boolean) {
        if (z) {
            val context = context
            // Without a context, nothing is cleared.
            if (context != null) {
                val resourceOptions =
                    ResourceOptionsManager.getDefault(context.applicationContext).resourceOptions
                MapboxMap.clearData(resourceOptions) { result ->
                    if (result.isValue) {
                        d4_2.S(
                            R.string.saved_maps_cache_clear_success_message,
                            context, false
                        )
                    } else {
                        d4_2.S(
                            R.string.saved_maps_cache_clear_error_message,
                            context, true
                        )
                    }
                }
            }
        }
    }

    /**
     * Recolours both dialog buttons with colorOnBackground. A button that is absent is skipped.
     */
    override fun onStart() {
        super.onStart()
        val dialog = q as? l_2
        if (dialog != null) {
            val textColor = ViewUtils.resolveThemeColor(
                    dialog.getContext(),
                R.attr.colorOnBackground
            )
            val positiveButton = dialog.b(DialogInterface.BUTTON_POSITIVE)
            positiveButton?.setTextColor(textColor)
            val negativeButton = dialog.b(DialogInterface.BUTTON_NEGATIVE)
            negativeButton?.setTextColor(textColor)
        }
    }

    companion object {
        private val LOG: Logger =
            LoggerFactory.getLogger(MapDataPreferenceFragment::class.java)
    }
}
