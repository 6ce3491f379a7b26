package app.tasks2

import androidx.work.Logger

/**
 * TAG is built once and shared by every DispatchTask log call.
 */
object WorkerTags {
    /**
     * The log tag tied to [ConstraintTrackingWorker].
     */
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
