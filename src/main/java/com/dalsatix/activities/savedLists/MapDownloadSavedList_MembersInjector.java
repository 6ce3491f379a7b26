/*
 * Fills the fields of a MapDownloadSavedList fragment from twelve providers. Eight of them go to
 * fields the fragment inherits from AbstractBaseSavedList and are set through that class's own
 * injector. The other four go to fields declared on the fragment itself, through the static
 * setters at the end. The constructor and create take the providers in one fixed order that
 * injectMembers relies on to match each provider to its field.
 */
package com.dalsatix.activities.savedLists;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.gaiaCloud.GaiaCloudController;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata
@DaggerGenerated
public final class MapDownloadSavedList_MembersInjector implements MembersInjector<MapDownloadSavedList> {
    /**
     * The first eight providers feed base-class fields; the last four feed the fragment's own
     * fields.
     */
    public final Provider<SettingsController> settingsControllerProvider;

    public final Provider<SettingsKeys> settingsKeysProvider;

    public final Provider<HttpUtils> httpUtilsProvider;

    public final Provider<GaiaCloudController> gaiaCloudControllerProvider;

    public final Provider<AccountController> accountControllerProvider;

    public final Provider<CoroutineScope> ioCoroutineScopeProvider;

    /**
     * Has the same type as mainDispatcherProvider, so the compiler cannot catch swapped arguments;
     * the only tie between provider and field is their position in the constructor.
     */
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public final Provider<AnalyticsController> analyticsControllerProvider;

    public final Provider<MapsProviderUtils> mapsProviderUtilsProvider;

    public final Provider<MapDownloadController> mapDownloadControllerProvider;

    /**
     * MapDownloadSavedListAdapter_Factory_Impl implements this interface, so the fragment gets a
     * way to build adapters from a cursor and a reload callback rather than an adapter itself.
     */
    public final Provider<MapDownloadSavedListAdapter.Factory> mapDownloadFactoryProvider;

    /**
     * Only stores the providers; none is read until injectMembers runs.
     */
    public MapDownloadSavedList_MembersInjector(
            Provider<SettingsController> settingsControllerProvider,
            Provider<SettingsKeys> settingsKeysProvider,
            Provider<HttpUtils> httpUtilsProvider,
            Provider<GaiaCloudController> gaiaCloudControllerProvider,
            Provider<AccountController> accountControllerProvider,
            Provider<CoroutineScope> ioCoroutineScopeProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> mainDispatcherProvider,
            Provider<AnalyticsController> analyticsControllerProvider,
            Provider<MapsProviderUtils> mapsProviderUtilsProvider,
            Provider<MapDownloadController> mapDownloadControllerProvider,
            Provider<MapDownloadSavedListAdapter.Factory> mapDownloadFactoryProvider) {
        this.settingsControllerProvider = settingsControllerProvider;
        this.settingsKeysProvider = settingsKeysProvider;
        this.httpUtilsProvider = httpUtilsProvider;
        this.gaiaCloudControllerProvider = gaiaCloudControllerProvider;
        this.accountControllerProvider = accountControllerProvider;
        this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
        this.mainDispatcherProvider = mainDispatcherProvider;
        this.analyticsControllerProvider = analyticsControllerProvider;
        this.mapsProviderUtilsProvider = mapsProviderUtilsProvider;
        this.mapDownloadControllerProvider = mapDownloadControllerProvider;
        this.mapDownloadFactoryProvider = mapDownloadFactoryProvider;
    }

    /**
     * Each provider is read once per call, base-class fields first and then the fragment's own; a
     * second call overwrites all twelve with fresh provider values.
     */
    @Override
    public void injectMembers(MapDownloadSavedList instance) {
        AbstractBaseSavedList_MembersInjector.injectSettingsController(instance, settingsControllerProvider.get());
        AbstractBaseSavedList_MembersInjector.injectSettingsKeys(instance, settingsKeysProvider.get());
        AbstractBaseSavedList_MembersInjector.injectHttpUtils(instance, httpUtilsProvider.get());
        AbstractBaseSavedList_MembersInjector.injectGaiaCloudController(instance, gaiaCloudControllerProvider.get());
        AbstractBaseSavedList_MembersInjector.injectAccountController(instance, accountControllerProvider.get());
        // The scope and the two dispatchers go into separate base-class fields; injectIoDispatcher
        // gets the io provider and injectMainDispatcher the main one, so the two must not be
        // swapped here or in the constructor.
        AbstractBaseSavedList_MembersInjector.injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
        AbstractBaseSavedList_MembersInjector.injectIoDispatcher(instance, ioDispatcherProvider.get());
        AbstractBaseSavedList_MembersInjector.injectMainDispatcher(instance, mainDispatcherProvider.get());
        injectAnalyticsController(instance, analyticsControllerProvider.get());
        injectMapsProviderUtils(instance, mapsProviderUtilsProvider.get());
        injectMapDownloadController(instance, mapDownloadControllerProvider.get());
        // The adapter factory is set last; nothing in this method uses it, so the order among
        // these four setters does not affect the result.
        injectMapDownloadFactory(instance, mapDownloadFactoryProvider.get());
    }

    /**
     * Same argument order as the constructor, to which it passes every provider unchanged.
     */
    public static MembersInjector<MapDownloadSavedList> create(
            Provider<SettingsController> settingsControllerProvider,
            Provider<SettingsKeys> settingsKeysProvider, Provider<HttpUtils> httpUtilsProvider,
            Provider<GaiaCloudController> gaiaCloudControllerProvider,
            Provider<AccountController> accountControllerProvider,
            Provider<CoroutineScope> ioCoroutineScopeProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider,
            Provider<CoroutineDispatcher> mainDispatcherProvider,
            Provider<AnalyticsController> analyticsControllerProvider,
            Provider<MapsProviderUtils> mapsProviderUtilsProvider,
            Provider<MapDownloadController> mapDownloadControllerProvider,
            Provider<MapDownloadSavedListAdapter.Factory> mapDownloadFactoryProvider) {
        return new MapDownloadSavedList_MembersInjector(settingsControllerProvider, settingsKeysProvider, httpUtilsProvider, gaiaCloudControllerProvider, accountControllerProvider, ioCoroutineScopeProvider, ioDispatcherProvider, mainDispatcherProvider, analyticsControllerProvider, mapsProviderUtilsProvider, mapDownloadControllerProvider, mapDownloadFactoryProvider);
    }

    /**
     * Writes the field directly, so the field must be reachable from this package; the annotation
     * records which field this is.
     */
    @InjectedFieldSignature("com.dalsatix.activities.savedLists.MapDownloadSavedList.analyticsController")
    public static void injectAnalyticsController(MapDownloadSavedList instance,
            AnalyticsController analyticsController) {
        instance.analyticsController = analyticsController;
    }

    @InjectedFieldSignature("com.dalsatix.activities.savedLists.MapDownloadSavedList.mapsProviderUtils")
    public static void injectMapsProviderUtils(MapDownloadSavedList instance,
            MapsProviderUtils mapsProviderUtils) {
        // Stored as given, null included; the base class is not touched.
        instance.mapsProviderUtils = mapsProviderUtils;
    }

    @InjectedFieldSignature("com.dalsatix.activities.savedLists.MapDownloadSavedList.mapDownloadController")
    public static void injectMapDownloadController(MapDownloadSavedList instance,
            MapDownloadController mapDownloadController) {
        // Like the other setters, this one can be called on its own to replace a single field
        // after injection.
        instance.mapDownloadController = mapDownloadController;
    }

    @InjectedFieldSignature("com.dalsatix.activities.savedLists.MapDownloadSavedList.mapDownloadFactory")
    public static void injectMapDownloadFactory(MapDownloadSavedList instance,
            MapDownloadSavedListAdapter.Factory mapDownloadFactory) {
        // Replacing this changes how later adapters are built, not any adapter already made.
        instance.mapDownloadFactory = mapDownloadFactory;
    }
}
