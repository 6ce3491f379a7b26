/*
 * Obtains a MyLocationDataProvider from the module's provideMyLocationDataProvider, which takes no
 * arguments. The factory keeps only the module, and get() delegates to the static provide method,
 * which can also be called directly with a module.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.MyLocationDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Recorded activity scope only; no caching happens in this class, so every get() calls the module.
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
public final class MainActivityModule_ProvideMyLocationDataProviderFactory implements Factory<MyLocationDataProvider> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideMyLocationDataProviderFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MyLocationDataProvider get() {
    return provideMyLocationDataProvider(module);
  }

  public static MainActivityModule_ProvideMyLocationDataProviderFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideMyLocationDataProviderFactory(module);
  }

  public static MyLocationDataProvider provideMyLocationDataProvider(MainActivityModule module) {
    // A null from the module becomes a NullPointerException rather than a returned value.
    return Preconditions.checkNotNullFromProvides(module.provideMyLocationDataProvider());
  }
}
