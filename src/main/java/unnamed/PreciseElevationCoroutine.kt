/*
 * Runs the offline elevation lookup's precise calculation for one location from within a coroutine
 * scope, handing it the caller's elevation callback.
 */
package unnamed

import android.location.Location
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapUtil.ElevationLookup
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.preciseElevationCoroutine(
    elevationLookup: ElevationLookup, location: Location, elevationCallback: ElevationCallback
) {
    elevationLookup.offlineElevationLookup.calculatePrecise(location, elevationCallback)
}
