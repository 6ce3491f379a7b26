/*
 * Resolves an address string to Address results with the platform Geocoder, signalling success or
 * failure through the view model's geocodeLookupComplete LiveData.
 */
package unnamed

import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.dalsatix.activities.lorrirex.LorriRexViewModel
import java.io.IOException
import kotlin.coroutines.suspendCoroutine

class LorriRexGeocodeTask(
    private val model: LorriRexViewModel,
    private val geocoder: Geocoder,
    private val address: String,
    private val maxResults: Int,
) {
    // Tries the geocoder up to three times, retrying only after an IOException.
    suspend fun geocode(): List<Address>? {
        var attempts = 0
        while (attempts < 3) {
            try {
                val addresses: List<Address>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // On API 33 and later the lookup suspends until the continuation handed to
                    // GeocodeContinuationListener is resumed; older versions block on the direct
                    // call.
                    suspendCoroutine { continuation ->
                        geocoder.getFromLocationName(address, maxResults, GeocodeContinuationListener(continuation))
                    }
                } else {
                    geocoder.getFromLocationName(address, maxResults)
                }
                // True is posted even for a null or empty result; only exhausting all attempts
                // posts false.
                model.geocodeLookupComplete.postValue(true)
                return addresses
            } catch (error: IOException) {
                model.log.error("Geocoder failed", error)
            }
            ++attempts
        }
        model.geocodeLookupComplete.postValue(false)
        return null
    }
}
