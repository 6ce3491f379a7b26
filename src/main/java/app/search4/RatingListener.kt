/*
 * Applies every rating change as the minimum-rating filter, whether or not the user made it.
 */
package app.search4

import android.widget.RatingBar
import com.dalsatix.activities.search.SearchFiltersFragment

class RatingListener(private val fragment: SearchFiltersFragment) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar, rating: Float, fromUser: Boolean) {
        // The label value is the raw float text, for example "3.5".
        fragment.applyFilterChange(
            "minimum rating",
            fragment.searchOptionsModel.copy(minRating = rating),
            rating.toString()
        )
    }
}
