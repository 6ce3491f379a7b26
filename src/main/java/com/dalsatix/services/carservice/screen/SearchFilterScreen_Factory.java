/*
 * Builds SearchFilterScreen objects by resolving a CarContext, a CarSearchState and a SearchLoader
 * and passing them to the constructor, with no field injection afterwards. SearchScreen receives
 * this type only as a provider, so building a SearchScreen does not build a filter screen.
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
    "rawtypes"
})
public final class SearchFilterScreen_Factory implements Factory<SearchFilterScreen> {
  public final Provider<CarContext> carContextProvider;

  public final Provider<CarSearchState> carSearchStateProvider;

  public final Provider<SearchLoader> searchLoaderProvider;

  public SearchFilterScreen_Factory(Provider<CarContext> carContextProvider,
      Provider<CarSearchState> carSearchStateProvider,
      Provider<SearchLoader> searchLoaderProvider) {
    this.carContextProvider = carContextProvider;
    this.carSearchStateProvider = carSearchStateProvider;
    this.searchLoaderProvider = searchLoaderProvider;
  }

  @Override
  public SearchFilterScreen get() {
    // Whether this CarSearchState object is shared with other screens depends on the scope of its
    // binding, not on this factory.
    return newInstance(carContextProvider.get(), carSearchStateProvider.get(), searchLoaderProvider.get());
  }

  public static SearchFilterScreen_Factory create(Provider<CarContext> carContextProvider,
      Provider<CarSearchState> carSearchStateProvider,
      Provider<SearchLoader> searchLoaderProvider) {
    return new SearchFilterScreen_Factory(carContextProvider, carSearchStateProvider, searchLoaderProvider);
  }

  public static SearchFilterScreen newInstance(CarContext carContext,
      CarSearchState carSearchState, SearchLoader searchLoader) {
    return new SearchFilterScreen(carContext, carSearchState, searchLoader);
  }
}
