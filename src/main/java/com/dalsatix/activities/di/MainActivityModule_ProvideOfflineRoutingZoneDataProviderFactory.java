/*
 * Returns the OfflineRoutingZoneDataProvider made by
 * MainActivityModule.provideOfflineRoutingZoneDataProvider. The module is the only state held;
 * get() hands it to the static provide method, which checks the result for null before returning
 * it.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The annotation records the activity scope, but get() below still calls the module method on
 * every call.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainActivityModule_ProvideOfflineRoutingZoneDataProviderFactory implements Factory<OfflineRoutingZoneDataProvider> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideOfflineRoutingZoneDataProviderFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public OfflineRoutingZoneDataProvider get() {
    return provideOfflineRoutingZoneDataProvider(module);
  }

  public static MainActivityModule_ProvideOfflineRoutingZoneDataProviderFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideOfflineRoutingZoneDataProviderFactory(module);
  }

  public static OfflineRoutingZoneDataProvider provideOfflineRoutingZoneDataProvider(
      MainActivityModule module) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideOfflineRoutingZoneDataProvider());
  }
}
