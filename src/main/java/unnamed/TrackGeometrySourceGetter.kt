/*
 * Supplies one of the track provider's geometry sources, chosen by index.
 */
package unnamed

import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.dalsatix.mapbox.dataproviders.AbstractTrackDataProvider

class TrackGeometrySourceGetter(
    private val provider: AbstractTrackDataProvider,
    private val sourceIndex: Int
) : Function0<CustomGeometrySource> {
    /**
     * Index 0 gives the detailed source and any other value the simplified one; a source that is
     * not yet set throws NullPointerException.
     */
    override fun invoke(): CustomGeometrySource = when (sourceIndex) {
        0 -> provider.detailedSource!!
        else -> provider.simplifiedSource!!
    }
}
