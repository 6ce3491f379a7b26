package unnamed

class CallbackSuspendLambda(
    private val callback: ((Any?) -> Any?)?,
) {
    suspend fun invokeSuspend() {
        // A null callback makes this a no-op; otherwise it always receives false.
        callback?.invoke(false)
    }
}
