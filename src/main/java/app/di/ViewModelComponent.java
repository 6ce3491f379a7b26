/*
 * View-model-level dependency container: it keeps the AppComponent and a view-model store. It
 * builds 46 ProviderFactory instances, each given the AppComponent, the ScopedComponent, this
 * component and a trailing 2. Factories 9 to 17 are wrapped with Providers.provider into
 * LazyProvider fields, factory 8 goes into a StyleLoader, and the rest are held raw.
 * createViewModelSource builds an ElevationLookupController straight from AppComponent objects.
 */
package app.di;

import androidx.lifecycle.z0_2;

import app.commands.ViewModelSource;
import app.data.LocationsDao;
import app.generated.ComponentProvider;
import app.inject.LazyProvider;
import app.inject.Providers;
import app.inject.StyleLoader;
import app.lookup.ElevationLookupController;
import app.util3.NetworkMonitor;

public final class ViewModelComponent implements ViewModelSource, ComponentProvider {
   public final AppComponent appComponent;
   /**
    * Stored from the constructor argument; the ScopedComponent argument, by contrast, is only
    * passed on to the factories.
    */
   public final z0_2 viewModelStore;
   /**
    * ProviderFactory-typed fields hold the factory itself; LazyProvider fields hold it wrapped by
    * Providers.provider.
    */
   public final ProviderFactory routeState;
   public final ProviderFactory trackState;
   public final ProviderFactory mapState;
   public final ProviderFactory photoState;
   public final ProviderFactory tileState;
   public final ProviderFactory layerState;
   public final ProviderFactory cacheState;
   public final LazyProvider loaderState;
   public final LazyProvider syncState;
   public final LazyProvider parserState;
   /**
    * Starts empty; factory 8, wrapped by Providers.provider, is registered into it in the
    * constructor.
    */
   public final StyleLoader styleLoader;
   public final LazyProvider exportState;
   public final LazyProvider importState;
   public final LazyProvider uploadState;
   public final LazyProvider downloadState;
   public final LazyProvider planState;
   public final LazyProvider recordState;
   public final ProviderFactory overlayState;
   public final ProviderFactory cropState;
   public final ProviderFactory markerState;
   public final ProviderFactory zoomState;
   public final ProviderFactory pathState;
   public final ProviderFactory gridState;
   public final ProviderFactory legendState;
   public final ProviderFactory statusState;
   public final ProviderFactory pinState;
   public final ProviderFactory shareState;
   public final ProviderFactory alertState;
   public final ProviderFactory tagState;
   public final ProviderFactory filterState;
   public final ProviderFactory sortState;
   public final ProviderFactory scanState;
   public final ProviderFactory marqueeState;
   public final ProviderFactory headerState;
   public final ProviderFactory footerState;
   public final ProviderFactory badgeState;
   public final ProviderFactory sheetState;
   public final ProviderFactory menuState;
   public final ProviderFactory drawerState;
   public final ProviderFactory toastState;
   public final ProviderFactory dialogState;
   public final ProviderFactory navState;
   public final ProviderFactory tabState;
   public final ProviderFactory pagerState;
   public final ProviderFactory cardState;
   public final ProviderFactory chipState;

   public ViewModelComponent(AppComponent appComponent, ScopedComponent scopedComponent, z0_2 viewModelStore) {
      this.appComponent = appComponent;
      this.viewModelStore = viewModelStore;
      // The first integer runs from 0 to 45 with each value used once, but not in field order.
      this.routeState = new ProviderFactory(appComponent, scopedComponent, this, 0, 2);
      this.trackState = new ProviderFactory(appComponent, scopedComponent, this, 1, 2);
      this.mapState = new ProviderFactory(appComponent, scopedComponent, this, 2, 2);
      this.photoState = new ProviderFactory(appComponent, scopedComponent, this, 3, 2);
      this.tileState = new ProviderFactory(appComponent, scopedComponent, this, 4, 2);
      this.layerState = new ProviderFactory(appComponent, scopedComponent, this, 5, 2);
      this.cacheState = new ProviderFactory(appComponent, scopedComponent, this, 6, 2);
      this.loaderState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 9, 2));
      this.parserState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 11, 2));
      // syncState takes 10 and parserState 11, although parserState is assigned first.
      this.syncState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 10, 2));
      this.styleLoader = new StyleLoader();
      this.exportState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 12, 2));
      this.importState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 13, 2));
      this.uploadState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 14, 2));
      this.downloadState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 15, 2));
      this.planState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 16, 2));
      this.recordState = Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 17, 2));
      StyleLoader.register(this.styleLoader, Providers.provider(new ProviderFactory(appComponent, scopedComponent, this, 8, 2)));
      // overlayState takes 7, the slot between cacheState's 6 and the registered factory 8.
      this.overlayState = new ProviderFactory(appComponent, scopedComponent, this, 7, 2);
      // markerState takes 18 and cropState 19, the reverse of their field declaration order.
      this.markerState = new ProviderFactory(appComponent, scopedComponent, this, 18, 2);
      this.cropState = new ProviderFactory(appComponent, scopedComponent, this, 19, 2);
      this.zoomState = new ProviderFactory(appComponent, scopedComponent, this, 20, 2);
      this.pathState = new ProviderFactory(appComponent, scopedComponent, this, 21, 2);
      this.gridState = new ProviderFactory(appComponent, scopedComponent, this, 22, 2);
      this.legendState = new ProviderFactory(appComponent, scopedComponent, this, 23, 2);
      this.statusState = new ProviderFactory(appComponent, scopedComponent, this, 24, 2);
      this.pinState = new ProviderFactory(appComponent, scopedComponent, this, 25, 2);
      this.shareState = new ProviderFactory(appComponent, scopedComponent, this, 26, 2);
      this.alertState = new ProviderFactory(appComponent, scopedComponent, this, 27, 2);
      this.tagState = new ProviderFactory(appComponent, scopedComponent, this, 28, 2);
      this.filterState = new ProviderFactory(appComponent, scopedComponent, this, 29, 2);
      this.sortState = new ProviderFactory(appComponent, scopedComponent, this, 30, 2);
      this.scanState = new ProviderFactory(appComponent, scopedComponent, this, 31, 2);
      this.marqueeState = new ProviderFactory(appComponent, scopedComponent, this, 32, 2);
      this.headerState = new ProviderFactory(appComponent, scopedComponent, this, 33, 2);
      this.footerState = new ProviderFactory(appComponent, scopedComponent, this, 34, 2);
      this.badgeState = new ProviderFactory(appComponent, scopedComponent, this, 35, 2);
      this.sheetState = new ProviderFactory(appComponent, scopedComponent, this, 36, 2);
      this.drawerState = new ProviderFactory(appComponent, scopedComponent, this, 38, 2);
      this.toastState = new ProviderFactory(appComponent, scopedComponent, this, 39, 2);
      this.dialogState = new ProviderFactory(appComponent, scopedComponent, this, 40, 2);
      // menuState takes 37 and is assigned after dialogState's 40.
      this.menuState = new ProviderFactory(appComponent, scopedComponent, this, 37, 2);
      this.navState = new ProviderFactory(appComponent, scopedComponent, this, 41, 2);
      this.tabState = new ProviderFactory(appComponent, scopedComponent, this, 42, 2);
      this.pagerState = new ProviderFactory(appComponent, scopedComponent, this, 43, 2);
      this.cardState = new ProviderFactory(appComponent, scopedComponent, this, 44, 2);
      this.chipState = new ProviderFactory(appComponent, scopedComponent, this, 45, 2);
   }

   /**
    * Returns a new ElevationLookupController on every call, built from the AppComponent's DAO,
    * network monitor and location manager, the same construction as
    * ActivityComponent.createTrackRecorder.
    */
   public final ElevationLookupController createViewModelSource() {
      AppComponent appComponent = this.appComponent;
      LocationsDao locationsDao = (LocationsDao)appComponent.locationsDao.get();
      NetworkMonitor networkMonitor = (NetworkMonitor)appComponent.networkMonitor.get();
      return new ElevationLookupController(locationsDao, networkMonitor, appComponent.getLocationManager());
   }
}
