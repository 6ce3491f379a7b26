/*
 * Performs the per-value step of a transform-latest flow. A shared reference holds the job for the
 * most recent value, and each new value stops that job before launching the transform for itself
 * in the given scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** Cancels and awaits the previous job before starting a new one for each emitted value. */
class LatestJobCollector(
  val latestJob: Ref.ObjectRef<Job?>,
  val scope: CoroutineScope,
  val transformLatest: ChannelFlowTransformLatest<Any?, Any?>,
  val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    val previousJob = latestJob.element
    if (previousJob != null) {
      previousJob.cancel(ChildCancelledException())
      // Joining before launching means the transforms for two consecutive values never run at the
      // same time.
      previousJob.join()
    }
    // UNDISPATCHED runs the transform immediately in the emitting thread until its first
    // suspension.
    latestJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
      transformLatest.transform(downstream, value)
    }
  }
}
