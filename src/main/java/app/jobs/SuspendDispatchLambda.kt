package app.jobs

import app.sharing2.SharingInvitationsViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that, depending on [kind], either passes [id] to a callback or loads
 * the folder with that id into a [SharingInvitationsViewModel].
 */
class SuspendDispatchLambda(
    private val target: Any,
    private val id: Long,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 requires a (Long) -> Unit target, and any other value requires a
        // SharingInvitationsViewModel. A mismatched target throws ClassCastException.
        when (kind) {
            0 -> (target as (Long) -> Unit)(id)
            else -> {
                val viewModel = target as SharingInvitationsViewModel
                val folder = viewModel.locationsProviderUtils.getFolder(id)
                // postValue allows this to run off the main thread.
                viewModel.folder.postValue(folder)
            }
        }
    }
}
