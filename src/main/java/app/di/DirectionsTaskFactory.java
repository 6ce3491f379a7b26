package app.di;

import android.net.Uri;

import androidx.car.app.CarContext;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import com.google.firebase.messaging.q_2;
import com.mapbox.geojson.Point;
import com.dalsatix.directions.TrackDirectionDownloader;

import app.auto.TurnByTurnScreen;
import app.cache.RoutesProvider;
import app.cache.TurnByTurnRouteDataProvider;
import app.car.CarAppSession;
import app.car.CarMapScreen;
import app.car.CarTrackRecordingHelper;
import com.dalsatix.gps.CustomGpsProvider;
import kotlinx.coroutines.CoroutineScope;
import app.data.LocationsDao;
import app.maneuver.TurnByTurnController;
import app.maneuver.TurnByTurnNotifier;
import com.dalsatix.search.repositories.SearchRepository;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import com.dalsatix.activities.GaiaLinkResolver;
import app.util3.NetworkMonitor;
import com.dalsatix.analytics.AnalyticsController;
import routing.JacksonConfig;

/**
 * Builds car turn-by-turn screens from one ProviderFactory.
 */
public final class DirectionsTaskFactory {
   public final ProviderFactory component;

   public DirectionsTaskFactory(ProviderFactory component) {
      this.component = component;
   }

   /**
    * sourceScope must be a CarAppComponent and sourceComponent a MapServicesImpl, or the casts
    * throw ClassCastException. Each CarAppComponent field yields the binding of its id, so
    * remapping those ids breaks these casts. The arguments must keep TurnByTurnScreen's
    * constructor order.
    */
   public final TurnByTurnScreen createTrackDirectionTask(Long trackId, Uri uri, Point point) {
      ProviderFactory factory = this.component;
      CarAppComponent carComponent = (CarAppComponent)factory.sourceScope;
      CarContext carContext = (CarContext)carComponent.carContextProvider.get();
      AppComponent appComponent = factory.component;
      AnalyticsController analyticsController = appComponent.analyticsControllerProvider.get();
      CustomGpsProvider gpsProvider = appComponent.customGpsProviderProvider.get();
      CarMapScreen carMapScreen = (CarMapScreen)carComponent.carMapScreenProvider.get();
      LocationsDao locationsDao = (LocationsDao)appComponent.locationsDao.get();
      TurnByTurnController turnByTurnController = (TurnByTurnController)appComponent.turnByTurnController.get();
      MapServicesImpl mapServices = (MapServicesImpl)factory.sourceComponent;
      // A new notifier is made for each screen, from the MapServicesImpl's application context.
      TurnByTurnNotifier notifier = new TurnByTurnNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(mapServices.appComponent.applicationContextModule));
      TurnByTurnRouteDataProvider routeDataProvider = (TurnByTurnRouteDataProvider)carComponent.turnByTurnRouteDataProviderProvider.get();
      RoutesProvider routesProvider = (RoutesProvider)carComponent.routesProviderProvider.get();
      SettingsStore settings = appComponent.settingsStoreProvider.get();
      PreferenceKeys preferenceKeys = appComponent.preferenceKeysProvider.get();
      q_2 searchResultHelper = new q_2((SearchRepository)carComponent.appComponent.searchResultConverter.get(), JacksonConfig.defaultDispatcher(), JacksonConfig.ioDispatcher());
      TrackDirectionDownloader downloader = (TrackDirectionDownloader)appComponent.trackDirectionDownloader.get();
      GaiaLinkResolver linkResolver = (GaiaLinkResolver)appComponent.linkResolver.get();
      NetworkMonitor networkMonitor = (NetworkMonitor)appComponent.networkMonitor.get();
      // mainScreenProvider is passed as a factory and is not resolved here.
      ProviderFactory resultScreen = carComponent.mainScreenProvider;
      CarAppSession carDirections = carComponent.carAppSession;
      CoroutineScope appScope = (CoroutineScope)appComponent.appScope.get();
      TurnByTurnScreen screen = new TurnByTurnScreen(trackId, uri, point, carContext, analyticsController, gpsProvider, carMapScreen, locationsDao, turnByTurnController, notifier, routeDataProvider, routesProvider, settings, preferenceKeys, searchResultHelper, downloader, linkResolver, networkMonitor, resultScreen, carDirections, appScope);
      // mainScreen and trackRecordingHelper are set only after construction, so the screen's
      // constructor cannot use them.
      screen.mainScreen = carComponent.settingsScreenProvider;
      screen.trackRecordingHelper = (CarTrackRecordingHelper)carComponent.carTrackRecordingHelperProvider.get();
      return screen;
   }
}
