package app.webview

import app.support2.SettingsStore
import app.util3.AmpliEventSource
import app.util3.NetworkMonitor
import app.util3.UnitFormatter
import com.dalsatix.ActivityComponentImpl
import com.dalsatix.MapApplication
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.mapviews.behaviors.MeasureBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningLine
import com.mapbox.geojson.Point
import com.mapbox.maps.MapView

/**
 * Builds the measure tool's behavior from the main activity's component. A behavior started at a
 * point of the map (a map tap) measures from that point; one started from the add menu has no point
 * and its line begins with the first tap.
 */
class MeasureBehaviorFactory(private val component: ActivityComponentImpl) {

    fun create(mapView: MapView, point: Point?): MeasureBehavior {
        val app = component.applicationComponent
        val source = if (point == null) AmpliEventSource.MAP_ACTION_MENU else AmpliEventSource.MAP_LONG_TAP
        return MeasureBehavior(
            mapView,
            source,
            app.mapApplicationProvider.get() as MapApplication,
            UnitFormatter(app.settingsStoreProvider.get() as SettingsStore),
            component.routePlanningLineProvider.get() as RoutePlanningLine,
            app.networkMonitorProvider.get() as NetworkMonitor,
            app.customGpsProvider.get() as CustomGpsProvider,
        ).also {
            component.inject(it)
            it.anchorPoint = point
        }
    }
}
