/*
 * Builds one graph of providers for the app and hands the objects it yields to screens and model
 * objects. The constructor stores the two modules and then fills every provider field, each keyed
 * by a numeric id and given this component. Some ids are reached through ol.a_2 holders that start
 * empty and are only filled later in the same init. After construction, injectFields pushes values
 * into a MainScreen, the inject methods fill Folder, Waypoint and Route instances, and the create
 * methods build AreaPlanningLine, MapStyleManager and OfflineLayerManager objects from the same
 * providers. Every read is a get() followed by a cast, so each id must yield the type its caller
 * casts to.
 */
package di

import android.content.Context
import android.content.res.Resources
import billing.BillingManager
import app.cache.ObjectCache
import com.dalsatix.MapApplication
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.mapstyles.MapStyleManager
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.mapviews.behaviors.AreaPlanningLine
import com.dalsatix.mapviews.behaviors.AreaPlanningLineAnnotationFactory
import com.dalsatix.mapviews.behaviors.OfflineLayerManager
import com.dalsatix.mapviews.behaviors.PlanningLineFactory
import com.dalsatix.mapviews.behaviors.PlanningLineInjector
import communications.CommunicationsInjector
import communications.ObjectMapperModule
import communications.ObjectMapperProviderModule
import content.ContentManager
import app.util3.DeviceInfo
import core.SessionManager
import core.SettingsHelper
import core.StorageManager
import display.DisplayController
import j8.a4_2
import layers.LayerManager
import main.MainScreen
import media.MediaManager
import navigation.NavigationController
import offline.OfflineStore
import planning.PlanningAnnotationHandler
import com.dalsatix.mapviews.behaviors.PlanningHandler
import providers.ProviderFactory
import recording.Recorder
import app.data.LocationsDao
import routes.Route
import routes.RouteController
import settings.PreferenceStore
import app.support2.SettingsStore
import state.AppState
import sync.SyncManager
import tiles.TileManager

/**
 * The two constructor arguments are kept as objectMapperModule and applicationContextModule. The
 * context module's a property is the Context read by getResources, getLocationManager and the
 * Folder, Route and AreaPlanningLine wiring.
 */
class AppComponent(
    contextModule: a4_2,
    mapperModule: ObjectMapperModule,
) : AppInjector,
    CommunicationsInjector,
    il.a_2,
    ll.c_2,
    ll.h_2,
    nl.a_2 {
    /**
     * Points at the instance itself, so Java callers reading this field get the same object that
     * every ProviderFactory and SwitchingProvider call in init was given.
     */
    @JvmField val component: AppComponent = this
    /**
     * Not read by any provider here; every method passes it to
     * ObjectMapperProviderModule.provideObjectMapper whenever it needs an object mapper.
     */
    @JvmField val objectMapperModule: ObjectMapperModule
    /**
     * Its a property is the only source of a Context in this class.
     */
    @JvmField val applicationContextModule: a4_2
    @JvmField val provider5: ol.f_2
    @JvmField val provider4: ol.f_2
    /**
     * Created empty in init and filled with id 6 only after providers 8, 10, 9 and 7 exist.
     * injectFields reads it through get().
     */
    @JvmField val deviceInfoDelegate: ol.a_2
    @JvmField val provider8: ol.f_2
    @JvmField val provider10: ol.f_2
    /**
     * Built from id 9 and read by injectFields and createMapStyleParser.
     */
    @JvmField val preferenceStoreProvider: ol.f_2
    /**
     * Built from id 7 and read by injectFields, injectWaypoint and createMapStyleParser.
     */
    @JvmField val settingsStoreProvider: ol.f_2
    @JvmField val provider11: ol.f_2
    /**
     * Built from id 14. injectFields passes this provider through ol.b_2.a instead of calling
     * get(), while createMapStyleParser calls get() and casts to MapApplication.
     */
    @JvmField val mapApplicationProvider: ol.f_2
    @JvmField val routeControllerProvider: ol.f_2
    @JvmField val objectCacheProvider: ol.f_2
    @JvmField val layerManagerProvider: ol.f_2
    @JvmField val delegate2: ol.a_2
    /**
     * Filled with id 3 once ids 12 and 17 to 29 are built; injectFields reads it before any other
     * member.
     */
    @JvmField val appStateDelegate: ol.a_2
    @JvmField val provider18: ol.f_2
    @JvmField val provider22: ol.f_2
    /**
     * Ids 23 and 24 are both cast to vq.c0_2. Only dispatcherProvider (id 24) feeds injectFields,
     * injectFolder, injectWaypoint and injectRoute.
     */
    @JvmField val alternateDispatcherProvider: ol.f_2
    @JvmField val dispatcherProvider: ol.f_2
    @JvmField val displayControllerProvider: ol.f_2
    @JvmField val provider20: ol.f_2
    @JvmField val tileManagerProvider: ol.f_2
    @JvmField val storageManagerProvider: ol.f_2
    @JvmField val provider27: ol.f_2
    @JvmField val provider28: ol.f_2
    @JvmField val provider26: ol.f_2
    @JvmField val provider29: ol.f_2
    @JvmField val provider17: ol.f_2
    @JvmField val provider12: ol.f_2
    @JvmField val provider31: ol.f_2
    @JvmField val navigationControllerProvider: ol.f_2
    @JvmField val sessionManagerProvider: ol.f_2
    @JvmField val httpApiClientProvider: ol.f_2
    /**
     * Holds id 1, which is filled late in init, after delegate2 and providers 76 to 79 exist.
     */
    @JvmField val contentManagerDelegate: ol.a_2
    /**
     * Holds id 34 and is read by injectFields, injectFolder, injectWaypoint and injectRoute.
     */
    @JvmField val locationsDaoDelegate: ol.a_2
    @JvmField val provider38: ol.f_2
    @JvmField val settingsHelperProvider: ol.f_2
    @JvmField val provider42: ol.f_2
    @JvmField val syncManagerProvider: ol.f_2
    @JvmField val provider46: ol.f_2
    @JvmField val provider48: ol.f_2
    @JvmField val provider47: ol.f_2
    @JvmField val delegate37: ol.a_2
    /**
     * Holds id 45 and is filled right after provider49 is built.
     */
    @JvmField val mapSourceCacheManagerDelegate: ol.a_2
    @JvmField val provider49: ol.f_2
    @JvmField val provider44: ol.f_2
    @JvmField val offlineStoreProvider: ol.f_2
    @JvmField val provider52: ol.f_2
    @JvmField val provider53: ol.f_2
    @JvmField val provider50: ol.f_2
    @JvmField val provider54: ol.f_2
    @JvmField val provider57: ol.f_2
    @JvmField val provider56: ol.f_2
    @JvmField val provider58: ol.f_2
    @JvmField val provider59: ol.f_2
    @JvmField val provider60: ol.f_2
    @JvmField val provider63: ol.f_2
    @JvmField val provider62: ol.f_2
    @JvmField val provider61: ol.f_2
    @JvmField val provider55: ol.f_2
    @JvmField val provider41: ol.f_2
    /**
     * Kept as a bare SwitchingProvider for id 40, with no ProviderFactory call or ol wrapper
     * around it.
     */
    @JvmField val switchingProvider40: SwitchingProvider
    @JvmField val provider36: ol.f_2
    @JvmField val switchingProvider35: SwitchingProvider
    @JvmField val provider65: ol.f_2
    @JvmField val switchingProvider64: SwitchingProvider
    @JvmField val switchingProvider66: SwitchingProvider
    @JvmField val provider68: ol.f_2
    @JvmField val provider69: ol.f_2
    @JvmField val recorderProvider: ol.f_2
    @JvmField val provider70: ol.f_2
    @JvmField val billingManagerProvider: ol.f_2
    @JvmField val provider74: ol.f_2
    @JvmField val provider73: ol.f_2
    @JvmField val provider75: ol.f_2
    @JvmField val provider72: ol.f_2
    @JvmField val provider77: ol.f_2
    @JvmField val provider78: ol.f_2
    @JvmField val provider79: ol.f_2
    @JvmField val provider76: ol.f_2
    @JvmField val provider0: ol.f_2
    @JvmField val provider80: ol.f_2
    @JvmField val provider82: ol.f_2
    @JvmField val provider83: ol.f_2
    @JvmField val provider81: ol.f_2
    @JvmField val provider84: ol.f_2
    @JvmField val provider87: ol.f_2
    @JvmField val provider86: ol.f_2
    @JvmField val provider85: ol.f_2
    @JvmField val provider88: ol.f_2
    @JvmField val provider90: ol.f_2
    @JvmField val provider93: ol.f_2
    @JvmField val provider94: ol.f_2
    @JvmField val provider95: ol.f_2
    @JvmField val provider97: ol.f_2
    @JvmField val provider96: ol.f_2
    @JvmField val delegate92: ol.a_2
    @JvmField val provider98: ol.f_2
    @JvmField val provider91: ol.f_2
    @JvmField val switchingProvider100: SwitchingProvider
    @JvmField val switchingProvider101: SwitchingProvider
    @JvmField val provider99: ol.f_2
    @JvmField val provider102: ol.f_2
    @JvmField val provider103: ol.f_2
    @JvmField val provider104: ol.f_2
    @JvmField val provider105: ol.f_2
    @JvmField val provider106: ol.f_2
    @JvmField val provider89: ol.f_2
    @JvmField val mediaManagerProvider: ol.f_2
    @JvmField val switchingProvider108: SwitchingProvider
    @JvmField val planningHandlerProvider: ol.f_2
    /**
     * A bare SwitchingProvider for id 110. createAreaPlanningLine passes it as is to the
     * AreaPlanningLineAnnotationFactory constructor and never calls get() on it.
     */
    @JvmField val annotationFactoryProvider: SwitchingProvider
    @JvmField val planningAnnotationHandlerProvider: ol.f_2
    @JvmField val provider113: ol.f_2
    @JvmField val provider115: ol.f_2
    @JvmField val provider116: ol.f_2
    @JvmField val switchingProvider114: SwitchingProvider
    /**
     * Id 112, wrapped with ol.h_2.b and built after ids 113 to 116 even though its id is lower.
     * createAreaPlanningLine casts its get() to PlanningScope.
     */
    @JvmField val planningScopeProvider: ol.f_2
    @JvmField val provider117: ol.f_2
    @JvmField val provider118: ol.f_2
    @JvmField val provider119: ol.f_2
    @JvmField val provider121: ol.f_2
    @JvmField val provider122: ol.f_2
    @JvmField val provider123: ol.f_2
    @JvmField val provider124: ol.f_2
    @JvmField val provider120: ol.f_2
    @JvmField val provider127: ol.f_2
    @JvmField val provider128: ol.f_2
    @JvmField val provider129: ol.f_2
    @JvmField val provider130: ol.f_2
    @JvmField val provider131: ol.f_2
    @JvmField val provider126: ol.f_2
    @JvmField val provider125: ol.f_2
    @JvmField val provider132: ol.f_2
    @JvmField val provider133: ol.f_2
    @JvmField val provider134: ol.f_2
    @JvmField val provider135: ol.f_2
    @JvmField val provider136: ol.f_2
    @JvmField val provider137: ol.f_2
    @JvmField val provider139: ol.f_2
    @JvmField val provider140: ol.f_2
    @JvmField val provider138: ol.f_2
    @JvmField val provider142: ol.f_2
    @JvmField val provider141: ol.f_2
    @JvmField val provider143: ol.f_2
    @JvmField val provider144: ol.f_2
    @JvmField val provider145: ol.f_2
    @JvmField val provider146: ol.f_2
    @JvmField val provider147: ol.f_2
    @JvmField val provider148: ol.f_2
    @JvmField val provider149: ol.f_2
    @JvmField val provider150: ol.f_2
    @JvmField val provider151: ol.f_2
    @JvmField val provider152: ol.f_2

    // Providers are created by binding id; delegate factories receive their
    // target provider only once everything it depends on has been created.
    init {
        // This component is handed to ProviderFactory and SwitchingProvider below while it is
        // still under construction. On the JVM any field assigned further down is still null at
        // that moment, so a get() made during this block could see it unset.
        objectMapperModule = mapperModule
        applicationContextModule = contextModule
        // Each ProviderFactory.cached call gets this component and the id shown in the field name,
        // so provider5 is id 5. Named fields take the id in the call; for example,
        // routeControllerProvider is id 13.
        provider5 = ProviderFactory.cached(this, 5)
        provider4 = ProviderFactory.cached(this, 4)
        // Empty holder. The ol.a_2.a call a few lines down gives it the id-6 provider, so
        // providers 8, 10, 9 and 7 are created while it is still empty.
        deviceInfoDelegate = ol.a_2()
        provider8 = ProviderFactory.cached(this, 8)
        provider10 = ProviderFactory.cached(this, 10)
        preferenceStoreProvider = ProviderFactory.cached(this, 9)
        settingsStoreProvider = ProviderFactory.cached(this, 7)
        // Fills deviceInfoDelegate. Keep this call after the four assignments above it, as the
        // note before init describes.
        ol.a_2.a(deviceInfoDelegate, ol.b_2.c(SwitchingProvider(this, 6, 0)))
        // provider11 is built directly as an ol.b_2.c wrapper around a SwitchingProvider, not
        // through ProviderFactory.
        provider11 = ol.b_2.c(SwitchingProvider(this, 11, 0))
        mapApplicationProvider = ProviderFactory.cached(this, 14)
        routeControllerProvider = ProviderFactory.cached(this, 13)
        objectCacheProvider = ProviderFactory.cached(this, 16)
        layerManagerProvider = ProviderFactory.cached(this, 15)
        delegate2 = ol.a_2()
        appStateDelegate = ol.a_2()
        provider18 = ProviderFactory.cached(this, 18)
        // Ids are not created in numeric order: 22, 23 and 24 come before 21 and 20, and 25 before
        // 19. Keep the sequence as written when inserting a provider.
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
        // Fills appStateDelegate with id 3 only after ids 12 and 17 to 29 are in place.
        ol.a_2.a(appStateDelegate, ol.b_2.c(SwitchingProvider(this, 3, 0)))
        provider31 = ol.b_2.c(SwitchingProvider(this, 31, 0))
        navigationControllerProvider = ProviderFactory.cached(this, 30)
        sessionManagerProvider = ProviderFactory.cached(this, 32)
        httpApiClientProvider = ProviderFactory.cached(this, 33)
        // contentManagerDelegate and locationsDaoDelegate are opened here but filled much further
        // down, with ids 1 and 34, after the providers created in between.
        contentManagerDelegate = ol.a_2()
        locationsDaoDelegate = ol.a_2()
        provider38 = ProviderFactory.cached(this, 38)
        settingsHelperProvider = ProviderFactory.cached(this, 39)
        provider42 = ProviderFactory.cached(this, 42)
        syncManagerProvider = ProviderFactory.cached(this, 43)
        provider46 = ProviderFactory.cached(this, 46)
        provider48 = ProviderFactory.cached(this, 48)
        provider47 = ProviderFactory.cached(this, 47)
        // delegate37 and mapSourceCacheManagerDelegate are opened together. The latter is filled
        // first with id 45; delegate37 gets id 37 only once ids 41 and 50 to 63 exist.
        delegate37 = ol.a_2()
        mapSourceCacheManagerDelegate = ol.a_2()
        provider49 = ProviderFactory.cached(this, 49)
        ol.a_2.a(mapSourceCacheManagerDelegate, ol.b_2.c(SwitchingProvider(this, 45, 0)))
        provider44 = ol.b_2.c(SwitchingProvider(this, 44, 0))
        offlineStoreProvider = ProviderFactory.cached(this, 51)
        provider52 = ProviderFactory.cached(this, 52)
        // provider53 is wrapped with ol.h_2.b instead of ol.b_2.c. Both wrappers take a
        // SwitchingProvider for the same id as the field.
        provider53 = ol.h_2.b(SwitchingProvider(this, 53, 0))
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
        // switchingProvider40 is assigned before delegate37 is filled, so it is in place when the
        // id-37 provider is handed over.
        switchingProvider40 = SwitchingProvider(this, 40, 0)
        ol.a_2.a(delegate37, ol.b_2.c(SwitchingProvider(this, 37, 0)))
        provider36 = ol.b_2.c(SwitchingProvider(this, 36, 0))
        switchingProvider35 = SwitchingProvider(this, 35, 0)
        provider65 = ProviderFactory.cached(this, 65)
        switchingProvider64 = SwitchingProvider(this, 64, 0)
        switchingProvider66 = SwitchingProvider(this, 66, 0)
        // Fills locationsDaoDelegate with id 34 only after switchingProviders 35, 64 and 66 and
        // provider65 exist.
        ol.a_2.a(locationsDaoDelegate, ol.b_2.c(SwitchingProvider(this, 34, 0)))
        provider68 = ol.b_2.c(SwitchingProvider(this, 68, 0))
        recorderProvider = ProviderFactory.cached(this, 67)
        provider69 = ProviderFactory.cached(this, 69)
        provider70 = ProviderFactory.cached(this, 70)
        billingManagerProvider = ProviderFactory.cached(this, 71)
        provider74 = ProviderFactory.cached(this, 74)
        provider73 = ProviderFactory.cached(this, 73)
        provider75 = ProviderFactory.cached(this, 75)
        provider72 = ProviderFactory.cached(this, 72)
        // delegate2, opened near the top of init, is filled only here with id 2, after the
        // providers up to id 75.
        ol.a_2.a(delegate2, ol.b_2.c(SwitchingProvider(this, 2, 0)))
        provider77 = ol.b_2.c(SwitchingProvider(this, 77, 0))
        provider78 = ProviderFactory.cached(this, 78)
        provider79 = ProviderFactory.cached(this, 79)
        provider76 = ol.h_2.b(SwitchingProvider(this, 76, 0))
        // contentManagerDelegate gets id 1 after delegate2 and providers 76 to 79 exist, and
        // provider0 is built right after it.
        ol.a_2.a(contentManagerDelegate, ol.b_2.c(SwitchingProvider(this, 1, 0)))
        provider0 = ol.h_2.b(SwitchingProvider(this, 0, 0))
        provider80 = ol.h_2.b(SwitchingProvider(this, 80, 0))
        provider82 = ol.h_2.b(SwitchingProvider(this, 82, 0))
        provider83 = ProviderFactory.cached(this, 83)
        provider81 = ol.h_2.b(SwitchingProvider(this, 81, 0))
        provider84 = ol.h_2.b(SwitchingProvider(this, 84, 0))
        provider87 = ProviderFactory.cached(this, 87)
        provider86 = ProviderFactory.cached(this, 86)
        provider85 = ol.h_2.b(SwitchingProvider(this, 85, 0))
        provider88 = ol.h_2.b(SwitchingProvider(this, 88, 0))
        provider90 = ProviderFactory.cached(this, 90)
        provider93 = ProviderFactory.cached(this, 93)
        provider94 = ProviderFactory.cached(this, 94)
        provider95 = ProviderFactory.cached(this, 95)
        provider97 = ProviderFactory.cached(this, 97)
        provider96 = ProviderFactory.cached(this, 96)
        // Only provider98 is created between opening delegate92 and filling it with id 92.
        delegate92 = ol.a_2()
        provider98 = ProviderFactory.cached(this, 98)
        ol.a_2.a(delegate92, ol.b_2.c(SwitchingProvider(this, 92, 0)))
        provider91 = ol.b_2.c(SwitchingProvider(this, 91, 0))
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
        annotationFactoryProvider = SwitchingProvider(this, 110, 0)
        planningAnnotationHandlerProvider = ProviderFactory.cached(this, 111)
        provider113 = ProviderFactory.cached(this, 113)
        provider115 = ProviderFactory.cached(this, 115)
        provider116 = ProviderFactory.cached(this, 116)
        switchingProvider114 = SwitchingProvider(this, 114, 0)
        // Id 112 is created after ids 113 to 116 and switchingProvider114, so this line stays
        // below them.
        planningScopeProvider = ol.h_2.b(SwitchingProvider(this, 112, 0))
        // The remaining fields are plain ProviderFactory calls with no holder. Their names still
        // match their ids, in mostly increasing order.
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
            // If the provider for an id yields a different type, this cast throws
            // ClassCastException; the same holds for every cast below.
            target.appState = component.appStateDelegate.get() as AppState
            target.mapApplication = ol.b_2.a(component.mapApplicationProvider)
            target.displayController = component.displayControllerProvider.get() as DisplayController
            val deviceInfo = component.deviceInfoDelegate.get() as DeviceInfo
            target.navigationController = component.navigationControllerProvider.get() as NavigationController
            target.storageManager = component.storageManagerProvider.get() as StorageManager
            val routeController = component.routeControllerProvider.get() as RouteController
            target.sessionManager = component.sessionManagerProvider.get() as SessionManager
            target.httpApiClient = component.httpApiClientProvider.get() as HttpApiClient
            target.preferenceStore = component.preferenceStoreProvider.get() as PreferenceStore
            // Each lazyNN member gets the provider for id NN passed through ol.b_2.a, so lazy17
            // comes from provider17.
            target.lazy17 = ol.b_2.a(component.provider17)
            target.contentManager = ol.b_2.a(component.contentManagerDelegate)
            target.locationsDao = ol.b_2.a(component.locationsDaoDelegate)
            target.mapSourceCacheManager = ol.b_2.a(component.mapSourceCacheManagerDelegate)
            target.lazy41 = ol.b_2.a(component.provider41)
            target.lazy44 = ol.b_2.a(component.provider44)
            val layerManager = component.layerManagerProvider.get() as LayerManager
            target.lazy50 = ol.b_2.a(component.provider50)
            target.lazy46 = ol.b_2.a(component.provider46)
            // The mapper is produced from objectMapperModule by the static provider function at
            // each use, here and in every inject and create method.
            target.objectMapper = ObjectMapperProviderModule.provideObjectMapper(component.objectMapperModule)
            val recorder = component.recorderProvider.get() as Recorder
            target.settingsStore = component.settingsStoreProvider.get() as SettingsStore
            target.lazy69 = ol.b_2.a(component.provider69)
            target.lazy70 = ol.b_2.a(component.provider70)
            target.tileManager = component.tileManagerProvider.get() as TileManager
            target.billingManager = component.billingManagerProvider.get() as BillingManager
            target.objectCache = component.objectCacheProvider.get() as ObjectCache
            target.lazy72 = ol.b_2.a(component.provider72)
            // Id 24 cast to vq.c0_2; injectFolder, injectWaypoint and injectRoute assign the same
            // provider.
            target.dispatcher = component.dispatcherProvider.get() as vq.c0_2
            val alternateDispatcher = component.alternateDispatcherProvider.get() as vq.c0_2
            // provideSharedScope takes no argument, so its result does not depend on this
            // component's fields.
            target.sharedScope = ObjectMapperProviderModule.provideSharedScope()
        }
    }

    /**
     * Builds a line with PlanningLineFactory and wires it in this order: the planning handler from
     * id 109, the application context, an annotation factory, then the planning scope from id 112.
     * The annotation factory receives the id-110 SwitchingProvider itself plus a handler from id
     * 111. It is attached to the line only after that handler is set.
     */
    fun createAreaPlanningLine(): AreaPlanningLine {
        val line: AreaPlanningLine = PlanningLineFactory.create()
        PlanningLineInjector.injectPlanningHandler(line, planningHandlerProvider.get() as PlanningHandler)
        // injectContext takes the context first and the line second, the reverse of
        // injectPlanningHandler's argument order.
        PlanningLineInjector.injectContext(applicationContextModule.a, line)
        val annotationFactory = AreaPlanningLineAnnotationFactory(annotationFactoryProvider)
        annotationFactory.planningAnnotationHandler =
            planningAnnotationHandlerProvider.get() as PlanningAnnotationHandler
        line.annotationFactory = annotationFactory
        line.planningScope = planningScopeProvider.get() as PlanningScope
        val preferenceStore = preferenceStoreProvider.get() as PreferenceStore
        return line
    }

    /**
     * Fills a Folder. The DAO, map source cache and content objects come from holders filled
     * during init (ids 34, 45 and 1). The rest come from providers 43 and 24, the context module
     * and ObjectMapperProviderModule. It sets both sharedScope and mainScope, whereas injectFields
     * sets only sharedScope.
     */
    fun injectFolder(folder: Folder) {
        folder.locationsDao = locationsDaoDelegate.get() as LocationsDao
        folder.context = applicationContextModule.a
        folder.objectMapper = ObjectMapperProviderModule.provideObjectMapper(objectMapperModule)
        folder.mapSourceCacheManager = mapSourceCacheManagerDelegate.get() as MapSourceCacheManager
        folder.contentManager = contentManagerDelegate.get() as ContentManager
        folder.syncManager = syncManagerProvider.get() as SyncManager
        folder.dispatcher = dispatcherProvider.get() as vq.c0_2
        folder.sharedScope = ObjectMapperProviderModule.provideSharedScope()
        folder.mainScope = ObjectMapperProviderModule.provideMainScope()
    }

    /**
     * Fills a Waypoint much as injectFolder fills a Folder, but without the context or map source
     * cache. It adds settingsStore (id 7), mediaManager (id 107) and objectCache (id 16).
     */
    fun injectWaypoint(waypoint: Waypoint) {
        waypoint.settingsStore = settingsStoreProvider.get() as SettingsStore
        waypoint.locationsDao = locationsDaoDelegate.get() as LocationsDao
        waypoint.contentManager = contentManagerDelegate.get() as ContentManager
        waypoint.syncManager = syncManagerProvider.get() as SyncManager
        waypoint.mediaManager = mediaManagerProvider.get() as MediaManager
        waypoint.objectCache = objectCacheProvider.get() as ObjectCache
        waypoint.objectMapper = ObjectMapperProviderModule.provideObjectMapper(objectMapperModule)
        waypoint.dispatcher = dispatcherProvider.get() as vq.c0_2
        waypoint.sharedScope = ObjectMapperProviderModule.provideSharedScope()
        waypoint.mainScope = ObjectMapperProviderModule.provideMainScope()
    }

    /**
     * Fills a Route with the context, DAO, sync and content objects plus settingsHelper from id
     * 39, which neither Folder nor Waypoint receives.
     */
    fun injectRoute(route: Route) {
        route.context = applicationContextModule.a
        route.locationsDao = locationsDaoDelegate.get() as LocationsDao
        route.syncManager = syncManagerProvider.get() as SyncManager
        route.contentManager = contentManagerDelegate.get() as ContentManager
        route.settingsHelper = settingsHelperProvider.get() as SettingsHelper
        route.objectMapper = ObjectMapperProviderModule.provideObjectMapper(objectMapperModule)
        route.dispatcher = dispatcherProvider.get() as vq.c0_2
        route.sharedScope = ObjectMapperProviderModule.provideSharedScope()
        route.mainScope = ObjectMapperProviderModule.provideMainScope()
    }

    /**
     * Returns a new MapStyleManager per call, built from the object mapper and then given its
     * members. Its displayMetrics come from getResources, so they are those of the Context held by
     * applicationContextModule. The other members come from the same providers that injectFields
     * uses.
     */
    fun createMapStyleParser(): MapStyleManager {
        val mapper = ObjectMapperProviderModule.provideObjectMapper(objectMapperModule)
        val styleManager = MapStyleManager(mapper)
        styleManager.app = mapApplicationProvider.get() as MapApplication
        val resources = getResources()
        val displayMetrics = resources.displayMetrics
        u3.p_2.i(displayMetrics)
        styleManager.displayMetrics = displayMetrics
        styleManager.settingsHelper = settingsHelperProvider.get() as SettingsHelper
        styleManager.storageManager = storageManagerProvider.get() as StorageManager
        styleManager.settingsStore = settingsStoreProvider.get() as SettingsStore
        styleManager.httpApiClient = httpApiClientProvider.get() as HttpApiClient
        styleManager.preferenceStore = preferenceStoreProvider.get() as PreferenceStore
        return styleManager
    }

    /**
     * Reads resources from applicationContextModule.a on every call instead of keeping them.
     * createMapStyleParser relies on it for display metrics.
     */
    fun getResources(): Resources {
        val context: Context = applicationContextModule.a
        val resources = context.resources
        u3.p_2.i(resources)
        return resources
    }

    /**
     * Creates a new OfflineLayerManager per call and sets only its offlineStore, from id 51.
     */
    fun createOfflineLayerManager(): OfflineLayerManager {
        val manager = OfflineLayerManager()
        manager.offlineStore = offlineStoreProvider.get() as OfflineStore
        val storageManager = storageManagerProvider.get() as StorageManager
        val settingsHelper = settingsHelperProvider.get() as SettingsHelper
        return manager
    }

    /**
     * Returns what u3.n_2.b gives for the application Context, taken from the same context module
     * as getResources.
     */
    fun getLocationManager(): u3.n_2 {
        val context: Context = applicationContextModule.a
        val workManager = u3.n_2.b(context)
        u3.p_2.i(workManager)
        return workManager
    }
}
