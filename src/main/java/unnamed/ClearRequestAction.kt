/*
 * A suspend action that clears a Coil view target manager's request by setting it to null.
 */
package unnamed

import coil3.request.ViewTargetRequestManager
import kotlinx.coroutines.CoroutineScope

class ClearRequestAction(
    private val manager: ViewTargetRequestManager,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.setRequest(null)
    }
}
