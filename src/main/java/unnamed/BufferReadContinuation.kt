/*
 * Suspend wrapper that returns the result of calling a with null.
 */
package unnamed

import coil3.network.okhttp.internal.a

suspend fun BufferReadContinuation(): Any? {
    return a(null)
}
