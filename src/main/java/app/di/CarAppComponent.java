/*
 * Car-service dependency container: it keeps the AppComponent, the car session, the car directions
 * session and the car app service. It builds screen providers as ProviderFactory instances that
 * share the AppComponent, a MapServicesImpl and this component. Some factories are wrapped with
 * Providers.provider, some are kept raw, and two feed StyleLoader registries.
 * DirectionsTaskFactory reads several of these fields to assemble a turn-by-turn screen.
 */
package app.di;

import com.dalsatix.services.carservice.GaiaCarAppService;

import app.car.CarAppSession;
import app.inject.LazyProvider;
import app.inject.Providers;
import app.inject.Singletons;
import app.inject.StyleLoader;
import app.session.CarSession;

public final class CarAppComponent extends CarServiceComponent {
   public final AppComponent appComponent;
   public final CarSession carSession;
   public final CarAppSession carDirections;
   public final GaiaCarAppService carService;
   public final LazyProvider routeScreen;
   public final LazyProvider trackScreen;
   public final LazyProvider mapScreen;
   public final LazyProvider tripScreen;
   public final LazyProvider alertScreen;
   public final LazyProvider settingsScreen;
   public final LazyProvider listScreen;
   public final LazyProvider detailScreen;
   public final LazyProvider searchScreen;
   public final LazyProvider pinScreen;
   /**
    * menuScreen and legendScreen start as empty StyleLoaders and receive their factories through
    * StyleLoader.register later in the constructor.
    */
   public final StyleLoader menuScreen;
   public final ProviderFactory saveScreen;
   public final ProviderFactory exportScreen;
   public final LazyProvider hazardScreen;
   public final LazyProvider routeListScreen;
   public final ProviderFactory trackListScreen;
   public final ProviderFactory recordScreen;
   public final ProviderFactory statusScreen;
   public final ProviderFactory helpScreen;
   public final ProviderFactory aboutScreen;
   public final StyleLoader legendScreen;
   public final LazyProvider previewScreen;
   public final ProviderFactory resultScreen;
   public final LazyProvider planScreen;
   public final LazyProvider cropScreen;
   public final ProviderFactory tabScreen;

   /**
    * mapServices is not kept in a field; it only reaches the factories built here. The trailing
    * integer is 0 for every factory in this class, and the first integer runs from 0 to 25 with
    * each value used once.
    */
   public CarAppComponent(AppComponent appComponent, MapServicesImpl mapServices, CarSession carSession, CarAppSession carDirections, GaiaCarAppService carService) {
      this.appComponent = appComponent;
      this.carSession = carSession;
      this.carDirections = carDirections;
      this.carService = carService;
      // Fields typed LazyProvider wrap their factory with Providers.provider; fields typed
      // ProviderFactory hold the factory itself.
      this.routeScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 1, 0));
      this.trackScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 2, 0));
      this.mapScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 3, 0));
      this.tripScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 4, 0));
      this.alertScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 5, 0));
      this.settingsScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 6, 0));
      this.listScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 7, 0));
      this.detailScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 8, 0));
      // searchScreen takes integer 0; DirectionsTaskFactory reads its value as a CarMapScreen, and
      // routeScreen's value as a CarContext.
      this.searchScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 0, 0));
      this.pinScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 14, 0));
      this.menuScreen = new StyleLoader();
      this.saveScreen = new ProviderFactory(appComponent, mapServices, this, 13, 0);
      this.exportScreen = new ProviderFactory(appComponent, mapServices, this, 12, 0);
      this.hazardScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 17, 0));
      this.routeListScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 18, 0));
      this.trackListScreen = new ProviderFactory(appComponent, mapServices, this, 16, 0);
      this.recordScreen = new ProviderFactory(appComponent, mapServices, this, 19, 0);
      this.statusScreen = new ProviderFactory(appComponent, mapServices, this, 15, 0);
      this.helpScreen = new ProviderFactory(appComponent, mapServices, this, 20, 0);
      this.aboutScreen = new ProviderFactory(appComponent, mapServices, this, 21, 0);
      this.legendScreen = new StyleLoader();
      this.previewScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 22, 0));
      // legendScreen is registered with a plain factory, while menuScreen below gets one wrapped
      // in Singletons.lazy.
      StyleLoader.register(this.legendScreen, new ProviderFactory(appComponent, mapServices, this, 11, 0));
      this.resultScreen = new ProviderFactory(appComponent, mapServices, this, 10, 0);
      StyleLoader.register(this.menuScreen, Singletons.lazy(new ProviderFactory(appComponent, mapServices, this, 9, 0)));
      this.planScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 23, 0));
      this.cropScreen = Providers.provider(new ProviderFactory(appComponent, mapServices, this, 24, 0));
      this.tabScreen = new ProviderFactory(appComponent, mapServices, this, 25, 0);
   }
}
