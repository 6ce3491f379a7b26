/*
 * Receives uncaught coroutine exceptions as a context element and logs them through the fragment's
 * logger.
 */
package com.dalsatix.activities

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The key registers this element as the context's exception handler.
 */
class TrackStatsExceptionHandler(key: CoroutineExceptionHandler.Key, private val fragment: TrackStatsFragment)
    : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs at info level and ignores the context.
        fragment.logger.info("Exception while loading stats", exception)
    }
}
