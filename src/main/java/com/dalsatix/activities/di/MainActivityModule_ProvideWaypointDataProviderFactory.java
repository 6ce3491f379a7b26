/*
 * Adapts the module's waypoint data provider method into a Factory so the injection graph can
 * build a WaypointDataProvider on demand. get() first pulls a TemporaryMapItemRepository from its
 * provider. It then hands that repository, with the stored module, to the static provide method,
 * which rejects a null result. The factory keeps no instance between calls.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.WaypointDataProvider;
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository;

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
public final class MainActivityModule_ProvideWaypointDataProviderFactory implements Factory<WaypointDataProvider> {
  public final MainActivityModule module;

  public final Provider<TemporaryMapItemRepository> repositoryProvider;

  public MainActivityModule_ProvideWaypointDataProviderFactory(MainActivityModule module,
      Provider<TemporaryMapItemRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WaypointDataProvider get() {
    // The repository is requested again on every call, so whether the same repository is reused
    // depends on how repositoryProvider itself behaves.
    return provideWaypointDataProvider(module, repositoryProvider.get());
  }

  public static MainActivityModule_ProvideWaypointDataProviderFactory create(MainActivityModule module,
      Provider<TemporaryMapItemRepository> repositoryProvider) {
    return new MainActivityModule_ProvideWaypointDataProviderFactory(module, repositoryProvider);
  }

  public static WaypointDataProvider provideWaypointDataProvider(MainActivityModule instance,
      TemporaryMapItemRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideWaypointDataProvider(repository));
  }
}
