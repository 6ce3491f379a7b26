package app.di;

import androidx.car.app.CarContext;

import com.dalsatix.MapContext;
import com.dalsatix.mapbox.dataproviders.CarMapWaypointDataProviderMapInteractionHandler;
import com.dalsatix.maps.MapStyleApplier;
import com.dalsatix.services.carservice.CarSearchState;
import com.dalsatix.services.carservice.GaiaCarAppService;
import com.dalsatix.services.di.GaiaCarAppServiceModule;

import app.auto.MenuScreen;
import app.cache.ActiveTrackDataProvider;
import app.cache.MyLocationDataProvider;
import app.cache.RoutesProvider;
import app.cache.TrackDataProvider;
import app.cache.TurnByTurnRouteDataProvider;
import app.cache.WaypointDataProvider;
import app.car.CarAppSession;
import app.car.CarMapScreen;
import app.car.CarTrackRecordingHelper;
import app.car.TrackSearchViewModel;
import app.car.TrackSyncLoader;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Car-session component; it holds screen providers built from the app component and
 * MapServicesImpl.
 */
public final class CarAppComponent implements GaiaCarAppService.GaiaCarAppEntryPoint, dagger.hilt.internal.GeneratedComponent {
   public final AppComponent appComponent;
   public final GaiaCarAppServiceModule gaiaCarAppServiceModule;
   public final CarAppSession carAppSession;
   public final GaiaCarAppService service;
   public final Provider<CarContext> carContextProvider;
   public final Provider<MapStyleApplier> mapStyleApplierProvider;
   public final Provider<MyLocationDataProvider> myLocationDataProviderProvider;
   public final Provider<WaypointDataProvider> waypointDataProviderProvider;
   public final Provider<RoutesProvider> routesProviderProvider;
   public final Provider<TrackDataProvider> trackDataProviderProvider;
   public final Provider<TurnByTurnRouteDataProvider> turnByTurnRouteDataProviderProvider;
   public final Provider<ActiveTrackDataProvider> activeTrackDataProviderProvider;
   public final Provider<CarMapScreen> carMapScreenProvider;
   public final Provider<TrackSyncLoader> trackSyncLoaderProvider;
   public final DelegateFactory<DirectionsTaskFactory> directionsTaskFactoryProvider;
   public final ProviderFactory routeSearchScreenProvider;
   public final ProviderFactory routeListScreenProvider;
   public final Provider<CarSearchState> carSearchStateProvider;
   public final Provider<TrackSearchViewModel> trackSearchViewModelProvider;
   public final ProviderFactory filterScreenProvider;
   public final ProviderFactory sortScreenProvider;
   public final ProviderFactory searchScreenProvider;
   public final ProviderFactory phoneRoutesPromptScreenProvider;
   public final ProviderFactory settingsScreenProvider;
   public final DelegateFactory<MenuScreen> menuScreenProvider;
   public final Provider<CarTrackRecordingHelper> carTrackRecordingHelperProvider;
   public final ProviderFactory mainScreenProvider;
   public final Provider<MapContext> mapContextProvider;
   public final Provider<CarMapWaypointDataProviderMapInteractionHandler> mapInteractionHandlerProvider;
   public final ProviderFactory waypointClusterProvider;

   /**
    * mapServices is only handed to the providers and is not stored. Ids 0 to 25 each appear once,
    * with the fourth argument 0. carMapScreenProvider has id 0, and the order of assignment does not
    * follow the ids.
    */
   public CarAppComponent(AppComponent appComponent, MapServicesImpl mapServices, GaiaCarAppServiceModule gaiaCarAppServiceModule, CarAppSession carAppSession, GaiaCarAppService service) {
      this.appComponent = appComponent;
      this.gaiaCarAppServiceModule = gaiaCarAppServiceModule;
      this.carAppSession = carAppSession;
      this.service = service;
      this.carContextProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 1, 0));
      this.mapStyleApplierProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 2, 0));
      this.myLocationDataProviderProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 3, 0));
      this.waypointDataProviderProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 4, 0));
      this.routesProviderProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 5, 0));
      this.trackDataProviderProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 6, 0));
      this.turnByTurnRouteDataProviderProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 7, 0));
      this.activeTrackDataProviderProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 8, 0));
      this.carMapScreenProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 0, 0));
      this.trackSyncLoaderProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 14, 0));
      // directionsTaskFactoryProvider and menuScreenProvider start empty and are filled by the
      // setDelegate calls below. They must be created before those calls.
      this.directionsTaskFactoryProvider = new DelegateFactory<>();
      this.routeSearchScreenProvider = new ProviderFactory(appComponent, mapServices, this, 13, 0);
      this.routeListScreenProvider = new ProviderFactory(appComponent, mapServices, this, 12, 0);
      this.carSearchStateProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 17, 0));
      this.trackSearchViewModelProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 18, 0));
      this.filterScreenProvider = new ProviderFactory(appComponent, mapServices, this, 16, 0);
      this.sortScreenProvider = new ProviderFactory(appComponent, mapServices, this, 19, 0);
      this.searchScreenProvider = new ProviderFactory(appComponent, mapServices, this, 15, 0);
      this.phoneRoutesPromptScreenProvider = new ProviderFactory(appComponent, mapServices, this, 20, 0);
      this.settingsScreenProvider = new ProviderFactory(appComponent, mapServices, this, 21, 0);
      this.menuScreenProvider = new DelegateFactory<>();
      this.carTrackRecordingHelperProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 22, 0));
      // Id 11 is reachable only through menuScreenProvider, and it is registered unwrapped.
      DelegateFactory.setDelegate(this.menuScreenProvider, (Provider) new ProviderFactory(appComponent, mapServices, this, 11, 0));
      this.mainScreenProvider = new ProviderFactory(appComponent, mapServices, this, 10, 0);
      // Id 9 is reachable only through directionsTaskFactoryProvider, and it is wrapped by
      // SingleCheck before it is registered.
      DelegateFactory.setDelegate(this.directionsTaskFactoryProvider, (Provider) SingleCheck.provider(new ProviderFactory(appComponent, mapServices, this, 9, 0)));
      this.mapContextProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 23, 0));
      this.mapInteractionHandlerProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, mapServices, this, 24, 0));
      this.waypointClusterProvider = new ProviderFactory(appComponent, mapServices, this, 25, 0);
   }
}
