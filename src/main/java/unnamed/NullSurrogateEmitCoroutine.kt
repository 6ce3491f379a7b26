/*
 * Emits a saved result while turning the NULL marker back into a real null, then clears the saved
 * value.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

internal suspend fun emitWithNullSurrogate(
    collector: FlowCollector<Any?>,
    result: Ref.ObjectRef<Any?>
) {
    collector.emit(if (result.element === NULL) null else result.element)
    // Cleared only after emit returns, so the value stays saved while collectors downstream run.
    result.element = null
}
