/*
 * Lets callers collect an AbstractFlow into a given SafeCollector; the suppressions expose these
 * internal types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.AbstractFlow
import kotlinx.coroutines.flow.internal.SafeCollector

suspend fun <T> AbstractFlow<T>.collectWith(
    collector: SafeCollector<T>,
) {
    collect(collector)
}
