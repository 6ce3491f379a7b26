package unnamed

/**
 * Wraps a plain block so it can be called from a suspend function.
 */
class RunBlockCoroutine(val block: () -> Unit) {
    suspend fun run() {
        block()
    }
}
