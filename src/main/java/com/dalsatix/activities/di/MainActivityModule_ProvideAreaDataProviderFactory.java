/*
 * Builds an AreaDataProvider by calling the module's provideAreaDataProvider with a
 * TemporaryMapItemRepository. The repository comes from a provider kept alongside the module, and
 * get() fetches it right before each module call.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.AreaDataProvider;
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
public final class MainActivityModule_ProvideAreaDataProviderFactory implements Factory<AreaDataProvider> {
  public final MainActivityModule module;

  public final Provider<TemporaryMapItemRepository> repositoryProvider;

  public MainActivityModule_ProvideAreaDataProviderFactory(MainActivityModule module,
      Provider<TemporaryMapItemRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AreaDataProvider get() {
    // The repository is fetched again on every get(); whether it is the same object each time
    // depends on how its provider is bound.
    return provideAreaDataProvider(module, repositoryProvider.get());
  }

  public static MainActivityModule_ProvideAreaDataProviderFactory create(MainActivityModule module,
      Provider<TemporaryMapItemRepository> repositoryProvider) {
    return new MainActivityModule_ProvideAreaDataProviderFactory(module, repositoryProvider);
  }

  public static AreaDataProvider provideAreaDataProvider(MainActivityModule module,
      TemporaryMapItemRepository repository) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // returned to the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAreaDataProvider(repository));
  }
}
