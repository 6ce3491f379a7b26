/*
 * A four-argument function whose meaning depends on `kind`, with `target` cast to the object it
 * works on. Kind 0 takes a resolved point or search text for MainActivity and recenters the map or
 * runs a search. Kind 1 hands a wrapped query to its owner and returns a new SQLiteCursor. Kind 2
 * starts turn-by-turn routing from the last GPS fix. Any other kind adds a value to one element of
 * a LongArray. Only kind 1 returns something other than Unit.
 */
package app.ui2

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteQuery
import app.auto.TurnByTurnScreen
import com.amplitude.ampli.ampli
import com.mapbox.geojson.Point
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import kotlin.jvm.functions.Function4
import app.elements2.ToastUtils
import app.util3.GeometryUtils

class ArgumentDispatcher(val target: Any?, val kind: Int)
    : Function4<Any?, Any?, Any?, Any?, Any?> {

    @Suppress("IMPLICIT_CAST_TO_ANY")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val owner = target as MainActivity

            val point = p1 as Point?
            val pitch = p2 as Double?
            val poi = p3 as String?
            val error = p4 as Int?

            if (error != null) {
                ToastUtils.showToast(error, owner, 0)
            }
            else {

                if (point != null) {
                    owner.navigateToMap()
                    owner.addListener(CenterOnPointListener(owner, point, pitch, 0))
                }
                // This check is separate from the point check, so a call can both recenter the map
                // and search; the search is biased to the point when one is present.
                if (poi != null) {
                    owner.pushMessaging.search(poi, point?.let { GeometryUtils.toLocation(it) }, androidx.car.app.notification.a_2(2, owner, poi))
                }
            }
            Unit
        }
        1 -> {
            val owner = target as c3.g_2
            val driver = p2 as SQLiteCursorDriver?
            val editTable = p3 as String?
            val query = p4 as SQLiteQuery?
            owner.k(d3.i_2(query!!))
            SQLiteCursor(driver, editTable, query)
        }
        2 -> {
            val app = target as TurnByTurnScreen

            val gpsProvider = app.gpsProvider
            // In this branch `p2` is ignored.
            val destination = p1 as Point?
            val query = p3 as String?
            val error = p4 as Int?

            if (error != null) {
                app.showNavigationUnavailable()
            }
            else {
                val lastLocation = gpsProvider.lastLocation
                // Without a last known location there is no origin, and the screen exits with a
                // location error.
                val origin = lastLocation?.let { GeometryUtils.toPoint(it) }
                when {
                    origin != null -> {
                        when {
                            // Text search takes precedence over a destination point; if both are
                            // null, nothing happens.
                            query != null -> {
                                ampli.googleAssistantSearch(query)
                                // The last location is read again here for the search bias,
                                // separately from `origin`.
                                app.querySearchLoader.search(query, gpsProvider.lastLocation) { place ->
                                    app.onPlaceFound(origin, place, false)
                                }
                            }
                            destination != null -> {
                                app.trackDirectionDownloader.getDirections(origin, destination, ContentType(app, 20))
                            }
                        }
                    }
                    else -> app.showErrorAndExit(R.string.location_error)
                }
            }
            Unit
        }
        else -> {
            val array = target as LongArray
            val index = p3 as Int
            val value = p4 as Long
            // For example, array [5, 7] with p3 = 1 and p4 = 3 becomes [5, 10]. An index out of
            // range throws, and a Long sum that overflows wraps.
            array[index] = array[index] + value
            Unit
        }
    }
}
