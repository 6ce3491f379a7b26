/*
 * Makes a TemporaryTrackDataProvider by passing a TemporaryMapItemRepository to the module's
 * provideTemporaryTrackDataProvider. The factory holds the module and a repository provider, and
 * get() resolves the repository before each module call. The static provide method takes the
 * repository directly, so it can be called without that provider.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.TemporaryTrackDataProvider;
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is metadata only; get() builds the result anew through the module each time it is
 * called.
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
public final class MainActivityModule_ProvideTemporaryTrackDataProviderFactory implements Factory<TemporaryTrackDataProvider> {
  public final MainActivityModule module;

  public final Provider<TemporaryMapItemRepository> repositoryProvider;

  public MainActivityModule_ProvideTemporaryTrackDataProviderFactory(MainActivityModule module,
      Provider<TemporaryMapItemRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TemporaryTrackDataProvider get() {
    // The repository is fetched before the module runs; an exception from its provider means the
    // module method is never reached.
    return provideTemporaryTrackDataProvider(module, repositoryProvider.get());
  }

  public static MainActivityModule_ProvideTemporaryTrackDataProviderFactory create(
      MainActivityModule module, Provider<TemporaryMapItemRepository> repositoryProvider) {
    return new MainActivityModule_ProvideTemporaryTrackDataProviderFactory(module, repositoryProvider);
  }

  public static TemporaryTrackDataProvider provideTemporaryTrackDataProvider(
      MainActivityModule module, TemporaryMapItemRepository repository) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTemporaryTrackDataProvider(repository));
  }
}
