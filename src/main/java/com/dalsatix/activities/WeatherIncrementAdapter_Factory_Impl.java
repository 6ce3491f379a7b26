/*
 * Adapts WeatherIncrementAdapter_Factory to the WeatherIncrementAdapter.Factory interface that the
 * fragment receives, forwarding each create call and its list to the delegate's get.
 */
package com.dalsatix.activities;

import com.dalsatix.weather.WeatherData;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import java.util.List;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WeatherIncrementAdapter_Factory_Impl implements WeatherIncrementAdapter.Factory {
  public final WeatherIncrementAdapter_Factory delegateFactory;

  public WeatherIncrementAdapter_Factory_Impl(WeatherIncrementAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WeatherIncrementAdapter create(List<WeatherData> freshData) {
    return delegateFactory.get(freshData);
  }

  // Wraps one adapter factory in a provider that returns that same object each time, matching the
  // provider type the fragment factory and members injector expect.
  public static Provider<WeatherIncrementAdapter.Factory> create(
      WeatherIncrementAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new WeatherIncrementAdapter_Factory_Impl(delegateFactory));
  }
}
