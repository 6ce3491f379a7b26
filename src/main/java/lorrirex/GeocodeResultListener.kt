/*
 * Bridges the Geocoder listener callbacks to a coroutine: a successful geocode resumes the held
 * continuation with the address list, and an error resumes it with an IOException carrying the
 * message.
 */
package lorrirex

import android.location.Address
import android.location.Geocoder
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class GeocodeResultListener(
    private val geocodeContinuation: Continuation<List<Address?>?>,
) : Geocoder.GeocodeListener {
    override fun onGeocode(addressList: List<Address?>) {
        geocodeContinuation.resume(addressList)
    }

    override fun onError(errorMessage: String?) {
        geocodeContinuation.resumeWithException(IOException(errorMessage))
    }
}
