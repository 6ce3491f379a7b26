/*
 * Sends every rating bar change to the search filters fragment, whether the user or code made it.
 */
package unnamed

import android.widget.RatingBar
import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.activities.search.models.DiscoverOptionsModel

class RatingChangeListener(
    private val fragment: SearchFiltersFragment,
) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(
        ratingBar: RatingBar?,
        rating: Float,
        fromUser: Boolean,
    ) {
        // Builds a new options model from the current one with only the minimum rating replaced.
        // The label and the rating as text go along with it, so 3.5 is passed as "3.5".
        fragment.updateSearchOptionsModel(
            "minimum rating",
            DiscoverOptionsModel.Builder(
                fragment.searchOptionsModel,
            ).setMinimumRating(rating).build(),
            rating.toString(),
        )
    }
}
