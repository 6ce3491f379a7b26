// Stand-in for the Amplitude Experiment client's utilities (not served here): a retry backoff's settings and a lock holding the result it is told.
package com.amplitude.experiment.util

class BackoffConfig(@JvmField val attempts: Int, @JvmField val min: Long, @JvmField val max: Long, @JvmField val scalar: Float)

class Backoff(@JvmField val config: BackoffConfig)

sealed class LockResult<out T> {
    data class Success<T>(val value: T) : LockResult<T>()
    data class Error(val error: Exception) : LockResult<Nothing>()
}

class Lock<T> {
    var result: LockResult<T>? = null; private set
    @Synchronized fun notify(result: LockResult<T>) { this.result = result }
}
