/*
 * Receives a direction download result, which may be null, and passes it on unchanged to the main
 * thread.
 */
package unnamed

import android.location.Location
import com.dalsatix.activities.FeaturesListViewModel
import com.dalsatix.activities.MainActivity
import com.dalsatix.directions.TrackDirectionDownloadResult

class DirectionResultHandler(
    private val activity: MainActivity,
    private val model: FeaturesListViewModel,
    private val location: Location,
) : (TrackDirectionDownloadResult?) -> Unit {

    override fun invoke(result: TrackDirectionDownloadResult?) {
        // runOnUiThread runs the runnable at once on the main thread or posts it there from any
        // other thread. The runnable gets selector 7 with the activity, result, view model and
        // location.
        activity.runOnUiThread(
            FourValueDispatchRunnable(
                7,
                activity,
                result,
                model,
                location,
            ),
        )
    }
}
