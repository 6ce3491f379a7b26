/*
 * Builds a query such as "47.6, -122.3" from the location and runs it through the view model's
 * geocode search. The first result is converted and passed to handleAddressSelected; a null or
 * empty result returns null without selecting anything.
 */
package unnamed

import android.location.Geocoder
import android.location.Location
import com.dalsatix.activities.lorrirex.LorriRexViewModel
import com.dalsatix.util.toLorriRexAddress
import kotlinx.coroutines.CoroutineScope

/** Reverse geocodes [location] and selects the first resulting address, if any. */
class GeocodeCurrentLocation(
    val viewModel: LorriRexViewModel,
    val geocoder: Geocoder,
    val location: Location,
) : suspend CoroutineScope.() -> Unit? {
    override suspend operator fun invoke(scope: CoroutineScope): Unit? {
        val geocodeInput = "" + location.latitude + ", " + location.longitude
        return viewModel.submitGeocodeSearch(geocoder, geocodeInput, 1)?.firstOrNull()?.toLorriRexAddress(false)?.let { address ->
            viewModel.handleAddressSelected(address)
        }
    }
}
