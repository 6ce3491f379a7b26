/*
 * Emits a pending value held in a shared reference and clears it, doing nothing when nothing is
 * pending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

suspend fun emitFlowValue(
    keyHolder: Ref.ObjectRef<Any?>,
    collector: FlowCollector<Any?>
) {
    val prevKey: Any = keyHolder.element ?: return
    // Clearing before the emit means a later call finds nothing and cannot emit this value again.
    keyHolder.element = null
    // NULL stands for a stored null value
    collector.emit(if (prevKey === NULL) null else prevKey)
}
