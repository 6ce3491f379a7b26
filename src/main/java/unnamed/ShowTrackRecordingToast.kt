/*
 * Shows a short car toast with the track recording message each time it is invoked.
 */
package unnamed

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import com.dalsatix.R

class ShowTrackRecordingToast(private val context: CarContext) : () -> Unit {

    override fun invoke() {
        CarToast.makeText(context, R.string.toast_track_recording,CarToast.LENGTH_SHORT).show()
    }
}
