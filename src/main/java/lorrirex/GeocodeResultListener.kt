package lorrirex

import android.location.Address
import android.location.Geocoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the suspended geocoding coroutine with the address list passed to onGeocode.
 */
internal class GeocodeResultListener(
    private val geocodeContinuation: Continuation<List<Address?>?>,
) : Geocoder.GeocodeListener {
    override fun onGeocode(addressList: List<Address?>) {
        geocodeContinuation.resume(addressList)
    }
}
