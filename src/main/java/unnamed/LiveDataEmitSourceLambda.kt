/*
 * Connects a LiveData source to the scope's target by calling emitSource. The suppression lets the
 * file reach lifecycle internals such as LiveDataScopeImpl and CoroutineLiveData.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScopeImpl

class LiveDataEmitSourceLambda<T>(
    private val scope: LiveDataScopeImpl<T>,
    private val source: LiveData<T>
) {

    suspend operator fun invoke(): Any? {
        var target: CoroutineLiveData<T> = scope.target
        return target.emitSource(source)
    }
}
