/*
 * Creates SearchScreen objects in two steps. The constructor receives the filter and sort screen
 * providers unresolved, together with a resolved turn-by-turn factory, search loader, GPS provider
 * and car context. SearchScreen_MembersInjector then sets settingsController. Because that field
 * is written only after the constructor returns, the constructor cannot rely on it. The parameter
 * order starts with the screen providers and puts CarContext last, unlike the other screen
 * factories in this package.
 */
package com.dalsatix.services.carservice.screen;

import androidx.car.app.CarContext;

import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.services.carservice.SearchLoader;
import com.dalsatix.settings.SettingsController;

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
public final class SearchScreen_Factory implements Factory<SearchScreen> {
  public final Provider<SearchFilterScreen> searchFilterScreenProvider;

  public final Provider<SearchSortScreen> searchSortScreenProvider;

  public final Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider;

  public final Provider<SearchLoader> searchLoaderProvider;

  // Despite the missing Provider suffix in its name, this field is a Provider; get() turns it into
  // the CustomGpsProvider that is passed to the constructor.
  public final Provider<CustomGpsProvider> customGpsProvider;

  public final Provider<CarContext> carContextProvider;

  public final Provider<SettingsController> settingsControllerProvider;

  public SearchScreen_Factory(Provider<SearchFilterScreen> searchFilterScreenProvider,
      Provider<SearchSortScreen> searchSortScreenProvider,
      Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider,
      Provider<SearchLoader> searchLoaderProvider, Provider<CustomGpsProvider> customGpsProvider,
      Provider<CarContext> carContextProvider,
      Provider<SettingsController> settingsControllerProvider) {
    this.searchFilterScreenProvider = searchFilterScreenProvider;
    this.searchSortScreenProvider = searchSortScreenProvider;
    this.turnByTurnScreenFactoryProvider = turnByTurnScreenFactoryProvider;
    this.searchLoaderProvider = searchLoaderProvider;
    this.customGpsProvider = customGpsProvider;
    this.carContextProvider = carContextProvider;
    this.settingsControllerProvider = settingsControllerProvider;
  }

  @Override
  public SearchScreen get() {
    // The filter and sort screen providers are passed through unresolved, so neither screen is
    // built along with the search screen. The other four values are resolved now, in argument
    // order.
    SearchScreen instance = newInstance(searchFilterScreenProvider, searchSortScreenProvider, turnByTurnScreenFactoryProvider.get(), searchLoaderProvider.get(), customGpsProvider.get(), carContextProvider.get());
    // settingsController is resolved only after the constructor completes. If its provider throws,
    // the new instance is never returned.
    SearchScreen_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
    return instance;
  }

  public static SearchScreen_Factory create(Provider<SearchFilterScreen> searchFilterScreenProvider,
      Provider<SearchSortScreen> searchSortScreenProvider,
      Provider<TurnByTurnScreen.Factory> turnByTurnScreenFactoryProvider,
      Provider<SearchLoader> searchLoaderProvider, Provider<CustomGpsProvider> customGpsProvider,
      Provider<CarContext> carContextProvider,
      Provider<SettingsController> settingsControllerProvider) {
    return new SearchScreen_Factory(searchFilterScreenProvider, searchSortScreenProvider, turnByTurnScreenFactoryProvider, searchLoaderProvider, customGpsProvider, carContextProvider, settingsControllerProvider);
  }

  // This omits settingsController. Callers that use it directly must call
  // SearchScreen_MembersInjector.injectSettingsController afterwards.
  public static SearchScreen newInstance(Provider<SearchFilterScreen> searchFilterScreenProvider,
      Provider<SearchSortScreen> searchSortScreenProvider,
      TurnByTurnScreen.Factory turnByTurnScreenFactory, SearchLoader searchLoader,
      CustomGpsProvider customGpsProvider, CarContext carContext) {
    return new SearchScreen(searchFilterScreenProvider, searchSortScreenProvider, turnByTurnScreenFactory, searchLoader, customGpsProvider, carContext);
  }
}
