/*
 * Submits a coordinate search to the fragment's view model, using the fragment's geocoder and the
 * given location.
 */
package unnamed

import android.location.Location
import com.dalsatix.activities.lorrirex.LorriRexFragment

internal suspend fun LorriRexFragment.searchLorriRex(locationFromIntent: Location) {
    viewModel
        .submitCoordinateSearch(
            geocoder(),
            locationFromIntent
        )
}
