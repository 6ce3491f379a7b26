/*
 * Builds a TurnByTurnScreen for a track id, URI and point. It pulls car-level objects from a
 * CarAppComponent and app-level ones from the AppComponent, both reached through the held
 * ProviderFactory. Each call assembles a new screen, along with a new notifier and search helper.
 */
package app.di;

import android.net.Uri;

import androidx.car.app.CarContext;

import com.google.firebase.messaging.q_2;
import com.mapbox.geojson.Point;
import com.dalsatix.directions.TrackDirectionDownloader;

import app.auto.TurnByTurnScreen;
import app.cache.RoutesProvider;
import app.cache.TurnByTurnRouteDataProvider;
import app.car.CarAppSession;
import app.car.CarMapScreen;
import app.car.CarTrackRecordingHelper;
import app.compass.CustomGpsProvider;
import app.coroutines.CoroutineScope;
import app.data.LocationsDao;
import app.maneuver.TurnByTurnController;
import app.maneuver.TurnByTurnNotifier;
import search.convert.SearchResultConverter;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.ui2.UriRouter;
import app.util3.NetworkMonitor;
import platform.AnalyticsController;
import routing.JacksonConfig;

public final class DirectionsTaskFactory {
   public final ProviderFactory component;

   public DirectionsTaskFactory(ProviderFactory component) {
      this.component = component;
   }

   public final TurnByTurnScreen createTrackDirectionTask(Long trackId, Uri uri, Point point) {
      ProviderFactory factory = this.component;
      // The factory's sourceScope must be a CarAppComponent and its sourceComponent a
      // MapServicesImpl, or the casts throw ClassCastException.
      CarAppComponent carComponent = (CarAppComponent)factory.sourceScope;
      CarContext carContext = (CarContext)carComponent.routeScreen.get();
      AppComponent appComponent = factory.component;
      AnalyticsController analyticsController = (AnalyticsController)appComponent.analyticsController.get();
      CustomGpsProvider gpsProvider = (CustomGpsProvider)appComponent.gpsProvider.get();
      CarMapScreen carMapScreen = (CarMapScreen)carComponent.searchScreen.get();
      LocationsDao locationsDao = (LocationsDao)appComponent.locationsDao.get();
      TurnByTurnController turnByTurnController = (TurnByTurnController)appComponent.turnByTurnController.get();
      MapServicesImpl mapServices = (MapServicesImpl)factory.sourceComponent;
      // The notifier is built from the context held by the MapServicesImpl's component.
      TurnByTurnNotifier notifier = new TurnByTurnNotifier(mapServices.component.contextHolder.context);
      TurnByTurnRouteDataProvider routeDataProvider = (TurnByTurnRouteDataProvider)carComponent.listScreen.get();
      RoutesProvider routesProvider = (RoutesProvider)carComponent.alertScreen.get();
      SettingsStore settings = (SettingsStore)appComponent.settings.get();
      PreferenceKeys preferenceKeys = (PreferenceKeys)appComponent.preferenceKeys.get();
      // Built from the app's search result converter plus the default and IO dispatchers.
      q_2 searchResultHelper = new q_2((SearchResultConverter)carComponent.appComponent.searchResultConverter.get(), JacksonConfig.defaultDispatcher(), JacksonConfig.ioDispatcher());
      TrackDirectionDownloader downloader = (TrackDirectionDownloader)appComponent.trackDirectionDownloader.get();
      UriRouter uriRouter = (UriRouter)appComponent.uriRouter.get();
      NetworkMonitor networkMonitor = (NetworkMonitor)appComponent.networkMonitor.get();
      // resultScreen is passed as the ProviderFactory itself, without calling get().
      ProviderFactory resultScreen = carComponent.resultScreen;
      CarAppSession carDirections = carComponent.carDirections;
      CoroutineScope appScope = (CoroutineScope)appComponent.appScope.get();
      TurnByTurnScreen screen = new TurnByTurnScreen(trackId, uri, point, carContext, analyticsController, gpsProvider, carMapScreen, locationsDao, turnByTurnController, notifier, routeDataProvider, routesProvider, settings, preferenceKeys, searchResultHelper, downloader, uriRouter, networkMonitor, resultScreen, carDirections, appScope);
      // mainScreen and trackRecordingHelper are set after construction, so the screen's
      // constructor cannot see them.
      screen.mainScreen = carComponent.aboutScreen;
      screen.trackRecordingHelper = (CarTrackRecordingHelper)carComponent.previewScreen.get();
      return screen;
   }
}
