/*
 * Holds the prefixed log tag used by the battery-not-low tracker.
 */
package manager

import androidx.work.Logger as WorkLogger

object BatteryNotLowTrackerTag {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("BatteryNotLowTracker")
}
