/*
 * Suspends to fetch the current weather from the controller, passing null.
 */
package unnamed

import com.dalsatix.weather.WeatherController

class WeatherCurrentContinuation(val controller: WeatherController) {

   suspend fun invokeSuspend(): Any? {
      return controller.getCurrentWeather(null)
   }
}
