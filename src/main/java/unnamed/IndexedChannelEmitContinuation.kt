/*
 * Suspends while the wrapped emitter emits a single null value.
 */
package unnamed

class IndexedChannelEmitContinuation(private val emitter: IndexedChannelEmitter<Any?>) {
    suspend fun invokeSuspend() = emitter.emit(null)
}
