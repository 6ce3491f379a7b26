/*
 * Runs as a coroutine body that geocodes a search query through the view model and posts the
 * usable results, converted to LorriRex addresses, to the view model's live data.
 */
package unnamed

import android.location.Geocoder
import com.dalsatix.activities.lorrirex.LorriRexViewModel
import com.dalsatix.util.toLorriRexAddress
import kotlinx.coroutines.CoroutineScope

/** Geocodes [query] and posts the results that name a locality or sub-admin area. */
class LorriRexAddressLoader(
    private val model: LorriRexViewModel,
    private val geocoder: Geocoder,
    private val query: String
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        // A null search result ends the call with null, posting nothing.
        val addresses = model.submitGeocodeSearch(geocoder, query, model.maxSelectedTypes) ?: return null
        val acceptableResults = addresses.filter {
            it.locality != null || it.subAdminArea != null
        }

        model.addressResultsData.postValue(acceptableResults.mapNotNull {
            it.toLorriRexAddress(true)
        })
        return Unit
    }
}
