package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Retry condition: gives up once [attempt] reaches [maxRetries], otherwise asks [predicate] about the cause. */
class RetryConditionLambda(private val maxRetries: Long, private val predicate: (suspend (Throwable) -> Boolean)) {
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable, attempt: Long): Boolean {
        // attempt counts from zero, so with maxRetries 3, attempts 0, 1 and 2 consult predicate.
        return if (attempt >= maxRetries)
            false
        else
            predicate(cause)
    }
}
