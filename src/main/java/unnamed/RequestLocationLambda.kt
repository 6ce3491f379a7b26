package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.camera.PhotoWaypointLocationListener
import kotlinx.coroutines.CoroutineScope

class RequestLocationLambda(
    private val activity: MainActivity,
    private val cameraController: CameraController,
    private val locationList: List<Any?>,
) {

    /**
     * Each call builds a new PhotoWaypointLocationListener from the same controller, activity and
     * location list, and adds it to the controller's custom GPS provider.
     */
    fun CoroutineScope.requestLocation() {
        cameraController.customGpsProvider
            .addLocationListener(
                PhotoWaypointLocationListener(
                    cameraController,
                    activity,
                    locationList,
                ),
            )
    }
}
