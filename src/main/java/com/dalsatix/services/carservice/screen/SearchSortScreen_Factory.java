/*
 * Builds SearchSortScreen objects for Dagger by taking a CarContext, a CarSearchState and a
 * SearchLoader from three providers and passing them to the screen's constructor. The providers
 * are stored once at construction, get() resolves them on each call, and the static newInstance
 * performs the construction itself.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

import com.dalsatix.services.carservice.CarSearchState;
import com.dalsatix.services.carservice.SearchLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal"
})
public final class SearchSortScreen_Factory implements Factory<SearchSortScreen> {
  public final Provider<CarContext> carContextProvider;

  public final Provider<CarSearchState> carSearchStateProvider;

  public final Provider<SearchLoader> searchLoaderProvider;

  public SearchSortScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<CarSearchState> carSearchStateProvider,
      Provider<SearchLoader> searchLoaderProvider) {
    this.carContextProvider = carContextProvider;
    this.carSearchStateProvider = carSearchStateProvider;
    this.searchLoaderProvider = searchLoaderProvider;
  }

  @Override
  public SearchSortScreen get() {
    // Each call asks the three providers in constructor order and builds a new screen; nothing is
    // cached here, so whether two screens share a state or loader depends only on what the
    // providers return.
    return newInstance(carContextProvider.get(), carSearchStateProvider.get(), searchLoaderProvider.get());
  }

  public static SearchSortScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<CarSearchState> carSearchStateProvider,
      Provider<SearchLoader> searchLoaderProvider) {
    return new SearchSortScreen_Factory(carContextProvider, carSearchStateProvider, searchLoaderProvider);
  }

  // Lets callers that already hold the three objects build the screen without going through
  // providers.
  public static SearchSortScreen newInstance(CarContext carContext, CarSearchState carSearchState,
      SearchLoader searchLoader) {
    return new SearchSortScreen(carContext, carSearchState, searchLoader);
  }
}
