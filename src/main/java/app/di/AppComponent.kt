package app.di

import android.content.Context
import android.content.res.Resources
import billing.BillingManager
import app.cache.ObjectCache
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.mapbox.dataproviders.DataProvidersObjectCache
import com.dalsatix.maps.MapSourceController
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.routing.RoutingController
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.DeviceUtils
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.mapviews.behaviors.AreaPlanningLine
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory
import com.dalsatix.mapviews.behaviors.OfflineLayerManager
import com.dalsatix.mapviews.behaviors.PlanningLineFactory
import com.dalsatix.mapviews.behaviors.PlanningLineInjector
import com.dalsatix.di.ApplicationModule
import com.dalsatix.di.ApplicationModule_ProvideObjectMapperFactory
import communications.ObjectMapperProviderModule
import content.ContentManager
import app.util3.DeviceInfo
import core.SessionManager
import core.SettingsHelper
import core.StorageManager
import display.DisplayController
import com.dalsatix.ApplicationComponentImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponentManager
import layers.LayerManager
import com.dalsatix.services.carservice.screen.MainScreen
import media.MediaManager
import navigation.NavigationController
import offline.OfflineStore
import planning.PlanningAnnotationHandler
import com.dalsatix.mapviews.behaviors.PlanningHandler
import providers.ProviderFactory
import recording.Recorder
import app.data.LocationPermissionChecker
import app.data.LocationsDao
import routes.Route
import routes.RouteController
import settings.PreferenceStore
import app.support2.PreferenceKeys
import app.support2.SettingsStore
import state.AppState
import sync.SyncManager
import tiles.TileManager

/**
 * Root object graph: keeps one provider per binding
 * id. Which object a provider yields is chosen by its numeric id, not by the field's name, so
 * renaming a field is harmless but changing an id routes that field to a different binding.
 */
class AppComponent(
    contextModule: ApplicationContextModule,
    mapperModule: ApplicationModule,
) : dagger.hilt.internal.GeneratedComponent {
    /**
     * Self-reference exposed to callers that need the component as a field rather than as `this`;
     * it is set by its initializer, before the init block runs.
     */
    @JvmField val component: AppComponent = this

    /**
     * The application's current Hilt singleton component. The named providers below hand out its
     * bindings, so the older screens get the same controllers as the rest of the app.
     */
    val singletonComponent: ApplicationComponentImpl
        get() = (ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)
            as GeneratedComponentManager<*>).generatedComponent() as ApplicationComponentImpl

    @JvmField val applicationProvider: dagger.internal.Provider<MapApplication> =
        dagger.internal.Provider { singletonComponent.mapApplicationProvider.get() as MapApplication }
    @JvmField val appIoCoroutineScopeProvider: dagger.internal.Provider<kotlinx.coroutines.CoroutineScope> =
        dagger.internal.Provider { singletonComponent.ioCoroutineScopeProvider.get() as kotlinx.coroutines.CoroutineScope }
    @JvmField val appMainCoroutineScopeProvider: dagger.internal.Provider<kotlinx.coroutines.CoroutineScope> =
        dagger.internal.Provider { singletonComponent.coroutineScopeProvider.get() as kotlinx.coroutines.CoroutineScope }
    @JvmField val locationsProviderUtilsProvider: dagger.internal.Provider<LocationsProviderUtils> =
        dagger.internal.Provider { singletonComponent.locationsProviderUtilsProvider.get() as LocationsProviderUtils }
    @JvmField val mapSourceControllerProvider: dagger.internal.Provider<MapSourceController> =
        dagger.internal.Provider { singletonComponent.mapSourceControllerProvider.get() as MapSourceController }
    @JvmField val mapSourceManagerProvider: dagger.internal.Provider<MapSourceController> = mapSourceControllerProvider
    @JvmField val linkResolver: dagger.internal.Provider<com.dalsatix.activities.GaiaLinkResolver> =
        dagger.internal.Provider { singletonComponent.binding102.get() as com.dalsatix.activities.GaiaLinkResolver }
    @JvmField val analyticsControllerProvider: dagger.internal.Provider<AnalyticsController> =
        dagger.internal.Provider { singletonComponent.analyticsControllerProvider.get() as AnalyticsController }
    @JvmField val customGpsProviderProvider: dagger.internal.Provider<CustomGpsProvider> =
        dagger.internal.Provider { singletonComponent.customGpsProvider.get() as CustomGpsProvider }
    @JvmField val subscriptionManagerProvider: dagger.internal.Provider<SubscriptionController> =
        dagger.internal.Provider { singletonComponent.subscriptionControllerProvider.get() as SubscriptionController }
    @JvmField val trackRecordingControllerProvider: dagger.internal.Provider<TrackRecordingController> =
        dagger.internal.Provider { singletonComponent.trackRecordingControllerProvider.get() as TrackRecordingController }
    @JvmField val settingsControllerProvider: dagger.internal.Provider<SettingsController> =
        dagger.internal.Provider { singletonComponent.settingsControllerProvider.get() as SettingsController }
    @JvmField val settingsKeysProvider: dagger.internal.Provider<SettingsKeys> =
        dagger.internal.Provider { singletonComponent.settingsKeysProvider.get() as SettingsKeys }
    @JvmField val routingControllerProvider: dagger.internal.Provider<RoutingController> =
        dagger.internal.Provider { singletonComponent.routingControllerProvider.get() as RoutingController }
    @JvmField val accountControllerProvider: dagger.internal.Provider<AccountController> =
        dagger.internal.Provider { singletonComponent.accountControllerProvider.get() as AccountController }
    @JvmField val authManagerProvider: dagger.internal.Provider<AccountController> = accountControllerProvider
    @JvmField val globalMobilePropertyGroupProvider: dagger.internal.Provider<GlobalMobilePropertyGroup> =
        dagger.internal.Provider { singletonComponent.globalMobilePropertyGroupProvider.get() as GlobalMobilePropertyGroup }
    @JvmField val dataProvidersObjectCacheProvider: dagger.internal.Provider<DataProvidersObjectCache> =
        dagger.internal.Provider { singletonComponent.dataProvidersObjectCacheProvider.get() as DataProvidersObjectCache }
    @JvmField val conversionUtilsProvider: dagger.internal.Provider<ConversionUtils> =
        dagger.internal.Provider { singletonComponent.conversionUtilsProvider.get() as ConversionUtils }
    @JvmField val deviceUtilsProvider: dagger.internal.Provider<DeviceUtils> =
        dagger.internal.Provider { singletonComponent.deviceUtilsProvider.get() as DeviceUtils }
    @JvmField val mapIconsProvider: dagger.internal.Provider<com.dalsatix.uiUtil.MapStyleUtils> =
        dagger.internal.Provider { singletonComponent.mapStyleUtilsProvider.get() as com.dalsatix.uiUtil.MapStyleUtils }
    @JvmField val mapHostGroupProvider: dagger.internal.Provider<MainMapProvider> =
        dagger.internal.Provider { singletonComponent.mainMapProvider.get() as MainMapProvider }
    @JvmField val mapsProviderUtilsProvider: dagger.internal.Provider<com.dalsatix.maps.MapsProviderUtils> =
        dagger.internal.Provider { singletonComponent.mapsProviderUtilsProvider.get() as com.dalsatix.maps.MapsProviderUtils }
    @JvmField val gaiaCloudControllerProvider: dagger.internal.Provider<com.dalsatix.gaiaCloud.GaiaCloudController> =
        dagger.internal.Provider { singletonComponent.gaiaCloudControllerProvider.get() as com.dalsatix.gaiaCloud.GaiaCloudController }
    @JvmField val mapDownloadControllerProvider: dagger.internal.Provider<com.dalsatix.maps.MapDownloadController> =
        dagger.internal.Provider { singletonComponent.mapDownloadControllerProvider.get() as com.dalsatix.maps.MapDownloadController }
    @JvmField val locationPermissionCheckerProvider: dagger.internal.Provider<LocationPermissionChecker> =
        dagger.internal.DoubleCheck.provider<LocationPermissionChecker>(dagger.internal.Provider {
            LocationPermissionChecker(applicationProvider.get())
        })
    @JvmField val fileUtilProvider: dagger.internal.Provider<com.dalsatix.util.FileUtil> =
        dagger.internal.Provider { singletonComponent.fileUtilProvider.get() as com.dalsatix.util.FileUtil }
    @JvmField val appDatabaseProvider: dagger.internal.Provider<com.dalsatix.data.AppDatabase> =
        dagger.internal.Provider { singletonComponent.binding42.get() as com.dalsatix.data.AppDatabase }
    @JvmField val weatherControllerProvider: dagger.internal.Provider<com.dalsatix.weather.WeatherController> =
        dagger.internal.Provider { singletonComponent.binding110.get() as com.dalsatix.weather.WeatherController }
    @JvmField val publicObjectRepositoryProvider: dagger.internal.Provider<com.dalsatix.elementrepositories.PublicObjectRepository> =
        dagger.internal.Provider { singletonComponent.binding105.get() as com.dalsatix.elementrepositories.PublicObjectRepository }
    @JvmField val remoteConfigValuesProvider: dagger.internal.Provider<com.dalsatix.util.RemoteConfigValues> =
        dagger.internal.Provider { singletonComponent.binding108.get() as com.dalsatix.util.RemoteConfigValues }
    @JvmField val temporaryMapItemRepositoryProvider: dagger.internal.Provider<com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository> =
        dagger.internal.Provider { singletonComponent.binding115.get() as com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository }
    @JvmField val preferenceKeysProvider: dagger.internal.Provider<PreferenceKeys> =
        dagger.internal.DoubleCheck.provider<PreferenceKeys>(dagger.internal.Provider {
            PreferenceKeys(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule))
        })
    @JvmField val objectMapperModule: ApplicationModule
    @JvmField val applicationContextModule: ApplicationContextModule
    @JvmField val provider5: dagger.internal.Provider<*>
    @JvmField val provider4: dagger.internal.Provider<*>
    @JvmField val deviceInfoProvider: dagger.internal.DelegateFactory<DeviceInfo>
    @JvmField val provider8: dagger.internal.Provider<*>
    @JvmField val provider10: dagger.internal.Provider<*>
    @JvmField val preferenceStoreProvider: dagger.internal.Provider<*>
    @JvmField val settingsStoreProvider: dagger.internal.Provider<SettingsStore>
    @JvmField val provider11: dagger.internal.Provider<*>
    @JvmField val mapApplicationProvider: dagger.internal.Provider<MapApplication>
    @JvmField val routeControllerProvider: dagger.internal.Provider<*>
    @JvmField val objectCacheProvider: dagger.internal.Provider<*>
    @JvmField val layerManagerProvider: dagger.internal.Provider<*>
    @JvmField val delegate2: dagger.internal.DelegateFactory<Any>
    @JvmField val appStateDelegate: dagger.internal.DelegateFactory<Any>
    @JvmField val provider18: dagger.internal.Provider<*>
    @JvmField val provider22: dagger.internal.Provider<*>
    @JvmField val alternateDispatcherProvider: dagger.internal.Provider<*>
    @JvmField val dispatcherProvider: dagger.internal.Provider<*>
    @JvmField val displayControllerProvider: dagger.internal.Provider<*>
    @JvmField val provider20: dagger.internal.Provider<*>
    @JvmField val tileManagerProvider: dagger.internal.Provider<*>
    @JvmField val storageManagerProvider: dagger.internal.Provider<*>
    @JvmField val provider27: dagger.internal.Provider<*>
    @JvmField val provider28: dagger.internal.Provider<*>
    @JvmField val provider26: dagger.internal.Provider<*>
    @JvmField val provider29: dagger.internal.Provider<*>
    @JvmField val provider17: dagger.internal.Provider<*>
    @JvmField val provider12: dagger.internal.Provider<*>
    @JvmField val provider31: dagger.internal.Provider<*>
    @JvmField val navigationControllerProvider: dagger.internal.Provider<*>
    @JvmField val sessionManagerProvider: dagger.internal.Provider<*>
    @JvmField val httpApiClientProvider: dagger.internal.Provider<*>
    @JvmField val contentManagerDelegate: dagger.internal.DelegateFactory<Any>
    @JvmField val locationsDaoDelegate: dagger.internal.DelegateFactory<Any>
    @JvmField val provider38: dagger.internal.Provider<*>
    @JvmField val settingsHelperProvider: dagger.internal.Provider<*>
    @JvmField val provider42: dagger.internal.Provider<*>
    @JvmField val syncManagerProvider: dagger.internal.Provider<*>
    @JvmField val provider46: dagger.internal.Provider<*>
    @JvmField val provider48: dagger.internal.Provider<*>
    @JvmField val provider47: dagger.internal.Provider<*>
    @JvmField val delegate37: dagger.internal.DelegateFactory<Any>
    @JvmField val mapSourceCacheManagerDelegate: dagger.internal.DelegateFactory<Any>
    @JvmField val provider49: dagger.internal.Provider<*>
    @JvmField val provider44: dagger.internal.Provider<*>
    @JvmField val offlineStoreProvider: dagger.internal.Provider<*>
    @JvmField val provider52: dagger.internal.Provider<*>
    @JvmField val provider53: dagger.internal.Provider<*>
    @JvmField val provider50: dagger.internal.Provider<*>
    @JvmField val provider54: dagger.internal.Provider<*>
    @JvmField val provider57: dagger.internal.Provider<*>
    @JvmField val provider56: dagger.internal.Provider<*>
    @JvmField val provider58: dagger.internal.Provider<*>
    @JvmField val provider59: dagger.internal.Provider<*>
    @JvmField val provider60: dagger.internal.Provider<*>
    @JvmField val provider63: dagger.internal.Provider<*>
    @JvmField val provider62: dagger.internal.Provider<*>
    @JvmField val provider61: dagger.internal.Provider<*>
    @JvmField val provider55: dagger.internal.Provider<*>
    @JvmField val provider41: dagger.internal.Provider<*>
    @JvmField val switchingProvider40: SwitchingProvider
    @JvmField val provider36: dagger.internal.Provider<*>
    @JvmField val switchingProvider35: SwitchingProvider
    @JvmField val provider65: dagger.internal.Provider<*>
    @JvmField val switchingProvider64: SwitchingProvider
    @JvmField val switchingProvider66: SwitchingProvider
    @JvmField val provider68: dagger.internal.Provider<*>
    @JvmField val provider69: dagger.internal.Provider<*>
    @JvmField val recorderProvider: dagger.internal.Provider<*>
    @JvmField val provider70: dagger.internal.Provider<*>
    @JvmField val billingManagerProvider: dagger.internal.Provider<*>
    @JvmField val provider74: dagger.internal.Provider<*>
    @JvmField val provider73: dagger.internal.Provider<*>
    @JvmField val provider75: dagger.internal.Provider<*>
    @JvmField val provider72: dagger.internal.Provider<*>
    @JvmField val provider77: dagger.internal.Provider<*>
    @JvmField val provider78: dagger.internal.Provider<*>
    @JvmField val provider79: dagger.internal.Provider<*>
    @JvmField val provider76: dagger.internal.Provider<*>
    @JvmField val provider0: dagger.internal.Provider<*>
    @JvmField val provider80: dagger.internal.Provider<*>
    @JvmField val provider82: dagger.internal.Provider<*>
    @JvmField val provider83: dagger.internal.Provider<*>
    @JvmField val provider81: dagger.internal.Provider<*>
    @JvmField val provider84: dagger.internal.Provider<*>
    @JvmField val provider87: dagger.internal.Provider<*>
    @JvmField val provider86: dagger.internal.Provider<*>
    @JvmField val provider85: dagger.internal.Provider<*>
    @JvmField val provider88: dagger.internal.Provider<*>
    @JvmField val provider90: dagger.internal.Provider<*>
    @JvmField val provider93: dagger.internal.Provider<*>
    @JvmField val provider94: dagger.internal.Provider<*>
    @JvmField val provider95: dagger.internal.Provider<*>
    @JvmField val provider97: dagger.internal.Provider<*>
    @JvmField val provider96: dagger.internal.Provider<*>
    @JvmField val delegate92: dagger.internal.DelegateFactory<Any>
    @JvmField val provider98: dagger.internal.Provider<*>
    @JvmField val provider91: dagger.internal.Provider<*>
    @JvmField val switchingProvider100: SwitchingProvider
    @JvmField val switchingProvider101: SwitchingProvider
    @JvmField val provider99: dagger.internal.Provider<*>
    @JvmField val provider102: dagger.internal.Provider<*>
    @JvmField val provider103: dagger.internal.Provider<*>
    @JvmField val provider104: dagger.internal.Provider<*>
    @JvmField val provider105: dagger.internal.Provider<*>
    @JvmField val provider106: dagger.internal.Provider<*>
    @JvmField val provider89: dagger.internal.Provider<*>
    @JvmField val mediaManagerProvider: dagger.internal.Provider<*>
    @JvmField val switchingProvider108: SwitchingProvider
    @JvmField val planningHandlerProvider: dagger.internal.Provider<*>
    @JvmField val annotationFactoryProvider: SwitchingProvider
    @JvmField val planningAnnotationHandlerProvider: dagger.internal.Provider<*>
    @JvmField val provider113: dagger.internal.Provider<*>
    @JvmField val provider115: dagger.internal.Provider<*>
    @JvmField val provider116: dagger.internal.Provider<*>
    @JvmField val switchingProvider114: SwitchingProvider
    @JvmField val planningScopeProvider: dagger.internal.Provider<*>
    @JvmField val provider117: dagger.internal.Provider<*>
    @JvmField val provider118: dagger.internal.Provider<*>
    @JvmField val provider119: dagger.internal.Provider<*>
    @JvmField val provider121: dagger.internal.Provider<*>
    @JvmField val provider122: dagger.internal.Provider<*>
    @JvmField val provider123: dagger.internal.Provider<*>
    @JvmField val provider124: dagger.internal.Provider<*>
    @JvmField val provider120: dagger.internal.Provider<*>
    @JvmField val provider127: dagger.internal.Provider<*>
    @JvmField val provider128: dagger.internal.Provider<*>
    @JvmField val provider129: dagger.internal.Provider<*>
    @JvmField val provider130: dagger.internal.Provider<*>
    @JvmField val provider131: dagger.internal.Provider<*>
    @JvmField val provider126: dagger.internal.Provider<*>
    @JvmField val provider125: dagger.internal.Provider<*>
    @JvmField val provider132: dagger.internal.Provider<*>
    @JvmField val provider133: dagger.internal.Provider<*>
    @JvmField val provider134: dagger.internal.Provider<*>
    @JvmField val provider135: dagger.internal.Provider<*>
    @JvmField val provider136: dagger.internal.Provider<*>
    @JvmField val provider137: dagger.internal.Provider<*>
    @JvmField val provider139: dagger.internal.Provider<*>
    @JvmField val provider140: dagger.internal.Provider<*>
    @JvmField val provider138: dagger.internal.Provider<*>
    @JvmField val provider142: dagger.internal.Provider<*>
    @JvmField val provider141: dagger.internal.Provider<*>
    @JvmField val provider143: dagger.internal.Provider<*>
    @JvmField val provider144: dagger.internal.Provider<*>
    @JvmField val provider145: dagger.internal.Provider<*>
    @JvmField val provider146: dagger.internal.Provider<*>
    @JvmField val provider147: dagger.internal.Provider<*>
    @JvmField val provider148: dagger.internal.Provider<*>
    @JvmField val provider149: dagger.internal.Provider<*>
    @JvmField val provider150: dagger.internal.Provider<*>
    @JvmField val provider151: dagger.internal.Provider<*>
    @JvmField val provider152: dagger.internal.Provider<*>

    // Providers are created by binding id; delegate factories receive their
    // target provider only once everything it depends on has been created.
    init {
        // The modules are stored first because they are plain values with no dependencies. Every
        // factory below gets `this` while later fields are still unassigned, so nothing in this
        // block calls get(); resolving a binding during construction could read a field that is
        // still null.
        objectMapperModule = mapperModule
        applicationContextModule = contextModule
        provider5 = ProviderFactory.cached(this, 5)
        provider4 = ProviderFactory.cached(this, 4)
        // Placeholder for binding 6. It is allocated before providers 8, 10, 9 and 7 and bound to
        // its target only after they exist.
        deviceInfoProvider = dagger.internal.DelegateFactory()
        provider8 = ProviderFactory.cached(this, 8)
        provider10 = ProviderFactory.cached(this, 10)
        preferenceStoreProvider = ProviderFactory.cached(this, 9)
        // Binding 7 is built over the same preferences as the singleton's SettingsController.
        settingsStoreProvider = dagger.internal.DoubleCheck.provider<SettingsStore>(dagger.internal.Provider {
            SettingsStore(deviceUtilsProvider.get(), settingsControllerProvider.get().sharedPreferences, settingsKeysProvider.get())
        })
        // Binding 6 is attached only now, after 7 through 10 have been created. Moving this line
        // above them breaks the ordering rule stated for the block.
        dagger.internal.DelegateFactory.setDelegate(deviceInfoProvider, dagger.internal.DoubleCheck.provider<DeviceInfo>(dagger.internal.Provider {
            DeviceInfo(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), settingsControllerProvider.get(), preferenceKeysProvider.get())
        }))
        provider11 = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 11, 0))
        mapApplicationProvider = applicationProvider
        routeControllerProvider = ProviderFactory.cached(this, 13)
        objectCacheProvider = ProviderFactory.cached(this, 16)
        layerManagerProvider = ProviderFactory.cached(this, 15)
        // Placeholders for bindings 2 and 3. They are allocated together, but 3 is bound well
        // before 2: 3 after provider 12, and 2 only after providers 72 to 75.
        delegate2 = dagger.internal.DelegateFactory()
        appStateDelegate = dagger.internal.DelegateFactory()
        provider18 = ProviderFactory.cached(this, 18)
        provider22 = ProviderFactory.cached(this, 22)
        alternateDispatcherProvider = ProviderFactory.cached(this, 23)
        dispatcherProvider = ProviderFactory.cached(this, 24)
        displayControllerProvider = ProviderFactory.cached(this, 21)
        provider20 = ProviderFactory.cached(this, 20)
        tileManagerProvider = ProviderFactory.cached(this, 25)
        storageManagerProvider = ProviderFactory.cached(this, 19)
        provider27 = ProviderFactory.cached(this, 27)
        provider28 = ProviderFactory.cached(this, 28)
        provider26 = ProviderFactory.cached(this, 26)
        provider29 = ProviderFactory.cached(this, 29)
        provider17 = ProviderFactory.cached(this, 17)
        provider12 = ProviderFactory.cached(this, 12)
        // Binding 3 is attached after 12 and 17 to 29, the providers created since its placeholder
        // was allocated.
        dagger.internal.DelegateFactory.setDelegate(appStateDelegate, dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 3, 0)))
        provider31 = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 31, 0))
        navigationControllerProvider = ProviderFactory.cached(this, 30)
        sessionManagerProvider = ProviderFactory.cached(this, 32)
        httpApiClientProvider = ProviderFactory.cached(this, 33)
        // Placeholders for bindings 1 and 34. Both stay unbound through most of the block: 34 is
        // bound after providers 35, 64 and 66, and 1 only after binding 2 is attached.
        contentManagerDelegate = dagger.internal.DelegateFactory()
        locationsDaoDelegate = dagger.internal.DelegateFactory()
        provider38 = ProviderFactory.cached(this, 38)
        settingsHelperProvider = ProviderFactory.cached(this, 39)
        provider42 = ProviderFactory.cached(this, 42)
        syncManagerProvider = ProviderFactory.cached(this, 43)
        provider46 = ProviderFactory.cached(this, 46)
        provider48 = ProviderFactory.cached(this, 48)
        provider47 = ProviderFactory.cached(this, 47)
        // Placeholders for 37 and 45. Of these, 45 is bound first, right after provider 49, while
        // 37 waits until providers 50 to 63, 41 and 40 exist.
        delegate37 = dagger.internal.DelegateFactory()
        mapSourceCacheManagerDelegate = dagger.internal.DelegateFactory()
        provider49 = ProviderFactory.cached(this, 49)
        dagger.internal.DelegateFactory.setDelegate(mapSourceCacheManagerDelegate, dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 45, 0)))
        provider44 = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 44, 0))
        offlineStoreProvider = ProviderFactory.cached(this, 51)
        provider52 = ProviderFactory.cached(this, 52)
        provider53 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 53, 0))
        provider50 = ProviderFactory.cached(this, 50)
        provider54 = ProviderFactory.cached(this, 54)
        provider57 = ProviderFactory.cached(this, 57)
        provider56 = ProviderFactory.cached(this, 56)
        provider58 = ProviderFactory.cached(this, 58)
        provider59 = ProviderFactory.cached(this, 59)
        provider60 = ProviderFactory.cached(this, 60)
        provider63 = ProviderFactory.cached(this, 63)
        provider62 = ProviderFactory.cached(this, 62)
        provider61 = ProviderFactory.cached(this, 61)
        provider55 = ProviderFactory.cached(this, 55)
        provider41 = ProviderFactory.cached(this, 41)
        switchingProvider40 = SwitchingProvider(this, 40, 0)
        // Binding 37 is attached only after everything from 40 to 63 has been created.
        dagger.internal.DelegateFactory.setDelegate(delegate37, dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 37, 0)))
        provider36 = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 36, 0))
        switchingProvider35 = SwitchingProvider(this, 35, 0)
        provider65 = ProviderFactory.cached(this, 65)
        switchingProvider64 = SwitchingProvider(this, 64, 0)
        switchingProvider66 = SwitchingProvider(this, 66, 0)
        dagger.internal.DelegateFactory.setDelegate(locationsDaoDelegate, dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 34, 0)))
        provider68 = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 68, 0))
        recorderProvider = ProviderFactory.cached(this, 67)
        provider69 = ProviderFactory.cached(this, 69)
        provider70 = ProviderFactory.cached(this, 70)
        billingManagerProvider = ProviderFactory.cached(this, 71)
        provider74 = ProviderFactory.cached(this, 74)
        provider73 = ProviderFactory.cached(this, 73)
        provider75 = ProviderFactory.cached(this, 75)
        provider72 = ProviderFactory.cached(this, 72)
        // Binding 2 is attached after 67 to 75. Binding 1 below depends on this placeholder
        // already having a target, so the two lines keep this order.
        dagger.internal.DelegateFactory.setDelegate(delegate2, dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 2, 0)))
        provider77 = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 77, 0))
        provider78 = ProviderFactory.cached(this, 78)
        provider79 = ProviderFactory.cached(this, 79)
        provider76 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 76, 0))
        // Binding 1 is the last placeholder bound in this stretch. Provider 0 is created right
        // after it.
        dagger.internal.DelegateFactory.setDelegate(contentManagerDelegate, dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 1, 0)))
        provider0 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 0, 0))
        provider80 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 80, 0))
        provider82 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 82, 0))
        provider83 = ProviderFactory.cached(this, 83)
        provider81 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 81, 0))
        provider84 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 84, 0))
        provider87 = ProviderFactory.cached(this, 87)
        provider86 = ProviderFactory.cached(this, 86)
        provider85 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 85, 0))
        provider88 = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 88, 0))
        provider90 = ProviderFactory.cached(this, 90)
        provider93 = ProviderFactory.cached(this, 93)
        provider94 = ProviderFactory.cached(this, 94)
        provider95 = ProviderFactory.cached(this, 95)
        provider97 = ProviderFactory.cached(this, 97)
        provider96 = ProviderFactory.cached(this, 96)
        // Placeholder for 92; provider 98 is created between allocation and binding.
        delegate92 = dagger.internal.DelegateFactory()
        provider98 = ProviderFactory.cached(this, 98)
        dagger.internal.DelegateFactory.setDelegate(delegate92, dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 92, 0)))
        provider91 = dagger.internal.DoubleCheck.provider(SwitchingProvider(this, 91, 0))
        switchingProvider100 = SwitchingProvider(this, 100, 0)
        switchingProvider101 = SwitchingProvider(this, 101, 0)
        provider99 = ProviderFactory.cached(this, 99)
        provider102 = ProviderFactory.cached(this, 102)
        provider103 = ProviderFactory.cached(this, 103)
        provider104 = ProviderFactory.cached(this, 104)
        provider105 = ProviderFactory.cached(this, 105)
        provider106 = ProviderFactory.cached(this, 106)
        provider89 = ProviderFactory.cached(this, 89)
        mediaManagerProvider = ProviderFactory.cached(this, 107)
        switchingProvider108 = SwitchingProvider(this, 108, 0)
        planningHandlerProvider = ProviderFactory.cached(this, 109)
        // Binding 110 is stored as a bare SwitchingProvider, unlike its neighbours;
        // createAreaPlanningLine hands it over as a provider rather than resolving it.
        annotationFactoryProvider = SwitchingProvider(this, 110, 0)
        planningAnnotationHandlerProvider = ProviderFactory.cached(this, 111)
        provider113 = ProviderFactory.cached(this, 113)
        provider115 = ProviderFactory.cached(this, 115)
        provider116 = ProviderFactory.cached(this, 116)
        switchingProvider114 = SwitchingProvider(this, 114, 0)
        planningScopeProvider = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 112, 0))
        provider117 = ProviderFactory.cached(this, 117)
        provider118 = ProviderFactory.cached(this, 118)
        provider119 = ProviderFactory.cached(this, 119)
        provider121 = ProviderFactory.cached(this, 121)
        provider122 = ProviderFactory.cached(this, 122)
        provider123 = ProviderFactory.cached(this, 123)
        provider124 = ProviderFactory.cached(this, 124)
        provider120 = ProviderFactory.cached(this, 120)
        provider127 = ProviderFactory.cached(this, 127)
        provider128 = ProviderFactory.cached(this, 128)
        provider129 = ProviderFactory.cached(this, 129)
        provider130 = ProviderFactory.cached(this, 130)
        provider131 = ProviderFactory.cached(this, 131)
        provider126 = ProviderFactory.cached(this, 126)
        provider125 = ProviderFactory.cached(this, 125)
        provider132 = ProviderFactory.cached(this, 132)
        provider133 = ProviderFactory.cached(this, 133)
        provider134 = ProviderFactory.cached(this, 134)
        provider135 = ProviderFactory.cached(this, 135)
        provider136 = ProviderFactory.cached(this, 136)
        provider137 = ProviderFactory.cached(this, 137)
        provider139 = ProviderFactory.cached(this, 139)
        provider140 = ProviderFactory.cached(this, 140)
        provider138 = ProviderFactory.cached(this, 138)
        provider142 = ProviderFactory.cached(this, 142)
        provider141 = ProviderFactory.cached(this, 141)
        provider143 = ProviderFactory.cached(this, 143)
        provider144 = ProviderFactory.cached(this, 144)
        provider145 = ProviderFactory.cached(this, 145)
        provider146 = ProviderFactory.cached(this, 146)
        provider147 = ProviderFactory.cached(this, 147)
        provider148 = ProviderFactory.cached(this, 148)
        provider149 = ProviderFactory.cached(this, 149)
        provider150 = ProviderFactory.cached(this, 150)
        provider151 = ProviderFactory.cached(this, 151)
        provider152 = ProviderFactory.cached(this, 152)
    }

    companion object {
        @JvmStatic
        fun injectFields(component: AppComponent, target: MainScreen) {
            // Populates a MainScreen. Fields assigned from get() are resolved right here, so their
            // bindings are created no later than this call; the target must not use them before it
            // returns.
            target.appState = component.appStateDelegate.get() as AppState
            target.mapApplication = dagger.internal.DoubleCheck.lazy<MapApplication>(component.mapApplicationProvider)
            target.displayController = component.displayControllerProvider.get() as DisplayController
            val deviceInfo = component.deviceInfoProvider.get()
            target.navigationController = component.navigationControllerProvider.get() as NavigationController
            target.storageManager = component.storageManagerProvider.get() as StorageManager
            val routeController = component.routeControllerProvider.get() as RouteController
            target.sessionManager = component.sessionManagerProvider.get() as SessionManager
            target.httpApiClient = component.httpApiClientProvider.get() as HttpApiClient
            target.preferenceStore = component.preferenceStoreProvider.get() as PreferenceStore
            target.lazy17 = dagger.internal.DoubleCheck.lazy(component.provider17)
            target.contentManager = dagger.internal.DoubleCheck.lazy<Any>(component.contentManagerDelegate)
            target.locationsDao = dagger.internal.DoubleCheck.lazy<Any>(component.locationsDaoDelegate)
            target.mapSourceCacheManager = dagger.internal.DoubleCheck.lazy<Any>(component.mapSourceCacheManagerDelegate)
            target.lazy41 = dagger.internal.DoubleCheck.lazy(component.provider41)
            target.lazy44 = dagger.internal.DoubleCheck.lazy(component.provider44)
            val layerManager = component.layerManagerProvider.get() as LayerManager
            target.lazy50 = dagger.internal.DoubleCheck.lazy(component.provider50)
            target.lazy46 = dagger.internal.DoubleCheck.lazy(component.provider46)
            // objectMapper and sharedScope come from static module calls, not from the provider
            // table, so they bypass the binding ids used above.
            target.objectMapper = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.objectMapperModule)
            val recorder = component.recorderProvider.get() as Recorder
            target.settingsStore = component.settingsStoreProvider.get() as SettingsStore
            target.lazy69 = dagger.internal.DoubleCheck.lazy(component.provider69)
            target.lazy70 = dagger.internal.DoubleCheck.lazy(component.provider70)
            target.tileManager = component.tileManagerProvider.get() as TileManager
            target.billingManager = component.billingManagerProvider.get() as BillingManager
            target.objectCache = component.objectCacheProvider.get() as ObjectCache
            target.lazy72 = dagger.internal.DoubleCheck.lazy(component.provider72)
            target.dispatcher = component.dispatcherProvider.get() as kotlinx.coroutines.CoroutineScope
            val alternateDispatcher = component.alternateDispatcherProvider.get() as kotlinx.coroutines.CoroutineScope
            target.sharedScope = ObjectMapperProviderModule.provideSharedScope()
        }
    }

    /**
     * Builds a new planning line on every call. The planning handler, context, annotation factory
     * and scope are set before it is returned, so callers receive it ready to use.
     */
    fun createAreaPlanningLine(): AreaPlanningLine {
        val line: AreaPlanningLine = PlanningLineFactory.create()
        PlanningLineInjector.injectPlanningHandler(line, planningHandlerProvider.get() as PlanningHandler)
        PlanningLineInjector.injectContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), line)
        // The factory receives the provider for binding 110 itself, not a resolved value, so it
        // decides when that binding is resolved.
        val annotationFactory = AreaPlanningLineAnnotationFactory(annotationFactoryProvider)
        annotationFactory.planningAnnotationHandler =
            planningAnnotationHandlerProvider.get() as PlanningAnnotationHandler
        line.annotationFactory = annotationFactory
        // Planning scope comes from binding 112.
        line.planningScope = planningScopeProvider.get() as PlanningScope
        val preferenceStore = preferenceStoreProvider.get() as PreferenceStore
        return line
    }

    /**
     * Fills a Folder's dependencies in place. The DAO comes from the singleton component; the content
     * manager and map source cache manager are read from their placeholders, which are all bound by the end of construction, so
     * this is valid only on a fully built component.
     */
    fun injectFolder(folder: Folder) {
        folder.locationProviderUtils = locationsProviderUtilsProvider.get()
        folder.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
        folder.objectMapper = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(objectMapperModule)
        folder.mapSourceCacheManager = mapSourceCacheManagerDelegate.get() as MapSourceCacheManager
        folder.contentManager = contentManagerDelegate.get() as ContentManager
        folder.syncManager = syncManagerProvider.get() as SyncManager
        folder.dispatcher = dispatcherProvider.get() as kotlinx.coroutines.CoroutineScope
        // The shared scope comes from a static module call; the main scope is the singleton's
        // app-wide main scope.
        folder.sharedScope = ObjectMapperProviderModule.provideSharedScope()
        folder.mainScope = appMainCoroutineScopeProvider.get()
    }

    /**
     * Same pattern as injectFolder for a Waypoint, adding settings store, media manager (binding
     * 107) and object cache (binding 16).
     */
    fun injectWaypoint(waypoint: Waypoint) {
        waypoint.settingsStore = settingsStoreProvider.get() as SettingsStore
        waypoint.locationProviderUtils = locationsProviderUtilsProvider.get()
        waypoint.contentManager = contentManagerDelegate.get() as ContentManager
        waypoint.syncManager = syncManagerProvider.get() as SyncManager
        waypoint.mediaManager = mediaManagerProvider.get() as MediaManager
        waypoint.dataProvidersObjectCache = dataProvidersObjectCacheProvider.get()
        waypoint.objectMapper = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(objectMapperModule)
        waypoint.dispatcher = dispatcherProvider.get() as kotlinx.coroutines.CoroutineScope
        waypoint.sharedScope = ObjectMapperProviderModule.provideSharedScope()
        waypoint.mainScope = appMainCoroutineScopeProvider.get()
    }

    /**
     * Same pattern for a Route, which also receives SettingsHelper from binding 39.
     */
    fun injectRoute(route: Route) {
        route.context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
        route.locationsDao = locationsDaoDelegate.get() as LocationsDao
        route.syncManager = syncManagerProvider.get() as SyncManager
        route.contentManager = contentManagerDelegate.get() as ContentManager
        route.settingsHelper = settingsHelperProvider.get() as SettingsHelper
        route.objectMapper = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(objectMapperModule)
        route.dispatcher = dispatcherProvider.get() as kotlinx.coroutines.CoroutineScope
        route.sharedScope = ObjectMapperProviderModule.provideSharedScope()
        route.mainScope = appMainCoroutineScopeProvider.get()
    }

    /**
     * Returns a new MapStyleManager each call, with its own object mapper obtained from the
     * module.
     */
    fun createMapStyleParser(): MapStyleManager {
        val mapper = ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(objectMapperModule)
        val styleManager = MapStyleManager(mapper)
        styleManager.app = mapApplicationProvider.get() as MapApplication
        val resources = getResources()
        // Display metrics come from the application context's resources, so they follow that
        // context's configuration rather than any activity's.
        val displayMetrics = resources.displayMetrics
        checkNotNull(displayMetrics)
        styleManager.displayMetrics = displayMetrics
        styleManager.settingsHelper = settingsHelperProvider.get() as SettingsHelper
        styleManager.storageManager = storageManagerProvider.get() as StorageManager
        styleManager.settingsStore = settingsStoreProvider.get() as SettingsStore
        styleManager.httpApiClient = httpApiClientProvider.get() as HttpApiClient
        styleManager.preferenceStore = preferenceStoreProvider.get() as PreferenceStore
        return styleManager
    }

    /**
     * Resources of the application context held by the context module.
     */
    fun getResources(): Resources {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
        val resources = context.resources
        checkNotNull(resources)
        return resources
    }

    /**
     * Creates a new OfflineLayerManager on each call and sets its offline store from binding 51.
     */
    fun createOfflineLayerManager(): OfflineLayerManager {
        val manager = OfflineLayerManager()
        manager.offlineStore = offlineStoreProvider.get() as OfflineStore
        val storageManager = storageManagerProvider.get() as StorageManager
        val settingsHelper = settingsHelperProvider.get() as SettingsHelper
        return manager
    }

    /**
     * Builds the returned object from the application context on each call, not from a stored
     * provider.
     */
    fun getLocationManager(): androidx.work.WorkManager {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)
        val workManager = androidx.work.WorkManager.getInstance(context)
        checkNotNull(workManager)
        return workManager
    }
}
