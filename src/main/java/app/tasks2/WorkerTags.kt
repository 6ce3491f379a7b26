package app.tasks2

import t3.r_2

/**
 * TAG is built once and shared by every DispatchTask log call.
 */
object WorkerTags {
    /**
     * The log tag tied to [ConstraintTrackingWorker].
     */
    @JvmField
    val TAG: String = r_2.e("ConstraintTrkngWrkr")
}
