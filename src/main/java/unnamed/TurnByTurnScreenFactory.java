/*
 * Builds a TurnByTurnScreen on each create call from the caller's track id, link URI and start
 * point plus dependencies drawn from the component's app, module and activity graphs. Most
 * dependencies come from provider get calls, but the notification provider and the search loader
 * are constructed fresh on every call. The screen is made through
 * TurnByTurnScreen_Factory.newInstance and then has three more members injected before it is
 * returned, so callers only receive a fully injected screen.
 */
package unnamed;

import android.net.Uri;

import androidx.car.app.CarContext;

import com.mapbox.geojson.Point;
import com.dalsatix.activities.GaiaLinkResolver;
import com.dalsatix.activities.QuerySearchLoader;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.dataproviders.RouteDataProvider;
import com.dalsatix.mapbox.dataproviders.TurnByTurnRouteDataProvider;
import com.dalsatix.routing.TurnByTurnNotificationProvider;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.routing.TurnByTurnRoutingController;
import com.dalsatix.services.carservice.MapActions;
import com.dalsatix.services.carservice.MapboxSurfaceListener;
import com.dalsatix.services.carservice.screen.MapScreen_MembersInjector;
import com.dalsatix.services.carservice.screen.TurnByTurnScreen;
import com.dalsatix.services.carservice.screen.TurnByTurnScreen_Factory;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlinx.coroutines.CoroutineScope;

public final class TurnByTurnScreenFactory implements TurnByTurnScreen.Factory {
   public final CarServiceProvider component;

   public TurnByTurnScreenFactory(CarServiceProvider component) {
      this.component = component;
   }

   @Override
   public final TurnByTurnScreen create(Long trackId, Uri linkURI, Point sourcePoint) {
      // Each provider result is cast to the expected type, so a binding that yields another type
      // fails here with ClassCastException.
      CarContext carContext = (CarContext) this.component.moduleComponent.carContextProvider.get();
      AnalyticsController analyticsController = (AnalyticsController) this.component.appComponent.analyticsControllerProvider.get();
      CustomGpsProvider gpsProvider = (CustomGpsProvider) this.component.appComponent.customGpsProvider.get();
      MapboxSurfaceListener mapboxSurfaceListener = (MapboxSurfaceListener) this.component.moduleComponent.mapboxSurfaceListenerProvider.get();
      LocationsProviderUtils locationProviderUtils = (LocationsProviderUtils) this.component.appComponent.locationsProviderUtilsProvider.get();
      TurnByTurnRoutingController turnByTurnRoutingController = (TurnByTurnRoutingController) this.component.appComponent.turnByTurnRoutingControllerProvider.get();
      // A new notification provider is built on every call from the application context module's
      // context.
      TurnByTurnNotificationProvider turnByTurnNotificationProvider = new TurnByTurnNotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.activityComponent.singletonComponent.applicationContextModule));
      // The turn-by-turn route data comes from dataProvidersObjectCacheProvider and the
      // RouteDataProvider from mapApplicationProviderAlt; swapping them would fail at the cast.
      TurnByTurnRouteDataProvider turnByTurnRouteDataProvider = (TurnByTurnRouteDataProvider) this.component.moduleComponent.dataProvidersObjectCacheProvider.get();
      RouteDataProvider routeDataProvider = (RouteDataProvider) this.component.moduleComponent.mapApplicationProviderAlt.get();
      SettingsController settingsController = (SettingsController) this.component.appComponent.settingsControllerProvider.get();
      SettingsKeys settingsKeys = (SettingsKeys) this.component.appComponent.settingsKeysProvider.get();
      // A fresh search loader is created each call, wired to binding107's repository and to the
      // main and IO dispatchers.
      QuerySearchLoader querySearchLoader = new QuerySearchLoader((SearchRepository) this.component.moduleComponent.singletonComponent.binding107.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
      TrackDirectionDownloader trackDirectionDownloader = (TrackDirectionDownloader) this.component.appComponent.binding62.get();
      GaiaLinkResolver gaiaLinkResolver = (GaiaLinkResolver) this.component.appComponent.binding102.get();
      HttpUtils httpUtils = (HttpUtils) this.component.appComponent.httpUtilsProvider.get();
      CoroutineScope mainCoroutineScope = (CoroutineScope) this.component.appComponent.coroutineScopeProvider.get();
      // newInstance takes its arguments by position, so this order must match its parameter list;
      // mainScreenProvider is passed as a provider and carAppSession as is.
      TurnByTurnScreen turnByTurnScreen = TurnByTurnScreen_Factory.newInstance(trackId, linkURI, sourcePoint, carContext, analyticsController, gpsProvider, mapboxSurfaceListener, locationProviderUtils, turnByTurnRoutingController, turnByTurnNotificationProvider, turnByTurnRouteDataProvider, routeDataProvider, settingsController, settingsKeys, querySearchLoader, trackDirectionDownloader, gaiaLinkResolver, httpUtils, this.component.moduleComponent.mainScreenProvider, this.component.moduleComponent.carAppSession, mainCoroutineScope);
      // Member injection runs after construction, so the constructor cannot rely on these three
      // members; this analytics controller comes from singletonComponent, not appComponent.
      MapScreen_MembersInjector.injectAnalyticsController(turnByTurnScreen, (AnalyticsController) this.component.moduleComponent.singletonComponent.analyticsControllerProvider.get());
      // The provider object itself is passed here, rather than a value from get.
      MapScreen_MembersInjector.injectSettingScreenProvider(turnByTurnScreen, this.component.moduleComponent.httpUtilsProvider);
      MapScreen_MembersInjector.injectMapActions(turnByTurnScreen, (MapActions) this.component.moduleComponent.scopedBindingProvider.get());
      return turnByTurnScreen;
   }
}
