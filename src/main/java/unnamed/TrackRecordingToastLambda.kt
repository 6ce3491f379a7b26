/*
 * Invalidates the menu screen's root, when one is set, so it rebuilds its template. It then pops
 * the car screen stack back to the root and shows a long track-recording toast.
 */
package unnamed

import androidx.car.app.CarContext
import androidx.car.app.CarToast
import com.dalsatix.R
import com.dalsatix.services.carservice.screen.MenuScreen

class TrackRecordingToastLambda(private val screen: MenuScreen, private val context: CarContext) : () -> Unit {

    override fun invoke() {
        val rootScreen = screen.root
        if (rootScreen != null) {
            rootScreen.invalidate()
        }
        screen.screenManager.popToRoot()
        CarToast.makeText(context, R.string.toast_track_recording, CarToast.LENGTH_LONG).show()
    }
}
