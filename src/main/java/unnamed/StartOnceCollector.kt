/*
 * Turns upstream subscription counts into a single START command for the wrapped collector, with
 * the passed BooleanRef recording whether START was already sent.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

class StartOnceCollector(
    private val started: Ref.BooleanRef,
    private val collector: FlowCollector<SharingCommand>
) : FlowCollector<Int> {
    override suspend fun emit(`value`: Int) {
        emitStart(`value`)
    }

    // Emits START only once, on the first positive subscription count.
    suspend fun emitStart(subscriptionCount: Int) {
        // Zero or negative counts are ignored and leave the flag unset.
        if (subscriptionCount <= 0) return
        if (started.element) return
        // The flag is set before emitting, so a count arriving during the suspended emit sends
        // nothing more.
        started.element = true
        collector.emit(SharingCommand.START)
    }
}
