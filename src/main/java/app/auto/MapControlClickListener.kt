/*
 * Turns map button presses on BaseMapScreen into map actions by id: 0 locate, 1 step the zoom, 2
 * open settings, 3 zoom in by 2.0, and any other id zoom out by 2.0. Every branch except settings
 * logs an analytics event and invalidates the screen, so the icons are rebuilt.
 */
package app.auto

import androidx.car.app.Screen
import androidx.car.app.model.OnClickListener
import androidx.lifecycle.d1_2
import com.amplitude.ampli.ampli

class MapControlClickListener(
    val screen: BaseMapScreen,
    val id: Int,
) : OnClickListener {
    override fun onClick() {
        when (id) {
            0 -> {
                ampli.androidAutoLocate()
                screen.mapActions.runIfLocationPermitted(d1_2(screen.mapboxSurfaceListener, 17))
                screen.invalidate()
            }

            1 -> {
                ampli.androidAutoZoom()
                screen.mapboxSurfaceListener.adjustZoom(null)
                screen.invalidate()
            }

            2 -> screen.screenManager.push(screen.settingScreenProvider.get() as Screen)
            3 -> {
                ampli.androidAutoZoom()
                screen.mapboxSurfaceListener.adjustZoom(2.0)
                screen.invalidate()
            }

            else -> {
                ampli.androidAutoZoom()
                screen.mapboxSurfaceListener.adjustZoom(-2.0)
                screen.invalidate()
            }
        }
    }
}
