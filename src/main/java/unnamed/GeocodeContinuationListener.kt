/*
 * Bridges Geocoder's callback API to a coroutine: a result resumes the waiting caller with the
 * address list, and an error resumes it by throwing an IOException that carries the message.
 */
package unnamed

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GeocodeContinuationListener(private val continuation: Continuation<List<Address>>) :
    Geocoder.GeocodeListener {
    override fun onGeocode(addressList: List<Address>) {
        continuation.resume(addressList)
    }

    override fun onError(errorMessage: String?) {
        continuation.resumeWithException(IOException(errorMessage))
    }
}
