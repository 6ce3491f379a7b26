/*
 * Coroutine continuation frame for WeatherApiClient.fetchForecastWeather. It keeps the resumed
 * result and saved locals, and on resume it re-enters that method with itself as the continuation
 * and null as the first argument.
 */
package app.location2;

import android.location.Location;

public final class LocationSuspendContinuationTwo extends mn.c_2 {
    public Object firstArg;
    public Object result;
    public int state;
    public final WeatherApiClient owner;

    public WeatherApiClient folder;
    public Location location;

    public LocationSuspendContinuationTwo(WeatherApiClient owner, mn.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchForecastWeather(null, this);
    }
}
