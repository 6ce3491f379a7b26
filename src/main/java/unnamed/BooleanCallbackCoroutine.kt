/*
 * Passes the supplied Boolean to the callback once; the receiving scope is not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.booleanCallbackCoroutine(block : (Boolean) -> Unit, value: Boolean) {
    block(value)
}
