// Stand-in for the Amplitude Experiment client's utilities (not served here): a retry backoff and a lock that hands its result to those waiting.
package com.amplitude.experiment.util

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class BackoffConfig(@JvmField val attempts: Int, @JvmField val min: Long, @JvmField val max: Long, @JvmField val scalar: Float)

class Backoff(@JvmField val config: BackoffConfig) {
    @Volatile var cancelled = false; private set
    private val executor = Executors.newSingleThreadScheduledExecutor()
    fun retry(attempt: Int, delayMs: Long, function: () -> Unit) {
        if (!cancelled && attempt < config.attempts) executor.schedule({ if (!cancelled) function() }, delayMs, TimeUnit.MILLISECONDS)
    }
    fun cancel() { cancelled = true; executor.shutdownNow() }
}

sealed class LockResult<out T> {
    data class Success<T>(val value: T) : LockResult<T>()
    data class Error(val error: Exception) : LockResult<Nothing>()
}

class Lock<T> {
    private val callbacks = ArrayList<(LockResult<T>) -> Unit>()
    var result: LockResult<T>? = null; private set
    @Synchronized fun notify(result: LockResult<T>) { this.result = result; callbacks.forEach { it(result) } }
    @Synchronized fun await(callback: (LockResult<T>) -> Unit) { result?.let(callback) ?: callbacks.add(callback) }
}
