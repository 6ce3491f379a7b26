/*
 * Predicate keeping only the stat views that report themselves as track stats.
 */
package unnamed

import com.dalsatix.statViews.StatView

object TrackStatFilter: (StatView) -> Boolean {
    override fun invoke(statView: StatView): Boolean {
        return statView.isTrackStat()
    }
}
