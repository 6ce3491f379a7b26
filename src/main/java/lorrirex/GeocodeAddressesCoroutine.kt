package lorrirex

import android.location.Address
import android.location.Geocoder
import android.os.Build
import java.io.IOException
import kotlin.coroutines.suspendCoroutine

/**
 * Makes up to three lookups, retrying only after a NullPointerException or IOException. Returns
 * the first list obtained, or null once every attempt has failed.
 */
internal suspend fun LorriRexViewModel.geocodeAddresses(
    geocoder: Geocoder,
    query: String,
    maxResults: Int,
): List<Address?>? {

    // Number of lookup attempts before giving up
    val maxErrors: kotlin.Int = 3

    var remainingErrors = maxErrors
    while (remainingErrors > 0) {
        try {
            var addressList: List<Address?>?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the listener form is used, and the coroutine stays suspended
                // until onGeocode resumes it, or onError fails it with an IOException.
                addressList = suspendCoroutine<List<Address?>?> {
                    geocoder.getFromLocationName(
                        query,
                        maxResults,
                        GeocodeResultListener(it)
                    )
                }
            } else {
                addressList = geocoder.getFromLocationName(query, maxResults)
            }
            isLoading.postValue(false)
            return addressList
        } catch (e: NullPointerException) {
            logger.error(
                "Geocoder failed due to NullPointerException",
                e
            )
        } catch (io: IOException) {
            logger.error("Geocoder failed", io)
        }

        remainingErrors -= 1
    }

    isLoading.postValue(false)
    return null
}
