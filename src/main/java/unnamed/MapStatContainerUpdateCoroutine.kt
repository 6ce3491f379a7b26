/*
 * Coroutine body that ignores its scope argument and runs one stats refresh on the container each
 * time it is launched.
 */
package unnamed

import com.dalsatix.statViews.MapStatContainer
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the constantly updated stats of [container].
 */
class MapStatContainerUpdateCoroutine(
    val container: MapStatContainer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        container.updateConstantUpdateStats()
    }
}
