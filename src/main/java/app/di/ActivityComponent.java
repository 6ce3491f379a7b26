/*
 * Activity-level dependency container: it keeps the application-wide AppComponent, the
 * ScopedComponent, the Activity and a ResourceProvider, and its constructor builds 37 providers
 * that each receive the AppComponent and this component. Its inject methods fill the fields of
 * list adapters, a route-planning line and a track-cropping line. They mix objects fetched from
 * AppComponent providers with objects from this component's own providers and helpers built on the
 * spot. The constructor makes no get() call, so every lookup happens when an inject or create
 * method runs, and each call asks the providers again. ViewFactory reaches back into this class
 * through recorderProvider to build list rows.
 */
package app.di;

import android.app.Activity;

import annotation.MapClickHandler;
import annotation.StyleImageManager;
import app.auth.BooleanPreference;
import app.cache.TrackDataProvider;
import app.collect.Preconditions;
import app.collections.ReadOnlyMap;
import app.commands.CommandHandler;
import app.commands.CommandListener;
import app.components.Injectable;
import app.components.InjectionTarget;
import app.coroutines.CoroutineDispatcher;
import app.coroutines.CoroutineScope;
import app.data.LocationsDao;
import app.elevation.ElevationLookup;
import app.errors.ResourceProvider;
import app.fragments.FragmentListener;
import app.generated.ComponentProvider;
import app.hilt.fragment.FolderSavedListAdapter;
import app.hilt.fragment.TrackSavedListAdapter;
import app.hilt.fragment.WaypointSavedListAdapter;
import app.inject.LazyProvider;
import app.inject.MapFactory;
import app.inject.Singletons;
import app.jobs.SettingsHolder;
import app.lazy.Lazy;
import app.lookup.ElevationLookupController;
import app.navigation.NavigationListener;
import app.news.LorriRexListener;
import app.newsletter.NewsletterListener;
import app.sections.MapIcons;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.text.StringBuilders;
import app.ui2.MarkerInterface;
import app.ui2.SettingsController;
import app.util3.NetworkMonitor;
import com.android.billingclient.api.u_2;
import com.dalsatix.MapApplication;
import com.dalsatix.mapviews.behaviors.ElevationJobManager;
import com.dalsatix.mapviews.behaviors.PlanningLineInjector;
import com.dalsatix.mapviews.behaviors.RoutePlanner;
import com.dalsatix.mapviews.behaviors.RoutePlanningAnnotationFactory;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;
import com.dalsatix.mapviews.behaviors.ValhallaRouteFetcher;
import com.dalsatix.mapviews.behaviors.ValhallaRouteRequester;
import com.dalsatix.mapviews.overlays.TrackCroppingLine;
import routing.JacksonConfig;

public final class ActivityComponent implements SettingsController, MarkerInterface, BooleanPreference, FragmentListener, LorriRexListener, NavigationListener, NewsletterListener, CommandHandler, CommandListener, InjectionTarget, Injectable, ComponentProvider {
   /**
    * Source of the app-wide objects used below, such as locationsDao, settings, preferenceKeys,
    * mainScope, ioScope and networkMonitor, most read through get() on its provider fields.
    */
   public final AppComponent appComponent;
   public final ScopedComponent scopedComponent;
   public final Activity activity;
   public final ResourceProvider resourceProvider;
   /**
    * Fields typed ServiceProvider hold the provider object itself; injectRoutePlanningLine passes
    * directionsProvider and trailProvider as such into constructors rather than calling get() on
    * them.
    */
   public final ServiceProvider contextProvider;
   public final ServiceProvider mapStyleProvider;
   /**
    * LazyProvider fields come either from StringBuilders.lazyProvider or from a ServiceProvider
    * wrapped in Singletons.lazy; the constructor shows which path each one takes.
    */
   public final LazyProvider cacheProvider;
   public final LazyProvider settingsProvider;
   public final LazyProvider trackProvider;
   public final LazyProvider locationProvider;
   public final LazyProvider routeProvider;
   public final LazyProvider elevationProvider;
   public final LazyProvider gpxProvider;
   public final LazyProvider photoProvider;
   public final LazyProvider waypointProvider;
   public final LazyProvider sessionProvider;
   public final LazyProvider analyticsProvider;
   public final LazyProvider syncProvider;
   public final LazyProvider networkProvider;
   public final LazyProvider storageProvider;
   public final LazyProvider imageProvider;
   public final LazyProvider notificationProvider;
   public final LazyProvider planningProvider;
   public final ServiceProvider directionsProvider;
   public final ServiceProvider trailProvider;
   public final LazyProvider downloadProvider;
   public final ServiceProvider mapProvider;
   public final LazyProvider preferenceProvider;
   public final LazyProvider recorderProvider;
   public final LazyProvider overlayProvider;
   public final LazyProvider tileProvider;
   public final ServiceProvider geocodeProvider;
   public final LazyProvider reportProvider;
   public final LazyProvider uploadProvider;
   public final LazyProvider exportProvider;
   public final LazyProvider importProvider;
   public final LazyProvider authProvider;
   public final LazyProvider loggerProvider;
   public final LazyProvider clockProvider;
   public final ServiceProvider cropProvider;
   public final LazyProvider markerProvider;
   /**
    * Points at this instance; assigned as the constructor's first step, before any provider is
    * built.
    */
   public final ActivityComponent self;

   /**
    * Stores the four constructor arguments, then builds the 37 provider fields, each handed
    * appComponent and this.
    */
   public ActivityComponent(AppComponent appComponent, ScopedComponent scopedComponent, ResourceProvider resourceProvider, Activity activity) {
      this.self = this;
      this.appComponent = appComponent;
      this.scopedComponent = scopedComponent;
      this.activity = activity;
      this.resourceProvider = resourceProvider;
      // The integer after this is what separates the providers: across the constructor the values
      // 0 to 36 each occur once, and every ServiceProvider built here gets a trailing 0, where
      // ScopedComponent passes 1.
      this.contextProvider = new ServiceProvider(appComponent, this, 0, 0);
      this.cacheProvider = StringBuilders.lazyProvider(appComponent, this, 2);
      this.settingsProvider = StringBuilders.lazyProvider(appComponent, this, 1);
      this.trackProvider = StringBuilders.lazyProvider(appComponent, this, 3);
      this.mapStyleProvider = new ServiceProvider(appComponent, this, 4, 0);
      this.locationProvider = StringBuilders.lazyProvider(appComponent, this, 5);
      this.routeProvider = StringBuilders.lazyProvider(appComponent, this, 6);
      this.elevationProvider = StringBuilders.lazyProvider(appComponent, this, 7);
      this.gpxProvider = StringBuilders.lazyProvider(appComponent, this, 8);
      this.photoProvider = StringBuilders.lazyProvider(appComponent, this, 9);
      this.waypointProvider = StringBuilders.lazyProvider(appComponent, this, 10);
      this.sessionProvider = StringBuilders.lazyProvider(appComponent, this, 11);
      this.analyticsProvider = StringBuilders.lazyProvider(appComponent, this, 12);
      this.syncProvider = StringBuilders.lazyProvider(appComponent, this, 13);
      this.networkProvider = StringBuilders.lazyProvider(appComponent, this, 14);
      this.storageProvider = StringBuilders.lazyProvider(appComponent, this, 15);
      this.imageProvider = StringBuilders.lazyProvider(appComponent, this, 16);
      this.notificationProvider = StringBuilders.lazyProvider(appComponent, this, 17);
      this.directionsProvider = new ServiceProvider(appComponent, this, 20, 0);
      this.trailProvider = new ServiceProvider(appComponent, this, 21, 0);
      // Seven fields (download, planning, overlay, tile, report, upload, export) wrap a
      // ServiceProvider in Singletons.lazy instead of calling StringBuilders.lazyProvider; report,
      // upload and export are the ones the list-adapter inject methods read.
      this.downloadProvider = Singletons.lazy(new ServiceProvider(appComponent, this, 22, 0));
      // Assignment order does not follow the integers: mapProvider takes 19 after 20 to 22 are
      // used, planningProvider later takes 18, and loggerProvider takes 33 after clockProvider's
      // 34.
      this.mapProvider = new ServiceProvider(appComponent, this, 19, 0);
      this.preferenceProvider = StringBuilders.lazyProvider(appComponent, this, 23);
      this.recorderProvider = StringBuilders.lazyProvider(appComponent, this, 24);
      this.planningProvider = Singletons.lazy(new ServiceProvider(appComponent, this, 18, 0));
      this.overlayProvider = Singletons.lazy(new ServiceProvider(appComponent, this, 25, 0));
      this.tileProvider = Singletons.lazy(new ServiceProvider(appComponent, this, 26, 0));
      this.geocodeProvider = new ServiceProvider(appComponent, this, 27, 0);
      this.reportProvider = Singletons.lazy(new ServiceProvider(appComponent, this, 28, 0));
      this.uploadProvider = Singletons.lazy(new ServiceProvider(appComponent, this, 29, 0));
      this.exportProvider = Singletons.lazy(new ServiceProvider(appComponent, this, 30, 0));
      this.importProvider = StringBuilders.lazyProvider(appComponent, this, 31);
      this.authProvider = StringBuilders.lazyProvider(appComponent, this, 32);
      this.clockProvider = StringBuilders.lazyProvider(appComponent, this, 34);
      this.loggerProvider = StringBuilders.lazyProvider(appComponent, this, 33);
      this.cropProvider = new ServiceProvider(appComponent, this, 35, 0);
      this.markerProvider = StringBuilders.lazyProvider(appComponent, this, 36);
   }

   /**
    * Returns a new MapFactory over a read-only map keyed by 33 class-name strings, each paired
    * with true; nothing is cached, so every call rebuilds the map and the factory.
    */
   public final MapFactory buildKeepClassNames() {
      // The expected size 33 equals the number of names added below.
      Preconditions.checkNonnegative(33, "expectedSize");
      u_2 builder = new u_2(33);
      builder.f("dh.l", true);
      builder.f("com.dalsatix.mapviews.behaviors.o", true);
      builder.f("ji.d", true);
      builder.f("ci.g", true);
      builder.f("kk.o", true);
      builder.f("zj.f", true);
      builder.f("zj.h", true);
      builder.f("ri.a", true);
      builder.f("ri.b", true);
      builder.f("ri.h", true);
      builder.f("ch.d0", true);
      builder.f("kh.q", true);
      builder.f("kk.f0", true);
      builder.f("lh.x0", true);
      builder.f("lh.i1", true);
      builder.f("lh.a2", true);
      builder.f("lh.t2", true);
      builder.f("lh.a3", true);
      builder.f("lh.g3", true);
      builder.f("ch.m1", true);
      builder.f("lh.r3", true);
      builder.f("lh.x3", true);
      builder.f("qh.h", true);
      builder.f("tj.t", true);
      builder.f("eh.o", true);
      builder.f("zj.j", true);
      builder.f("ch.a2", true);
      builder.f("dk.b", true);
      builder.f("uh.l", true);
      builder.f("uh.q", true);
      builder.f("ch.k2", true);
      builder.f("vj.v", true);
      builder.f("ch.r2", true);
      ReadOnlyMap keepClassNames = builder.b(true);
      return new MapFactory(keepClassNames);
   }

   /**
    * Fills a FolderSavedListAdapter with the DAO from the app component, a coroutine scope from
    * this activity's recorderProvider, the default dispatcher and a row factory from
    * reportProvider. Each cast throws ClassCastException at injection time if a provider yields
    * another type.
    */
   public final void injectRouteTask(FolderSavedListAdapter adapter) {
      adapter.locationsDao = (LocationsDao)this.appComponent.locationsDao.get();
      adapter.coroutineScope = (CoroutineScope)this.recorderProvider.get();
      adapter.dispatcher = JacksonConfig.defaultDispatcher();
      adapter.rowFactory = (FolderSavedListRowFactory)this.reportProvider.get();
   }

   /**
    * Same pattern for TrackSavedListAdapter, except its item-specific factory comes from
    * uploadProvider and a second DAO field is filled.
    */
   public final void injectRouteService(TrackSavedListAdapter adapter) {
      AppComponent appComponent = this.appComponent;
      adapter.locationsDao = (LocationsDao)appComponent.locationsDao.get();
      adapter.coroutineScope = (CoroutineScope)this.recorderProvider.get();
      adapter.dispatcher = JacksonConfig.defaultDispatcher();
      // tracksDao is filled from the same locationsDao provider as locationsDao, through a second
      // get() call.
      adapter.tracksDao = (LocationsDao)appComponent.locationsDao.get();
      adapter.viewDelegateFactory = (ViewDelegateFactory)this.uploadProvider.get();
   }

   /**
    * Same pattern for WaypointSavedListAdapter, with its factory taken from exportProvider.
    */
   public final void injectWorker(WaypointSavedListAdapter adapter) {
      adapter.locationsDao = (LocationsDao)this.appComponent.locationsDao.get();
      adapter.coroutineScope = (CoroutineScope)this.recorderProvider.get();
      adapter.dispatcher = JacksonConfig.defaultDispatcher();
      adapter.viewBinderFactory = (ViewBinderFactory)this.exportProvider.get();
   }

   /**
    * Wires a RoutePlanningLine. It sets the listener and context first, then a new
    * ElevationJobManager, a new RoutePlanner with its requester and fetcher, a new annotation
    * factory, and finally the component holder from downloadProvider. Each call builds new helper
    * objects, so injecting the same line twice replaces them.
    */
   public final void injectRoutePlanningLine(RoutePlanningLine line) {
      AppComponent appComponent = this.appComponent;
      // setListener takes the line first, while setContext on the next line takes the context
      // first.
      PlanningLineInjector.setListener(line, (MapClickHandler)appComponent.mapClickHandler.get());
      PlanningLineInjector.setContext(appComponent.contextHolder.context, line);
      Object elevationLog = ElevationJobManager.log;
      ElevationLookup elevationLookup = (ElevationLookup)appComponent.elevationLookup.get();
      SettingsStore settings = (SettingsStore)appComponent.settings.get();
      PreferenceKeys preferenceKeys = (PreferenceKeys)appComponent.preferenceKeys.get();
      CoroutineScope mainScope = (CoroutineScope)appComponent.mainScope.get();
      CoroutineDispatcher dispatcher = JacksonConfig.defaultDispatcher();
      // The elevation job manager gets the elevation lookup, settings, preference keys, main scope
      // and default dispatcher, in that constructor order.
      line.elevationJobManager = new ElevationJobManager(elevationLookup, settings, preferenceKeys, mainScope, dispatcher);
      Object plannerLog = RoutePlanner.logger;
      NetworkMonitor networkMonitor = (NetworkMonitor)appComponent.networkMonitor.get();
      ValhallaRouteRequester requester = new ValhallaRouteRequester();
      // The JNI lazy is set on the requester before the requester goes into the RoutePlanner
      // constructor, so the planner receives it already filled.
      requester.valhallaJniProvider = (Lazy)appComponent.valhallaJniProvider.get();
      SettingsHolder settingsHolder = (SettingsHolder)appComponent.settingsHolder.get();
      Object fetcherLog = ValhallaRouteFetcher.log;
      ServiceProvider directions = this.directionsProvider;
      // The fetcher is given the directionsProvider object, not a value obtained from it.
      ValhallaRouteFetcher fetcher = new ValhallaRouteFetcher(directions);
      // settings, preferenceKeys and mainScope are fetched again for the planner through fresh
      // get() calls, separate from the ones given to the elevation job manager.
      SettingsStore plannerSettings = (SettingsStore)appComponent.settings.get();
      PreferenceKeys plannerKeys = (PreferenceKeys)appComponent.preferenceKeys.get();
      CoroutineScope plannerMainScope = (CoroutineScope)appComponent.mainScope.get();
      CoroutineScope ioScope = (CoroutineScope)appComponent.ioScope.get();
      CoroutineDispatcher plannerDispatcher = JacksonConfig.defaultDispatcher();
      // Argument order is network monitor, requester, settings holder, fetcher, settings, keys,
      // main scope, IO scope, dispatcher; both scopes come from the app component.
      line.routePlanner = new RoutePlanner(networkMonitor, requester, settingsHolder, fetcher, plannerSettings, plannerKeys, plannerMainScope, ioScope, plannerDispatcher);
      ServiceProvider trail = this.trailProvider;
      RoutePlanningAnnotationFactory annotationFactory = new RoutePlanningAnnotationFactory(trail);
      // styleImageManager is set after construction and before the factory is stored on the line.
      annotationFactory.styleImageManager = (StyleImageManager)appComponent.styleImageManager.get();
      line.annotationFactory = annotationFactory;
      // downloadProvider is one of the Singletons.lazy-wrapped providers; its value is cast to
      // ComponentHolder.
      line.componentHolder = (ComponentHolder)this.downloadProvider.get();
   }

   /**
    * Fills a TrackCroppingLine with the DAO and map icons from the app component and a
    * TrackDataProvider from this component's syncProvider.
    */
   public final void injectTrackCroppingLine(TrackCroppingLine line) {
      AppComponent appComponent = this.appComponent;
      MapApplication application = (MapApplication)appComponent.application.get();
      line.locationsDao = (LocationsDao)appComponent.locationsDao.get();
      line.mapIcons = (MapIcons)appComponent.mapIcons.get();
      line.trackDataProvider = (TrackDataProvider)this.syncProvider.get();
   }

   /**
    * Builds a new ElevationLookupController on every call from the DAO, the network monitor and
    * the app component's location manager; ViewModelComponent.createViewModelSource does the same.
    */
   public final ElevationLookupController createTrackRecorder() {
      AppComponent appComponent = this.appComponent;
      LocationsDao locationsDao = (LocationsDao)appComponent.locationsDao.get();
      NetworkMonitor networkMonitor = (NetworkMonitor)appComponent.networkMonitor.get();
      return new ElevationLookupController(locationsDao, networkMonitor, appComponent.getLocationManager());
   }
}
