/*
 * Handles map-screen button taps, choosing behaviour by action code: locate-me, a zoom call with
 * no argument, open settings, zoom in, or zoom out. Every action except settings tracks an
 * analytics event first.
 */
package unnamed

import androidx.car.app.Screen
import androidx.car.app.model.OnClickListener

import com.dalsatix.services.carservice.screen.MapScreen

class MapScreenClickListener(val screen: MapScreen, val action: Int): OnClickListener {
    override fun onClick() {
        when(action){
            0->{
                screen.analyticsController.track(ItlyEventRunnable(29))
                screen.mapActions.locateMe(screen.mapboxSurfaceListener)
                // Invalidating makes the car host rebuild the template so the change shows.
                screen.invalidate()
            }
            1->{
                screen.analyticsController.track(ItlyEventRunnable(28))
                screen.mapboxSurfaceListener.zoom()
                screen.invalidate()
            }
            2->{
                // The settings screen comes from a provider and is pushed onto the screen stack,
                // with no event tracked and no invalidate.
                screen.screenManager.push(screen.settingScreenProvider.get() as Screen)
            }
            3->{
                screen.analyticsController.track(ZoomAnalyticsEvent(0))
                // Code 3 zooms by +2.0; the else branch below catches every code outside 0 to 3
                // and zooms by -2.0.
                screen.mapboxSurfaceListener.zoom(2.0)
                screen.invalidate()
            }
            else->{
                screen.analyticsController.track(ItlyEventRunnable(27))
                screen.mapboxSurfaceListener.zoom(-2.0)
                screen.invalidate()
            }
        }
    }
}
