/*
 * Builds WaypointCreatedScreen objects for Dagger from a single CarContext provider. The provider
 * is stored at construction and resolved each time get() is called, and newInstance performs the
 * constructor call.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class WaypointCreatedScreen_Factory implements Factory<WaypointCreatedScreen> {
  public final Provider<CarContext> carContextProvider;

  public WaypointCreatedScreen_Factory(Provider<CarContext> carContextProvider) {
    this.carContextProvider = carContextProvider;
  }

  @Override
  public WaypointCreatedScreen get() {
    // Asks the provider for a CarContext on every call and builds a new screen; this factory keeps
    // no screen between calls.
    return newInstance(carContextProvider.get());
  }

  public static WaypointCreatedScreen_Factory create(Provider<CarContext> carContextProvider) {
    return new WaypointCreatedScreen_Factory(carContextProvider);
  }

  public static WaypointCreatedScreen newInstance(CarContext carContext) {
    return new WaypointCreatedScreen(carContext);
  }
}
