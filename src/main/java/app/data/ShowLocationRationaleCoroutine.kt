/*
 * Each kind calls owner.deleteAll with tag, passing true as the second flag for kind 1 and false
 * for the others. It then switches to the main thread to run CompletionCoroutine with the same
 * kind.
 */
package app.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowLocationRationaleCoroutine(
    private val owner: Track,
    private val tag: String?,
    private val callback: CompletionCallback?,
    private val kind: Int
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                owner.deleteAll(true,false,tag)
                // Unlike kinds 1 and 2, kind 0 uses the owner's mainDispatcher and runs the
                // completion even when callback is null.
                withContext(owner.mainDispatcher) { CompletionCoroutine(callback, null, 0).invokeSuspend(Unit) }
            }
            1 -> {
                owner.deleteAll(true,true,tag)
                if (callback != null) {
                    withContext(Dispatchers.Main) { CompletionCoroutine(callback, null, 1).invokeSuspend(Unit) }
                }
            }
            else -> {
                owner.deleteAll(true,false,tag)
                if (callback != null) {
                    withContext(Dispatchers.Main) { CompletionCoroutine(callback, null, 2).invokeSuspend(Unit) }
                }
            }
        }
    }

}
