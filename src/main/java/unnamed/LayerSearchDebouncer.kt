/*
 * Applies the fragment's filter at once, then restarts a single 2000 ms timer that runs a
 * SearchTimerTask, so rapid calls leave only the latest task pending.
 */
package unnamed

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.activities.mapmenu.SearchTimerTask
import java.util.Timer

class LayerSearchDebouncer(
    private val fragment: LayerSearchResultsFragment,
) {
    private var timer: Timer? = null

    suspend fun debounce() {
        fragment.applyFilter()
        fragment.searchTimerTask?.cancel()
        // Both the fragment's task and this class's timer are cancelled, so no earlier scheduled
        // task still fires.
        this.timer?.cancel()
        Timer().also { timer ->
            this.timer = timer
            SearchTimerTask(fragment).also { task ->
                timer.schedule(task, 2000L)
                fragment.searchTimerTask = task
            }
        }
    }
}
