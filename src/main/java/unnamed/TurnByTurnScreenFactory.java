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
import com.dalsatix.routing.TurnByTurnRoutingController;
import com.dalsatix.services.carservice.MapboxSurfaceListener;
import com.dalsatix.services.carservice.screen.MapScreen_MembersInjector;
import com.dalsatix.services.carservice.screen.TurnByTurnScreen;
import com.dalsatix.services.carservice.screen.TurnByTurnScreen_Factory;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.HttpUtils;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import kotlinx.coroutines.CoroutineScope;

/**
 * Assisted factory: trackId, linkURI and sourcePoint come from the caller. Every other dependency
 * is resolved from the component graph on each create call.
 */
public final class TurnByTurnScreenFactory implements TurnByTurnScreen.Factory {
   public final CarServiceProvider component;

   public TurnByTurnScreenFactory(CarServiceProvider component) {
      this.component = component;
   }

   @Override
   public final TurnByTurnScreen create(Long trackId, Uri linkURI, Point sourcePoint) {
      // Each get() follows the binding's scope: scoped bindings return a shared instance, unscoped
      // ones a fresh instance.
      CarContext carContext = this.component.moduleComponent.carContextProvider.get();
      AnalyticsController analyticsController = this.component.appComponent.analyticsController.get();
      CustomGpsProvider gpsProvider = this.component.appComponent.gpsProvider.get();
      MapboxSurfaceListener mapboxSurfaceListener = this.component.moduleComponent.mapboxSurfaceListenerProvider.get();
      LocationsProviderUtils locationProviderUtils = this.component.appComponent.locationsProviderUtils.get();
      TurnByTurnRoutingController turnByTurnRoutingController = this.component.appComponent.turnByTurnRoutingController.get();
      // Built directly instead of taken from a provider, so every screen gets its own notification
      // provider bound to the application context.
      TurnByTurnNotificationProvider turnByTurnNotificationProvider = new TurnByTurnNotificationProvider(ApplicationContextModule_ProvideContextFactory.provideContext(this.component.activityComponent.applicationComponent.applicationContextModule));
      TurnByTurnRouteDataProvider turnByTurnRouteDataProvider = this.component.moduleComponent.dataProvidersObjectCacheProvider.get();
      RouteDataProvider routeDataProvider = this.component.moduleComponent.mapApplicationProviderAlt.get();
      SettingsController settingsController = this.component.appComponent.settingsController.get();
      SettingsKeys settingsKeys = this.component.appComponent.settingsKeys.get();
      // Likewise, each screen gets a new loader, wired to the main and IO dispatchers.
      QuerySearchLoader querySearchLoader = new QuerySearchLoader(this.component.moduleComponent.applicationComponent.searchRepository.get(), CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(), CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
      TrackDirectionDownloader trackDirectionDownloader = this.component.appComponent.trackDirectionDownloader.get();
      GaiaLinkResolver gaiaLinkResolver = this.component.appComponent.linkResolver.get();
      HttpUtils httpUtils = this.component.appComponent.httpUtils.get();
      CoroutineScope mainCoroutineScope = this.component.appComponent.mainCoroutineScope.get();
      // Arguments must follow newInstance's parameter order. mainScreenProvider and carAppSession
      // are passed as stored, without calling get().
      TurnByTurnScreen turnByTurnScreen = TurnByTurnScreen_Factory.newInstance(trackId, linkURI, sourcePoint, carContext, analyticsController, gpsProvider, mapboxSurfaceListener, locationProviderUtils, turnByTurnRoutingController, turnByTurnNotificationProvider, turnByTurnRouteDataProvider, routeDataProvider, settingsController, settingsKeys, querySearchLoader, trackDirectionDownloader, gaiaLinkResolver, httpUtils, this.component.moduleComponent.mainScreenProvider, this.component.moduleComponent.carAppSession, mainCoroutineScope);
      // Member injection runs after construction, so these members are still unset while the
      // constructor runs.
      MapScreen_MembersInjector.injectAnalyticsController(turnByTurnScreen, this.component.moduleComponent.applicationComponent.analyticsController.get());
      MapScreen_MembersInjector.injectSettingScreenProvider(turnByTurnScreen, this.component.moduleComponent.settingsScreenProviderProvider);
      MapScreen_MembersInjector.injectMapActions(turnByTurnScreen, this.component.moduleComponent.mapActionsProvider.get());
      return turnByTurnScreen;
   }
}
