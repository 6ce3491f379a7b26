/*
 * Creates the MainMapWaypointDataProviderMapInteractionHandler through MainActivityModule and
 * hands it a TemporaryMapItemRepository taken from the stored provider. get() resolves the
 * repository and then calls the static provide method, which wraps the module call in a null
 * check. That static method can also be called directly with a module and a repository.
 */
package com.dalsatix.activities.di;

import com.dalsatix.mapbox.dataproviders.MainMapWaypointDataProviderMapInteractionHandler;
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The activity scope here is metadata only; this get() reaches the module on each call.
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
public final class MainActivityModule_ProvideMainMapWaypointDataProviderMapInteractionHandlerFactory implements Factory<MainMapWaypointDataProviderMapInteractionHandler> {
  public final MainActivityModule module;

  public final Provider<TemporaryMapItemRepository> repositoryProvider;

  public MainActivityModule_ProvideMainMapWaypointDataProviderMapInteractionHandlerFactory(
      MainActivityModule module, Provider<TemporaryMapItemRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainMapWaypointDataProviderMapInteractionHandler get() {
    // Repository first, then the module call: if the repository provider throws, the module method
    // is never invoked.
    return provideMainMapWaypointDataProviderMapInteractionHandler(module, repositoryProvider.get());
  }

  public static MainActivityModule_ProvideMainMapWaypointDataProviderMapInteractionHandlerFactory create(
      MainActivityModule module, Provider<TemporaryMapItemRepository> repositoryProvider) {
    return new MainActivityModule_ProvideMainMapWaypointDataProviderMapInteractionHandlerFactory(module, repositoryProvider);
  }

  public static MainMapWaypointDataProviderMapInteractionHandler provideMainMapWaypointDataProviderMapInteractionHandler(
      MainActivityModule module, TemporaryMapItemRepository repository) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(module.provideMainMapWaypointDataProviderMapInteractionHandler(repository));
  }
}
