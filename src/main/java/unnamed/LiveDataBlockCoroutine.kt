package unnamed

import androidx.lifecycle.BlockRunner
import androidx.lifecycle.LiveDataScopeImpl
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the runner's block in a live data scope, then reports that it is done.
 */
class LiveDataBlockCoroutine(
    private val runner: BlockRunner<Any?>
): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val liveDataScope = LiveDataScopeImpl(runner.liveData, scope.coroutineContext)
        // onDone runs only when the block returns normally; a throw or cancellation skips it.
        runner.block.invoke(liveDataScope)
        runner.onDone.invoke()
    }

}
