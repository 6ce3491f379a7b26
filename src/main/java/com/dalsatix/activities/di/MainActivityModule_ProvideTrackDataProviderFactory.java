/*
 * Provides the TrackDataProvider from MainActivityModule.provideTrackDataProvider. get() forwards
 * the stored module to the static method, which can also be called on its own with any module.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.TrackDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Activity scope is recorded only; every get() call reaches the module again.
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
public final class MainActivityModule_ProvideTrackDataProviderFactory implements Factory<TrackDataProvider> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideTrackDataProviderFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public TrackDataProvider get() {
    return provideTrackDataProvider(module);
  }

  public static MainActivityModule_ProvideTrackDataProviderFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideTrackDataProviderFactory(module);
  }

  public static TrackDataProvider provideTrackDataProvider(MainActivityModule module) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideTrackDataProvider());
  }
}
