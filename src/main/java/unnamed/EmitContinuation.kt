/*
 * Suspends while emitting one null value into the given emitter flow.
 */
package unnamed

private suspend fun EmitContinuation(flow: EmitterFlow<Any?>){flow.emit(null)}
