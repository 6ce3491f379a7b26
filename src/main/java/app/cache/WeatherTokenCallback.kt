/*
 * Adapts callback interfaces to a suspended coroutine: each callback resumes the stored
 * continuation with a result or with null. A continuation may be resumed only once, so exactly one
 * of these callbacks should fire per request.
 */
package app.cache

import app.util3.ResultHandler
import app.elements.ElementModelStatusCallback
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.weather.WeatherController
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.weather.WeatherAuthToken
import kotlin.coroutines.Continuation

class WeatherTokenCallback(
    private final val continuation: Continuation<Any?>,
    private final val mode: Int,
) : ElementModelStatusCallback, ResultHandler {
    /**
     * Only checks that the body is a WeatherAuthToken or null, throwing otherwise, and always
     * reports 0.
     */
    override fun validate(body: Any?): Int {
        body as WeatherAuthToken?
        return 0
    }
    
    /**
     * Failure resumes with null rather than an exception, so the caller must treat null as a
     * missing token.
     */
    override fun onEmpty(code: Int?, errorCode: Int?) {
        WeatherController.LOG.error("failed to get weather auth token. " + errorCode)
        continuation.resumeWith(Result.success(null))
    }
    
    override fun onElementStatus(
        item: ElementModel?,
        resultSavedState: ElementSavedState,
    ) {
        // Both values of mode resume with the item, which may be null.
        when (mode) {
            0 -> continuation.resumeWith(Result.success(item));
            else -> continuation.resumeWith(Result.success(item));
        }
    }
    
    /**
     * A non-token body throws ClassCastException before resuming; null passes through as a null
     * result.
     */
    override fun onResult(code: Int, responseBody: String, body: Any?) {
        body as WeatherAuthToken?
        continuation.resumeWith(Result.success(body));
    }
}
