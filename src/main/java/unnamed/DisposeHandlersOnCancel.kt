/*
 * A cancel handler that disposes the handle of every AwaitAllNode in its array, whether it is
 * invoked with a cause or disposeHandles is called directly.
 */
package unnamed

import kotlinx.coroutines.CancelHandler

internal class DisposeHandlersOnCancel(
    private val handles: Array<AwaitAllNode>
) : CancelHandler {
    fun disposeHandles() {
        for (handle in handles) {
            handle.handle.dispose()
        }
    }

    override fun invoke(cause: Throwable?) = disposeHandles()
    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
