/*
 * Builds a SearchViewModel in two steps. First the constructor receives the three adapter
 * providers and a SettingsController taken from its provider; then MapApplication and SearchLoader
 * are set as fields through the members injector. The adapter providers are passed on unresolved
 * because the view model asks them for a new adapter each time it rebuilds a list. Every get call
 * creates a new view model.
 */
package com.dalsatix.search.viewmodels;

import com.dalsatix.MapApplication;
import com.dalsatix.search.CategorySearchResultsAdapter;
import com.dalsatix.search.HikeSearchResultsAdapter;
import com.dalsatix.search.RecentSearchesAdapter;
import com.dalsatix.search.SearchLoader;
import com.dalsatix.settings.SettingsController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  public final Provider<CategorySearchResultsAdapter> categorySearchResultsAdapterProvider;

  public final Provider<HikeSearchResultsAdapter> hikeSearchResultsAdapterProvider;

  public final Provider<RecentSearchesAdapter> recentSearchesAdapterProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public final Provider<MapApplication> mapApplicationProvider;

  public final Provider<SearchLoader> searchLoaderProvider;

  public SearchViewModel_Factory(
      Provider<CategorySearchResultsAdapter> categorySearchResultsAdapterProvider,
      Provider<HikeSearchResultsAdapter> hikeSearchResultsAdapterProvider,
      Provider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider, Provider<SearchLoader> searchLoaderProvider) {
    this.categorySearchResultsAdapterProvider = categorySearchResultsAdapterProvider;
    this.hikeSearchResultsAdapterProvider = hikeSearchResultsAdapterProvider;
    this.recentSearchesAdapterProvider = recentSearchesAdapterProvider;
    this.settingsControllerProvider = settingsControllerProvider;
    this.mapApplicationProvider = mapApplicationProvider;
    this.searchLoaderProvider = searchLoaderProvider;
  }

  @Override
  public SearchViewModel get() {
    // The constructor already calls refreshRecentSearches, which uses the recent-searches adapter
    // provider and the settings controller, so these must arrive through the constructor rather
    // than by field injection.
    SearchViewModel instance = newInstance(categorySearchResultsAdapterProvider, hikeSearchResultsAdapterProvider, recentSearchesAdapterProvider, settingsControllerProvider.get());
    // app and searchLoader are still null while the constructor runs, so the view model may use
    // them only in later calls.
    SearchViewModel_MembersInjector.injectApp(instance, mapApplicationProvider.get());
    SearchViewModel_MembersInjector.injectSearchLoader(instance, searchLoaderProvider.get());
    return instance;
  }

  public static SearchViewModel_Factory create(
      Provider<CategorySearchResultsAdapter> categorySearchResultsAdapterProvider,
      Provider<HikeSearchResultsAdapter> hikeSearchResultsAdapterProvider,
      Provider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      Provider<SettingsController> settingsControllerProvider,
      Provider<MapApplication> mapApplicationProvider,
      Provider<SearchLoader> searchLoaderProvider) {
    return new SearchViewModel_Factory(categorySearchResultsAdapterProvider, hikeSearchResultsAdapterProvider, recentSearchesAdapterProvider, settingsControllerProvider, mapApplicationProvider, searchLoaderProvider);
  }

  public static SearchViewModel newInstance(
      Provider<CategorySearchResultsAdapter> categorySearchResultsAdapterProvider,
      Provider<HikeSearchResultsAdapter> hikeSearchResultsAdapterProvider,
      Provider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      SettingsController settingsController) {
    // newInstance builds the view model from its constructor arguments alone and leaves app and
    // searchLoader unset.
    return new SearchViewModel(categorySearchResultsAdapterProvider, hikeSearchResultsAdapterProvider, recentSearchesAdapterProvider, settingsController);
  }
}
