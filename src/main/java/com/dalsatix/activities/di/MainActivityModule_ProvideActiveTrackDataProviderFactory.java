/*
 * Produces the ActiveTrackDataProvider by delegating to
 * MainActivityModule.provideActiveTrackDataProvider. get() passes the stored module to the static
 * provide method, which can also be called without a factory instance.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Only records the activity scope; get() calls the module method on every call, so any reuse of
 * one instance happens outside this class.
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
public final class MainActivityModule_ProvideActiveTrackDataProviderFactory implements Factory<ActiveTrackDataProvider> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideActiveTrackDataProviderFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public ActiveTrackDataProvider get() {
    return provideActiveTrackDataProvider(module);
  }

  public static MainActivityModule_ProvideActiveTrackDataProviderFactory create(
      MainActivityModule module) {
    return new MainActivityModule_ProvideActiveTrackDataProviderFactory(module);
  }

  public static ActiveTrackDataProvider provideActiveTrackDataProvider(MainActivityModule module) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never leaves this factory.
    return Preconditions.checkNotNullFromProvides(module.provideActiveTrackDataProvider());
  }
}
