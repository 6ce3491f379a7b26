package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.camera.CameraController
import com.dalsatix.locations.Photo
import kotlinx.coroutines.CoroutineScope

class RequestLocationLambda(
    private val activity: MainActivity,
    private val cameraController: CameraController,
    private val locationList: List<Photo>,
) {

    /**
     * Each call builds a new CameraController.LocationCallback from the same controller, activity and
     * location list, and adds it to the controller's custom GPS provider.
     */
    fun CoroutineScope.requestLocation() {
        cameraController.customGpsProvider
            .addLocationListener(
                CameraController.LocationCallback(
                    cameraController,
                    activity,
                    locationList,
                ),
            )
    }
}
