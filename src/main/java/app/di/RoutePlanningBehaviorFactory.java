/*
 * Produces the paywall variant of the route-planning behavior. createBehavior gathers eighteen
 * constructor arguments, then sets eleven fields after construction: ten from the app component
 * and gestureView from the activity component. Compared with DirectionsBehaviorFactory, it passes
 * the application context in place of the activities repository and elevation lookup, and it casts
 * the map provider's value to RoutePlanningLine instead of passing the provider itself.
 */
package app.di;

import android.content.Context;

import com.mapbox.maps.MapView;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.mapviews.behaviors.PaywallRoutePlanningBehavior;
import com.dalsatix.mapviews.behaviors.RoutePlanningLine;

import app.cache.OfflineRoutingZoneProvider;
import app.compass.CustomGpsProvider;
import app.controller.ElevationLookupController;
import app.data.LocationsDao;
import app.data.RouteSegmenter;
import app.jobs.SettingsHolder;
import app.lazy.Lazy;
import app.maneuver.RouteBuilderPaywall;
import app.util3.AmpliEventSource;
import app.util3.NetworkMonitor;
import app.util3.UnitFormatter;

import routing.JacksonConfig;

/**
 * Builds a new PaywallRoutePlanningBehavior for each call, taking dependencies from the container, the
 * owning activity component and the app component.
 */
public final class RoutePlanningBehaviorFactory {
  public final ServiceProvider component;

  public RoutePlanningBehaviorFactory(ServiceProvider component) {
    this.component = component;
  }

  public final PaywallRoutePlanningBehavior createBehavior(MapView mapView, AmpliEventSource ampliEventSource) {
    ServiceProvider impl = component;
    // The cast requires the owner to be an ActivityComponent; any other owner throws
    // ClassCastException before any dependency is fetched.
    ActivityComponent owner = (ActivityComponent) impl.owner;
    // The context comes from the container's context holder, not from the map view passed in.
    Context appContext = impl.container.contextHolder.context;
    UnitFormatter unitFormatterValue = impl.container.unitFormatterProvider.get();
    LocationsDao locationsDaoValue = impl.container.locationsDaoProvider.get();
    // Obtained through the owner's createTrackRecorder method rather than a provider.
    ElevationLookupController elevationLookupControllerValue = owner.createTrackRecorder();
    // If mapProvider yields anything other than a RoutePlanningLine, this cast throws
    // ClassCastException and no behavior is constructed.
    RoutePlanningLine routePlanningLineValue = (RoutePlanningLine) owner.mapProvider.get();
    NetworkMonitor networkMonitorValue = impl.container.networkMonitorProvider.get();
    CustomGpsProvider customGpsProviderValue = impl.container.customGpsProvider.get();
    TrackDirectionDownloader trackDirectionDownloaderValue = impl.container.trackDirectionDownloaderProvider.get();
    OfflineRoutingZoneProvider offlineRoutingZoneProviderValue = owner.preferenceProvider.get();
    Lazy lazyOfApproximatingFogControlViewModelValue = impl.container.lazyProvider.get();
    SettingsHolder settingsHolderValue = impl.container.settingsHolderProvider.get();
    RouteSegmenter routeSegmenterValue = impl.container.routeSegmenterProvider.get();
    RouteBuilderPaywall routeBuilderPaywallValue = impl.container.routeBuilderPaywallProvider.get();
    vq.c0_2 elevationObserverValue = owner.cacheProvider.get();
    vq.c0_2 recorderScopeValue = owner.recorderProvider.get();
    vq.y_2 defaultDispatcherValue = JacksonConfig.defaultDispatcher();
    // Arguments are positional and must match the PaywallRoutePlanningBehavior constructor order;
    // the two vq.c0_2 values share a type, so a swap would compile silently.
    PaywallRoutePlanningBehavior instance = new PaywallRoutePlanningBehavior(mapView, ampliEventSource, appContext, unitFormatterValue, locationsDaoValue, elevationLookupControllerValue, routePlanningLineValue, networkMonitorValue, customGpsProviderValue, trackDirectionDownloaderValue, offlineRoutingZoneProviderValue, lazyOfApproximatingFogControlViewModelValue, settingsHolderValue, routeSegmenterValue, routeBuilderPaywallValue, elevationObserverValue, recorderScopeValue, defaultDispatcherValue);
    // Field assignment happens after construction, so none of these fields is available inside the
    // behavior's constructor.
    AppComponent appComponent = owner.appComponent;
    instance.analyticsController = appComponent.analyticsProvider.get();
    instance.mapApplication = appComponent.mapApplicationProvider.get();
    instance.entryMap = appComponent.entryMapProvider.get();
    instance.networkOperatorProvider = appComponent.networkOperatorProvider.get();
    instance.mapSourceInfo = appComponent.mapSourceInfoProvider.get();
    instance.gestureView = owner.locationProvider.get();
    instance.mapSourceManager = appComponent.mapSourceManagerProvider.get();
    instance.settingsStore = appComponent.settingsStoreProvider.get();
    instance.preferenceKeys = appComponent.preferenceKeysProvider.get();
    instance.subscriptionManager = appComponent.subscriptionManagerProvider.get();
    instance.terrainManager = appComponent.terrainManagerProvider.get();
    return instance;
  }
}
