@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.whenCreated

import kotlinx.coroutines.CoroutineScope

// the scope's lifecycle is internal to the lifecycle library
internal suspend fun LifecycleWhenCreatedBlock(scope: LifecycleCoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    // Runs block only while the lifecycle is at least CREATED, suspending until it gets there.
    scope.lifecycle.whenCreated(block)
}
