/*
 * Replaces the adapter's stat views and refreshes the list, then calls initStats. A null adapter
 * skips only the first two steps.
 */
package unnamed

import com.dalsatix.activities.TrackStatsFragment
import com.dalsatix.statViews.StatView

class TrackStatsUpdateTask(private val fragment: TrackStatsFragment, private val items: List<StatView>) {
    fun run() {
        fragment.statViewListAdapter?.setItems(items)
        fragment.statViewListAdapter?.notifyDataSetChanged()
        fragment.initStats()
    }
}
