/*
 * Supplies ElementSavedStateUpdater instances by combining a LocationsProviderUtils, a
 * CoroutineScope and a CoroutineDispatcher taken from three providers. The qualifier names
 * recorded in the metadata show that the scope and the dispatcher come from qualified bindings,
 * not from any unqualified CoroutineScope or CoroutineDispatcher. Each get() call asks all three
 * providers once and builds a fresh updater, and the factory keeps no instance of its own.
 */
package com.dalsatix.search;

import com.dalsatix.locations.LocationsProviderUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.dalsatix.di.AppIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ElementSavedStateUpdater_Factory implements Factory<ElementSavedStateUpdater> {
  private final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public ElementSavedStateUpdater_Factory(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.locationsProviderUtilsProvider = locationsProviderUtilsProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public ElementSavedStateUpdater get() {
    return newInstance(locationsProviderUtilsProvider.get(), coroutineScopeProvider.get(), coroutineDispatcherProvider.get());
  }

  // create stores the providers without calling them, so building the factory does not yet require
  // the scope or dispatcher to exist.
  public static ElementSavedStateUpdater_Factory create(
      Provider<LocationsProviderUtils> locationsProviderUtilsProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new ElementSavedStateUpdater_Factory(locationsProviderUtilsProvider, coroutineScopeProvider, coroutineDispatcherProvider);
  }

  // newInstance bypasses the providers, so whatever scope and dispatcher are passed in are used as
  // they are, with no qualifier matching.
  public static ElementSavedStateUpdater newInstance(
      LocationsProviderUtils locationsProviderUtils, CoroutineScope coroutineScope,
      CoroutineDispatcher coroutineDispatcher) {
    return new ElementSavedStateUpdater(locationsProviderUtils, coroutineScope, coroutineDispatcher);
  }
}
