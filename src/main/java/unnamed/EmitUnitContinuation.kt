/*
 * Emits a single Unit value through the owner collector when invoked.
 */
package unnamed

class EmitUnitContinuation(
    private val owner: ChannelFlowCollector2<Unit>,
) {
    suspend operator fun invoke(): Unit {
        owner.emit(Unit)
    }
}
