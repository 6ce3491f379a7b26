/*
 * Holds the prefixed log tag used by the battery charging tracker.
 */
package manager

import androidx.work.Logger as WorkLogger

object BatteryChargingTrackerTag {
    @JvmField
    val TAG: String = WorkLogger.tagWithPrefix("BatteryChrgTracker")
}
