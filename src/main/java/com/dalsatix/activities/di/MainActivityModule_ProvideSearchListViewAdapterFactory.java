/*
 * Supplies the SearchListViewAdapter binding to Dagger by taking a MapApplication and a
 * SearchRepository from their providers and passing both to
 * MainActivityModule.provideSearchListViewAdapter. The instance path through get() and the static
 * path both run the same static method, so both apply the same non-null check. The ScopeMetadata
 * names the Hilt activity scope, but this class keeps no cached adapter of its own.
 */
package com.dalsatix.activities.di;

import com.dalsatix.MapApplication;
import com.dalsatix.search.SearchListViewAdapter;
import com.dalsatix.search.repositories.SearchRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class MainActivityModule_ProvideSearchListViewAdapterFactory implements Factory<SearchListViewAdapter> {
  public final MainActivityModule module;

  public final Provider<MapApplication> applicationProvider;

  public final Provider<SearchRepository> repositoryProvider;

  /**
   * Only stores the module and the two providers; neither provider is called until get() runs.
   */
  public MainActivityModule_ProvideSearchListViewAdapterFactory(MainActivityModule module,
      Provider<MapApplication> applicationProvider,
      Provider<SearchRepository> repositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SearchListViewAdapter get() {
    // Every call fetches a value from both providers and calls the module method again, with the
    // application fetched before the repository.
    return provideSearchListViewAdapter(module, applicationProvider.get(), repositoryProvider.get());
  }

  /**
   * Takes its arguments in the same order as the constructor.
   */
  public static MainActivityModule_ProvideSearchListViewAdapterFactory create(
      MainActivityModule module, Provider<MapApplication> applicationProvider,
      Provider<SearchRepository> repositoryProvider) {
    return new MainActivityModule_ProvideSearchListViewAdapterFactory(module, applicationProvider, repositoryProvider);
  }

  public static SearchListViewAdapter provideSearchListViewAdapter(MainActivityModule instance,
      MapApplication application, SearchRepository repository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing null on as the binding.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchListViewAdapter(application, repository));
  }
}
