/*
 * Waits 250 ms, then submits the query text to the view model with the fragment's geocoder.
 */
package unnamed

import com.dalsatix.activities.lorrirex.LorriRexFragment
import kotlinx.coroutines.delay

private suspend fun LorriRexFragment.addressSearch(query: CharSequence) {
    delay(250)
    this.viewModel.submitAddressSearch(this.geocoder(), query.toString())
}
