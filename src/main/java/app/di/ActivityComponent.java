package app.di;

import android.app.Activity;

import annotation.MapClickHandler;
import annotation.StyleImageManager;
import app.cache.TrackDataProvider;
import app.data.LocationsDao;
import app.elevation.ElevationLookup;
import app.errors.ResourceProvider;
import com.dalsatix.activities.savedLists.FolderSavedListAdapter;
import com.dalsatix.activities.savedLists.FolderSavedListRowFactory;
import app.hilt.fragment.TrackSavedListAdapter;
import app.hilt.fragment.WaypointSavedListAdapter;
import app.jobs.SettingsHolder;
import app.lazy.Lazy;
import com.dalsatix.elevations.MissingElevationLookupController;
import app.sections.MapIcons;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.ui2.MarkerInterface;
import app.cache.WaypointDataProvider;
import app.linedraw.MapInteractionController;
import com.dalsatix.MapContext;
import app.util3.NetworkMonitor;
import com.google.common.collect.ImmutableMap;
import com.dalsatix.MapApplication;
import com.dalsatix.mapviews.behaviors.ElevationJobManager;
import com.dalsatix.mapviews.behaviors.PlanningLineInjector;
import com.dalsatix.mapviews.behaviors.RoutePlanner;
import com.dalsatix.mapviews.behaviors.RoutePlanningAnnotationFactory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;
import com.dalsatix.mapviews.behaviors.ValhallaRouteFetcher;
import com.dalsatix.mapviews.behaviors.ValhallaRouteRequester;
import com.dalsatix.mapviews.overlays.TrackCroppingLine;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import routing.JacksonConfig;

/**
 * Per-activity injection component; it builds its providers from an AppComponent and a
 * ScopedComponent, and the inject methods below fill objects from them.
 */
public final class ActivityComponent implements MarkerInterface, dagger.hilt.internal.GeneratedComponent {
   public final AppComponent appComponent;
   public final ScopedComponent scopedComponent;
   public final Activity activity;
   public final ResourceProvider resourceProvider;
   public final ServiceProvider contextProvider;
   public final ServiceProvider mapStyleProvider;
   public final Provider cacheProvider;
   public final Provider<MapInteractionController> mapInteractionControllerProvider;
   public final Provider trackProvider;
   public final Provider locationProvider;
   public final Provider routeProvider;
   public final Provider elevationProvider;
   public final Provider gpxProvider;
   public final Provider photoProvider;
   public final Provider waypointProvider;
   public final Provider sessionProvider;
   public final Provider analyticsProvider;
   public final Provider syncProvider;
   public final Provider networkProvider;
   public final Provider storageProvider;
   public final Provider imageProvider;
   public final Provider notificationProvider;
   public final Provider planningProvider;
   public final ServiceProvider directionsProvider;
   public final ServiceProvider trailProvider;
   public final Provider<ComponentHolder> componentHolderProvider;
   public final ServiceProvider mapProvider;
   public final Provider preferenceProvider;
   public final Provider recorderProvider;
   public final Provider overlayProvider;
   public final Provider tileProvider;
   public final ServiceProvider geocodeProvider;
   public final Provider reportProvider;
   public final Provider<ViewDelegateFactory> trackSavedListRowFactoryProvider;
   public final Provider<ViewBinderFactory> waypointSavedListRowFactoryProvider;
   public final Provider<CoroutineScope> appIoCoroutineScopeProvider;
   public final Provider<MapContext> mapContextProvider;
   public final Provider loggerProvider;
   public final Provider<WaypointDataProvider> waypointDataProviderProvider;
   public final ServiceProvider cropProvider;
   public final Provider markerProvider;
   /**
    * Always refers to this same instance; it is set before any provider is created.
    */
   public final ActivityComponent self;

   /**
    * Only creates providers and resolves none of them. Each provider receives this while later
    * fields are still unset, so resolving one before the constructor returns would see those
    * fields as null.
    */
   public ActivityComponent(AppComponent appComponent, ScopedComponent scopedComponent, ResourceProvider resourceProvider, Activity activity) {
      this.self = this;
      this.appComponent = appComponent;
      this.scopedComponent = scopedComponent;
      this.activity = activity;
      this.resourceProvider = resourceProvider;
      // The third argument is an id within this component. Ids 0 to 36 each appear exactly once,
      // and the assignment order does not follow the ids, so look entries up by id, not by
      // position. The fourth argument is 0 for every provider in this class.
      this.contextProvider = new ServiceProvider(appComponent, this, 0, 0);
      this.cacheProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 2, 0));
      this.mapInteractionControllerProvider = DoubleCheck.provider((Provider) new ServiceProvider(appComponent, this, 1, 0));
      this.trackProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 3, 0));
      this.mapStyleProvider = new ServiceProvider(appComponent, this, 4, 0);
      this.locationProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 5, 0));
      this.routeProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 6, 0));
      this.elevationProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 7, 0));
      this.gpxProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 8, 0));
      this.photoProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 9, 0));
      this.waypointProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 10, 0));
      this.sessionProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 11, 0));
      this.analyticsProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 12, 0));
      this.syncProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 13, 0));
      this.networkProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 14, 0));
      this.storageProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 15, 0));
      this.imageProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 16, 0));
      this.notificationProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 17, 0));
      this.directionsProvider = new ServiceProvider(appComponent, this, 20, 0);
      this.trailProvider = new ServiceProvider(appComponent, this, 21, 0);
      // componentHolderProvider, planningProvider, overlayProvider, tileProvider, reportProvider,
      // trackSavedListRowFactoryProvider and waypointSavedListRowFactoryProvider wrap a
      // ServiceProvider through SingleCheck.provider. The fields typed ServiceProvider keep theirs
      // unwrapped.
      this.componentHolderProvider = SingleCheck.provider((Provider) new ServiceProvider(appComponent, this, 22, 0));
      this.mapProvider = new ServiceProvider(appComponent, this, 19, 0);
      this.preferenceProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 23, 0));
      this.recorderProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 24, 0));
      this.planningProvider = SingleCheck.provider(new ServiceProvider(appComponent, this, 18, 0));
      this.overlayProvider = SingleCheck.provider(new ServiceProvider(appComponent, this, 25, 0));
      this.tileProvider = SingleCheck.provider(new ServiceProvider(appComponent, this, 26, 0));
      this.geocodeProvider = new ServiceProvider(appComponent, this, 27, 0);
      this.reportProvider = SingleCheck.provider(new ServiceProvider(appComponent, this, 28, 0));
      this.trackSavedListRowFactoryProvider = SingleCheck.provider((Provider) new ServiceProvider(appComponent, this, 29, 0));
      this.waypointSavedListRowFactoryProvider = SingleCheck.provider((Provider) new ServiceProvider(appComponent, this, 30, 0));
      this.appIoCoroutineScopeProvider = DoubleCheck.provider((Provider) new ServiceProvider(appComponent, this, 31, 0));
      this.mapContextProvider = DoubleCheck.provider((Provider) new ServiceProvider(appComponent, this, 32, 0));
      this.waypointDataProviderProvider = DoubleCheck.provider((Provider) new ServiceProvider(appComponent, this, 34, 0));
      this.loggerProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 33, 0));
      this.cropProvider = new ServiceProvider(appComponent, this, 35, 0);
      this.markerProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 36, 0));
   }

   /**
    * Maps each listed class name to true. The 33 passed to the builder equals the number of
    * entries below, so change both whenever the list changes.
    */
   public final Map<Class<?>, Boolean> buildKeepClassNames() {
      ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(33);
      builder.put("dh.l", true);
      builder.put("com.dalsatix.mapviews.behaviors.o", true);
      builder.put("ji.d", true);
      builder.put("ci.g", true);
      builder.put("kk.o", true);
      builder.put("zj.f", true);
      builder.put("zj.h", true);
      builder.put("ri.a", true);
      builder.put("ri.b", true);
      builder.put("ri.h", true);
      builder.put("ch.d0", true);
      builder.put("kh.q", true);
      builder.put("kk.f0", true);
      builder.put("lh.x0", true);
      builder.put("lh.i1", true);
      builder.put("lh.a2", true);
      builder.put("lh.t2", true);
      builder.put("lh.a3", true);
      builder.put("lh.g3", true);
      builder.put("ch.m1", true);
      builder.put("lh.r3", true);
      builder.put("lh.x3", true);
      builder.put("qh.h", true);
      builder.put("tj.t", true);
      builder.put("eh.o", true);
      builder.put("zj.j", true);
      builder.put("ch.a2", true);
      builder.put("dk.b", true);
      builder.put("uh.l", true);
      builder.put("uh.q", true);
      builder.put("ch.k2", true);
      builder.put("vj.v", true);
      builder.put("ch.r2", true);
      ImmutableMap<String, Boolean> keepClassNames = builder.buildOrThrow();
      return LazyClassKeyMap.of(keepClassNames);
   }

   /**
    * The adapter's only injected member is its row factory. reportProvider's value is cast to
    * FolderSavedListRowFactory, so any other type fails here with ClassCastException.
    */
   public final void injectRouteTask(FolderSavedListAdapter adapter) {
      adapter.folderSavedListRowFactory = (FolderSavedListRowFactory)this.reportProvider.get();
   }

   /**
    * locationsDao and tracksDao are both filled from the same locationsDao provider through two
    * separate get() calls.
    */
   public final void injectRouteService(TrackSavedListAdapter adapter) {
      AppComponent appComponent = this.appComponent;
      adapter.locationsDao = (LocationsDao)appComponent.locationsDao.get();
      adapter.coroutineScope = (CoroutineScope)this.recorderProvider.get();
      adapter.dispatcher = JacksonConfig.defaultDispatcher();
      adapter.tracksDao = (LocationsDao)appComponent.locationsDao.get();
      adapter.viewDelegateFactory = (ViewDelegateFactory)this.trackSavedListRowFactoryProvider.get();
   }

   /**
    * Same DAO, scope and dispatcher as the other list adapters. Only the binder factory differs,
    * and it comes from waypointSavedListRowFactoryProvider.
    */
   public final void injectWorker(WaypointSavedListAdapter adapter) {
      adapter.locationsDao = (LocationsDao)this.appComponent.locationsDao.get();
      adapter.coroutineScope = (CoroutineScope)this.recorderProvider.get();
      adapter.dispatcher = JacksonConfig.defaultDispatcher();
      adapter.viewBinderFactory = (ViewBinderFactory)this.waypointSavedListRowFactoryProvider.get();
   }

   /**
    * Every call builds a new ElevationJobManager, RoutePlanner, route fetcher and annotation
    * factory for this line. Only componentHolder comes from one of this component's provider
    * fields.
    */
   public final void injectRoutePlanningLine(RoutePlanningLine line) {
      AppComponent appComponent = this.appComponent;
      PlanningLineInjector.setListener(line, (MapClickHandler)appComponent.mapClickHandler.get());
      PlanningLineInjector.setContext(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule), line);
      Object elevationLog = ElevationJobManager.log;
      ElevationLookup elevationLookup = (ElevationLookup)appComponent.elevationLookup.get();
      SettingsStore settings = appComponent.settingsStoreProvider.get();
      PreferenceKeys preferenceKeys = appComponent.preferenceKeysProvider.get();
      CoroutineScope mainScope = appComponent.appMainCoroutineScopeProvider.get();
      CoroutineDispatcher dispatcher = JacksonConfig.defaultDispatcher();
      line.elevationJobManager = new ElevationJobManager(elevationLookup, settings, preferenceKeys, mainScope, dispatcher);
      Object plannerLog = RoutePlanner.logger;
      NetworkMonitor networkMonitor = (NetworkMonitor)appComponent.networkMonitor.get();
      // The requester gets its JNI provider before it is handed to RoutePlanner, so the planner
      // never receives it with that field unset.
      ValhallaRouteRequester requester = new ValhallaRouteRequester();
      requester.valhallaJniProvider = (Lazy)appComponent.valhallaJniProvider.get();
      SettingsHolder settingsHolder = (SettingsHolder)appComponent.settingsHolder.get();
      Object fetcherLog = ValhallaRouteFetcher.log;
      ServiceProvider directions = this.directionsProvider;
      // The fetcher gets the directions provider object itself, not a value resolved from it.
      ValhallaRouteFetcher fetcher = new ValhallaRouteFetcher(directions);
      // Settings, keys and main scope are fetched a second time for the planner. Whether these are
      // the same instances used above depends on the app providers.
      SettingsStore plannerSettings = appComponent.settingsStoreProvider.get();
      PreferenceKeys plannerKeys = appComponent.preferenceKeysProvider.get();
      CoroutineScope plannerMainScope = appComponent.appMainCoroutineScopeProvider.get();
      CoroutineScope ioScope = appComponent.appIoCoroutineScopeProvider.get();
      CoroutineDispatcher plannerDispatcher = JacksonConfig.defaultDispatcher();
      line.routePlanner = new RoutePlanner(networkMonitor, requester, settingsHolder, fetcher, plannerSettings, plannerKeys, plannerMainScope, ioScope, plannerDispatcher);
      ServiceProvider trail = this.trailProvider;
      RoutePlanningAnnotationFactory annotationFactory = new RoutePlanningAnnotationFactory(trail);
      // The style image manager is set before the factory is attached to the line.
      annotationFactory.styleImageManager = (StyleImageManager)appComponent.styleImageManager.get();
      line.annotationFactory = annotationFactory;
      line.componentHolder = (ComponentHolder)this.componentHolderProvider.get();
   }

   /**
    * trackDataProvider comes from this component's syncProvider. The DAO and icons come from the
    * app component.
    */
   public final void injectTrackCroppingLine(TrackCroppingLine line) {
      AppComponent appComponent = this.appComponent;
      MapApplication application = appComponent.applicationProvider.get();
      line.locationsDao = (LocationsDao)appComponent.locationsDao.get();
      line.mapIcons = (MapIcons)appComponent.mapIcons.get();
      line.trackDataProvider = (TrackDataProvider)this.syncProvider.get();
   }

   /**
    * Returns a new controller on every call; ViewModelComponent.missingElevationLookupController
    * builds it the same way.
    */
   public final MissingElevationLookupController createTrackRecorder() {
      AppComponent appComponent = this.appComponent;
      return new MissingElevationLookupController(appComponent.locationsProviderUtilsProvider.get(), appComponent.remoteConfigValuesProvider.get(), appComponent.getLocationManager());
   }
}
