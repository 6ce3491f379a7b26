/*
 * Yields the RouteDataProvider built by MainActivityModule.provideRouteDataProvider. get() passes
 * the stored module to the static method, which can also be used without creating a factory.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.RouteDataProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Activity scope is recorded only; each get() reaches the module method again.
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
public final class MainActivityModule_ProvideRouteDataProviderFactory implements Factory<RouteDataProvider> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideRouteDataProviderFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public RouteDataProvider get() {
    return provideRouteDataProvider(module);
  }

  public static MainActivityModule_ProvideRouteDataProviderFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideRouteDataProviderFactory(module);
  }

  public static RouteDataProvider provideRouteDataProvider(MainActivityModule module) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideRouteDataProvider());
  }
}
