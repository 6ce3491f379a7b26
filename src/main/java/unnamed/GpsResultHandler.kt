/*
 * Callback for a GPS result that always asks the fragment for a fresh location update and shows a
 * long toast only when the result is a failure.
 */
package unnamed

import android.widget.Toast
import com.dalsatix.R
import com.dalsatix.activities.lorrirex.LorriRexFragment

class GpsResultHandler(private val fragment: LorriRexFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.requestLocationUpdate()
        if (!success) {
            Toast.makeText(fragment.requireContext(), R.string.toast_gps_failed, Toast.LENGTH_LONG).show()
        }
    }
}
