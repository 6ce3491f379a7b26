/*
 * Holds the suspended state of getForecastWeather between resumptions: locationArg, location and
 * weather keep values across suspension points, label records where to continue, and invokeSuspend
 * stores the incoming result before re-entering getForecastWeather with this object.
 */
package unnamed

import android.location.Location

import com.dalsatix.weather.WeatherController

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ForecastWeatherContinuation(private val controller: WeatherController, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var locationArg: Any? = null
    var label: Int = 0
    var result: Result<Any?>? = null
    var location: Location? = null
    var weather: WeatherController? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resume of this saved state
        label = label or Integer.MIN_VALUE
        return controller.getForecastWeather(null, this)
    }
}
