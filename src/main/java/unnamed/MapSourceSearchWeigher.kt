/*
 * Scores a map source by summing the fragment's weight for each search term, and returns the score
 * paired with the source.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.maps.MapSource

class MapSourceSearchWeigher(private val searchTerms: List<String>, private val fragment: LayerSearchResultsFragment): (MapSource) -> Pair<Int, MapSource> {
    override fun invoke(source: MapSource): Pair<Int, MapSource> {
        var score = 0
        searchTerms.forEach {
            val searchWeight = fragment.searchWeight(source, it)
            // A single zero-weight term makes the whole score 0, so weights 3, 0, 5 give 0, not 8.
            if (searchWeight == 0) {
                return Pair(0, source)
            }
            score += searchWeight
        }

        return Pair(score, source)
    }
}
