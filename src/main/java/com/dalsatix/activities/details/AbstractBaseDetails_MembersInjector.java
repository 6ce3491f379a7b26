/*
 * Fills the six dependency fields of a details fragment from providers. create or the constructor
 * stores one Provider per dependency; injectMembers then takes one instance from each provider in
 * a fixed order and writes it straight into the matching public field through the static inject
 * methods. The four map helpers carry the "Details" qualifier, so the instances given here are
 * bound for the details map. This must run before the fragment builds its header or destroys its
 * view, as those steps use these fields without null checks.
 */
package com.dalsatix.activities.details;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.locations.MapItem;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomGesturePlugin;
import com.dalsatix.mapbox.annotations.GlobalStyleManager;
import com.dalsatix.mapbox.annotations.MapCamera;
import com.dalsatix.maps.MapSourceController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

/**
 * The type parameter only carries the fragment's item type through; the injected fields do not
 * depend on it.
 */
@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class AbstractBaseDetails_MembersInjector<T extends MapItem>
        implements MembersInjector<AbstractBaseDetails<T>> {
    // Each provider is queried once per injectMembers call, so the instance kept by a fragment
    // depends on that provider's scoping.
    public final Provider<AnalyticsController> analyticsControllerProvider;

    public final Provider<MapSourceController> mapSourceControllerProvider;

    public final Provider<CustomAnnotationPlugin> customAnnotationPluginProvider;

    public final Provider<GlobalStyleManager> globalStyleManagerProvider;

    public final Provider<CustomGesturePlugin> customGesturePluginProvider;

    public final Provider<MapCamera> mapCameraProvider;

    public AbstractBaseDetails_MembersInjector(
            Provider<AnalyticsController> analyticsControllerProvider,
            Provider<MapSourceController> mapSourceControllerProvider,
            Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
            Provider<GlobalStyleManager> globalStyleManagerProvider,
            Provider<CustomGesturePlugin> customGesturePluginProvider,
            Provider<MapCamera> mapCameraProvider) {
        this.analyticsControllerProvider = analyticsControllerProvider;
        this.mapSourceControllerProvider = mapSourceControllerProvider;
        this.customAnnotationPluginProvider = customAnnotationPluginProvider;
        this.globalStyleManagerProvider = globalStyleManagerProvider;
        this.customGesturePluginProvider = customGesturePluginProvider;
        this.mapCameraProvider = mapCameraProvider;
    }

    // Static factory equivalent to the constructor, taking the providers in the same order.
    public static <T extends MapItem> MembersInjector<AbstractBaseDetails<T>> create(
            Provider<AnalyticsController> analyticsControllerProvider,
            Provider<MapSourceController> mapSourceControllerProvider,
            Provider<CustomAnnotationPlugin> customAnnotationPluginProvider,
            Provider<GlobalStyleManager> globalStyleManagerProvider,
            Provider<CustomGesturePlugin> customGesturePluginProvider,
            Provider<MapCamera> mapCameraProvider) {
        return new AbstractBaseDetails_MembersInjector<T>(analyticsControllerProvider, mapSourceControllerProvider, customAnnotationPluginProvider, globalStyleManagerProvider, customGesturePluginProvider, mapCameraProvider);
    }

    @Override
    public void injectMembers(AbstractBaseDetails<T> instance) {
        // Each field gets a fresh provider call; a provider that returns null leaves that field
        // null without any check here.
        injectAnalyticsController(instance, analyticsControllerProvider.get());
        injectMapSourceController(instance, mapSourceControllerProvider.get());
        injectCustomAnnotationPlugin(instance, customAnnotationPluginProvider.get());
        injectGlobalStyleManager(instance, globalStyleManagerProvider.get());
        injectCustomGesturePlugin(instance, customGesturePluginProvider.get());
        injectMapCamera(instance, mapCameraProvider.get());
    }

    // Each static method writes a single field and can be used alone to set that dependency on an
    // existing fragment.
    @InjectedFieldSignature("com.dalsatix.activities.details.AbstractBaseDetails.analyticsController")
    public static <T extends MapItem> void injectAnalyticsController(
            AbstractBaseDetails<T> instance, AnalyticsController analyticsController) {
        instance.analyticsController = analyticsController;
    }

    @InjectedFieldSignature("com.dalsatix.activities.details.AbstractBaseDetails.mapSourceController")
    public static <T extends MapItem> void injectMapSourceController(
            AbstractBaseDetails<T> instance, MapSourceController mapSourceController) {
        instance.mapSourceController = mapSourceController;
    }

    // The "Details" qualifier selects which binding supplies this helper; the same applies to the
    // three map helpers below.
    @InjectedFieldSignature("com.dalsatix.activities.details.AbstractBaseDetails.customAnnotationPlugin")
    @Named("Details")
    public static <T extends MapItem> void injectCustomAnnotationPlugin(
            AbstractBaseDetails<T> instance, CustomAnnotationPlugin customAnnotationPlugin) {
        instance.customAnnotationPlugin = customAnnotationPlugin;
    }

    @InjectedFieldSignature("com.dalsatix.activities.details.AbstractBaseDetails.globalStyleManager")
    @Named("Details")
    public static <T extends MapItem> void injectGlobalStyleManager(
            AbstractBaseDetails<T> instance, GlobalStyleManager globalStyleManager) {
        instance.globalStyleManager = globalStyleManager;
    }

    @InjectedFieldSignature("com.dalsatix.activities.details.AbstractBaseDetails.customGesturePlugin")
    @Named("Details")
    public static <T extends MapItem> void injectCustomGesturePlugin(
            AbstractBaseDetails<T> instance, CustomGesturePlugin customGesturePlugin) {
        instance.customGesturePlugin = customGesturePlugin;
    }

    @InjectedFieldSignature("com.dalsatix.activities.details.AbstractBaseDetails.mapCamera")
    @Named("Details")
    public static <T extends MapItem> void injectMapCamera(
            AbstractBaseDetails<T> instance, MapCamera mapCamera) {
        instance.mapCamera = mapCamera;
    }
}
