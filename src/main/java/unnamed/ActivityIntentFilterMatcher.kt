/*
 * Acts as a predicate that is true when at least one filter accepts the target, so a match needs
 * just one filter.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.window.embedding.ActivityFilter

/**
 * Matches an activity (mode 0) or an intent (any other mode) against the filters.
 */
class ActivityIntentFilterMatcher(
    private val activityFilters: Set<ActivityFilter>,
    private val mode: Int
): (Any) -> Boolean {

    override fun invoke(target: Any): Boolean {
        // A target of the wrong type for the mode throws ClassCastException, and an empty filter
        // set makes every call return false.
        return when (mode) {
            0 -> {
                val activity = target as Activity
                activityFilters.any { filter -> filter.matchesActivity(activity) }
            }
            else -> {
                val intent = target as Intent
                activityFilters.any { filter -> filter.matchesIntent(intent) }
            }
        }
    }
}
