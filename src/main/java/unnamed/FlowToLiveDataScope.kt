/*
 * Feeds every value of the flow into the LiveData scope through a LiveDataCollector, suspending
 * until the flow completes.
 */
package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

class FlowToLiveDataScope(private val flow: Flow<Any?>) {

    suspend fun invokeSuspend(scope: LiveDataScope<Any?>): Unit {
        flow.collect(LiveDataCollector(scope, 1))
    }
}
