/*
 * Runs the block only while the scope's lifecycle is at least STARTED, and the caller stays
 * suspended until the block completes.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenStarted
import kotlinx.coroutines.CoroutineScope

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
suspend fun lifecycleStartedBlock(
    lifecycleScope: LifecycleCoroutineScope,
    block: suspend CoroutineScope.() -> Unit
) {
    lifecycleScope.lifecycle.whenStarted(block)
}
