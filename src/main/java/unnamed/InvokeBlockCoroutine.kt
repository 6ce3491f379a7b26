/*
 * Runs the given plain block directly inside a suspend function.
 */
package unnamed

suspend fun invokeBlockCoroutine(block: () -> Unit) {
    block()
}
