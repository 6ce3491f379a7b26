/*
 * Lets the injection graph obtain the WaypointDataProviderMapInteractionHandler type by routing a
 * concrete MainMapWaypointDataProviderMapInteractionHandler through the module's provide method.
 * get() resolves the concrete handler from its provider and passes it, with the module, to the
 * static helper. It returns whatever the module returns, as long as that value is not null.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler;
import com.dalsatix.mapbox.dataproviders.WaypointDataProviderMapInteractionHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityModule_ProvideWaypointDataProviderMapInteractionHandlerFactory implements Factory<WaypointDataProviderMapInteractionHandler> {
  public final MainActivityModule module;

  public final Provider<MainMapWaypointDataProviderMapInteractionHandler> handlerProvider;

  public MainActivityModule_ProvideWaypointDataProviderMapInteractionHandlerFactory(
      MainActivityModule module,
      Provider<MainMapWaypointDataProviderMapInteractionHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public WaypointDataProviderMapInteractionHandler get() {
    // Nothing is cached here: every call asks handlerProvider again and calls the module method
    // again, so any reuse comes from the providers, not from this class.
    return provideWaypointDataProviderMapInteractionHandler(module, handlerProvider.get());
  }

  public static MainActivityModule_ProvideWaypointDataProviderMapInteractionHandlerFactory create(
      MainActivityModule module,
      Provider<MainMapWaypointDataProviderMapInteractionHandler> handlerProvider) {
    return new MainActivityModule_ProvideWaypointDataProviderMapInteractionHandlerFactory(module, handlerProvider);
  }

  public static WaypointDataProviderMapInteractionHandler provideWaypointDataProviderMapInteractionHandler(
      MainActivityModule instance,
      MainMapWaypointDataProviderMapInteractionHandler handler) {
    // A null return from the module method makes checkNotNullFromProvides throw instead of letting
    // null be injected as the handler.
    return Preconditions.checkNotNullFromProvides(instance.provideWaypointDataProviderMapInteractionHandler(handler));
  }
}
