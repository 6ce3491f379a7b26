package manager

import androidx.work.Logger as WorkLogger

object BroadcastReceiverTrackerTag {
    /**
     * Only this constant is exposed; the object keeps no tag field.
     */
    @JvmField
    val DEFAULT_ID: Int = 0

    init {
        // The prefixed tag is computed but not kept.
        WorkLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
    }
}
