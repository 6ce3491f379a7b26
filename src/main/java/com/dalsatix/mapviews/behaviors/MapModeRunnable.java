/*
 * Starts one of two map tools on MainMapBehavior, chosen by mode, and is handed to
 * returnToMainAndRun by MapButtonClickListener. Mode 0 starts route planning with either
 * PaywallRoutePlanningBehavior or RoutePlanningBehavior. Any other mode builds a
 * MeasureToolController by hand from dependency providers and makes it the active behavior. Both
 * modes read the same measureToolEnabler flag, and when the measure tool is disabled the other
 * mode falls back to the same RoutePlanningBehavior path as mode 0.
 */
package com.dalsatix.mapviews.behaviors;

import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapSourceManager;

import app.compass.CustomGpsProvider;
import app.di.ActivityComponent;
import app.di.AppComponent;
import app.di.ComponentHolderKey;
import app.di.ServiceProvider;
import diagnostics.MapSourceInfo;
import diagnostics.NetworkOperatorProvider;
import gesture.GestureView;
import platform.AnalyticsController;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.support2.TerrainManager;
import app.subscription.SubscriptionManager;
import app.util3.AmpliEventSource;
import app.util3.NetworkMonitor;
import app.util3.UnitFormatter;

public final class MapModeRunnable implements Runnable {
    // 0 = route planning, any other value = measure tool
    public final int mode;
    public final MainMapBehavior host;
    /**
     * Analytics source passed on to whichever behavior is created.
     */
    public final AmpliEventSource source;
    /**
     * Optional start or anchor point; MapButtonClickListener passes null.
     */
    public final Point point;

    public MapModeRunnable(MainMapBehavior host, AmpliEventSource source, Point point, int mode) {
        this.mode = mode;
        this.host = host;
        this.source = source;
        this.point = point;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // Both branches read the same flag. Here it chooses between PaywallRoutePlanningBehavior
                // and the older RoutePlanningBehavior.
                boolean enabled = host.measureToolEnabler.isEnabled();
                AmpliEventSource ampliEventSource = source;
                Point p = point;
                if (enabled) {
                    PaywallRoutePlanningBehavior planningBehavior = host.mapMenuController.create(host.mapView, ampliEventSource);
                    planningBehavior.lastCenter = p;
                    // With no start point, the planning hint preference is set to true if it is
                    // not already; when a point is given, the preference is left as it is.
                    if (p == null && !planningBehavior.getSettingsStore().getBoolean((String) planningBehavior.getPreferenceKeys().planningHintKey.getValue(), false)) {
                        planningBehavior.getSettingsStore().putBoolean((String) planningBehavior.getPreferenceKeys().planningHintKey.getValue(), true);
                    }
                    host.createOrEditRoute(planningBehavior, ampliEventSource, true);
                } else {
                    RoutePlanningBehavior planningBehavior = host.locationHelper.create(host.mapView, ampliEventSource);
                    // The point, possibly null, is handed to the behavior before the behavior is
                    // passed to createOrEditRoute.
                    planningBehavior.onStartPointChanged(p);
                    host.createOrEditRoute(planningBehavior, ampliEventSource, true);
                }
                break;
            }
            default: {
                boolean enabled = host.measureToolEnabler.isEnabled();
                AmpliEventSource ampliEventSource = source;
                Point p = point;
                if (enabled) {
                    ComponentHolderKey factory = host.statsHelper;
                    MapView mapView = host.mapView;
                    // The ServiceProvider's owner is cast to ActivityComponent and its container
                    // is read as AppComponent. Constructor dependencies come from the container's
                    // providers plus the planning line from ac.mapProvider; the remaining fields
                    // come from ac.appComponent's providers and ac.mapViewProvider.
                    ServiceProvider sp = factory.component;
                    ActivityComponent ac = (ActivityComponent) sp.owner;
                    AppComponent appComponent = sp.container;
                    MeasureToolController toolController = new MeasureToolController(mapView, ampliEventSource, appComponent.applicationContextModule.applicationContext, (UnitFormatter) appComponent.unitFormatterProvider.get(), (RoutePlanningLine) ac.mapProvider.get(), (NetworkMonitor) appComponent.networkMonitorProvider.get(), (CustomGpsProvider) appComponent.customGpsProviderProvider.get());
                    // Each provider's get result is cast to the field's type and assigned before
                    // setBehavior, so the controller is fully populated by the time it becomes the
                    // active behavior.
                    AnalyticsController analytics = (AnalyticsController) ac.appComponent.analyticsControllerProvider.get();
                    toolController.analyticsController = analytics;
                    MapApplication mapApplication = (MapApplication) ac.appComponent.mapApplicationProvider.get();
                    toolController.mapApplication = mapApplication;
                    EntryMap entryMap = (EntryMap) ac.appComponent.entryMapProvider.get();
                    toolController.entryMap = entryMap;
                    NetworkOperatorProvider networkOperatorProvider = (NetworkOperatorProvider) ac.appComponent.networkOperatorProviderProvider.get();
                    toolController.networkOperatorProvider = networkOperatorProvider;
                    MapSourceInfo mapSourceInfo = (MapSourceInfo) ac.appComponent.mapSourceInfoProvider.get();
                    toolController.mapSourceInfo = mapSourceInfo;
                    GestureView gestureView = (GestureView) ac.mapViewProvider.get();
                    toolController.gestureView = gestureView;
                    MapSourceManager mapSourceManager = (MapSourceManager) ac.appComponent.mapSourceManagerProvider.get();
                    toolController.mapSourceManager = mapSourceManager;
                    SettingsStore settingsStore = (SettingsStore) ac.appComponent.settingsStoreProvider.get();
                    toolController.settingsStore = settingsStore;
                    PreferenceKeys preferenceKeys = (PreferenceKeys) ac.appComponent.preferenceKeysProvider.get();
                    toolController.preferenceKeys = preferenceKeys;
                    SubscriptionManager subscriptionManager = (SubscriptionManager) ac.appComponent.subscriptionManagerProvider.get();
                    toolController.subscriptionManager = subscriptionManager;
                    TerrainManager terrainManager = (TerrainManager) ac.appComponent.terrainManagerProvider.get();
                    toolController.terrainManager = terrainManager;
                    // The anchor may be null, as it is when opened from the map action menu.
                    toolController.anchorPoint = p;
                    // The route line is removed before the tool is made the active behavior, and
                    // the openMeasureTool analytics event fires only after setBehavior returns
                    // without throwing.
                    host.removeRouteLine();
                    host.getBehaviorController().setBehavior(toolController);
                    host.ampli.openMeasureTool();
                } else {
                    // Reaching this branch means a caller asked for the measure tool while it is
                    // off; after the warning, it behaves like mode 0's non-paywall path.
                    MainMapBehavior.LOGGER.warn("Unexpected access to measure tool when feature is disabled");
                    RoutePlanningBehavior planningBehavior = host.locationHelper.create(host.mapView, ampliEventSource);
                    planningBehavior.onStartPointChanged(p);
                    host.createOrEditRoute(planningBehavior, ampliEventSource, true);
                }
            }
        }
    }
}
