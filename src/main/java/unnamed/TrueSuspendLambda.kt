/*
 * Suspending handler that ignores the given throwable and always returns true.
 */
package unnamed

class TrueSuspendLambda {

    suspend fun invoke(throwable: Throwable): Boolean? {
        return true
    }
}
