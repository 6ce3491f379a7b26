/*
 * Adapts a plain block to a suspending scope lambda that ignores the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedBlockInvoker(val block: () -> Unit): suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        return block.invoke()
    }
}
