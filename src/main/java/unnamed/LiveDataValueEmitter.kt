@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.LiveDataScopeImpl
import kotlinx.coroutines.CoroutineScope

/** Detaches any emitted source from the scope's target live data, then sets [value] on it. */
class LiveDataValueEmitter(
    val liveDataScope: LiveDataScopeImpl<Any?>,
    val value: Any?,
) : suspend CoroutineScope.() -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Clearing the source first stops an earlier emitSource from overwriting this value
        // afterwards.
        liveDataScope.target.clearSource()
        liveDataScope.target.setValue(value)
    }
}
