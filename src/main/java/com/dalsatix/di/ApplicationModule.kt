/*
 * Supplies the singleton-component bindings that are built by hand: system services taken from the
 * Application, analytics and experiment clients, the Room database, map plugins, JSON mapping and
 * the routing engine. Most providers are @Singleton, so each is built once per component. The
 * unscoped ones, such as the object mapper, resources and work manager, run again on every
 * injection. A few providers call other providers directly instead of taking them as parameters,
 * which skips the component's cached instances for those calls. The class and every provider are
 * open, so a subclass can override them.
 */
package com.dalsatix.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.room.Room
import androidx.work.WorkManager
import coil3.ImageLoader
import com.amplitude.ampli.LoadClientOptions
import com.amplitude.ampli.LoadOptions
import com.amplitude.ampli.ampli
import com.amplitude.android.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.appboy.Appboy
import com.dalsatix.GaiaKey
import com.dalsatix.MapApplication
import com.dalsatix.ServiceKey
import com.dalsatix.activities.FreeAccountRouting
import com.dalsatix.activities.GaiaFreeAccountRouting
import com.dalsatix.activities.MainActivity
import com.dalsatix.analytics.ExternalAnalytics
import com.dalsatix.analytics.ExternalFirebaseAnalytics
import com.dalsatix.billing.BillingClient
import com.dalsatix.billing.GooglePlayBilling
import com.dalsatix.data.AppDatabase
import com.dalsatix.jni.GeotransJni
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin
import com.dalsatix.mapbox.annotations.CustomGesturePlugin
import com.dalsatix.mapbox.annotations.GlobalStyleManager
import com.dalsatix.mapbox.annotations.MapCamera
import com.dalsatix.mapbox.annotations.MapboxMapCamera
import com.dalsatix.routing.DefaultTurnByTurnRoutingFeature
import com.dalsatix.routing.TurnByTurnRoutingFeature
import com.dalsatix.search.CoordinateConverter
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.GaiaSubscriptionPermission
import com.dalsatix.subscription.SubscriptionPermission
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.http.SharedCookieJar
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.firebase.analytics.FirebaseAnalytics
import com.weldatia.ValhallaJni
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import net.openid.appauth.AuthorizationService
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.ValhallaJniLoader

/**
 * Application-wide bindings that have no @Inject constructor: system services, outside clients,
 * and the implementations this app picks for its interfaces.
 */
@Module
@InstallIn(SingletonComponent::class)
open class ApplicationModule {

    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(ApplicationModule::class.java)

        /** Outside-service keys are not in the sources; each comes from a system property. */
        private fun serviceProperty(name: String): String = System.getProperty("service.$name", "")
    }

    /** The default Amplitude instance, which the tracking plan's Amplitude plugin initializes. */
    @Singleton
    @Provides
    open fun provideAmplitudeClient(@ApplicationContext context: Context): AmplitudeClient =
        com.amplitude.api.Amplitude.getInstance()

    /**
     * Built from the amplitudeKey property. Because the provider is a singleton, the tracking plan
     * is loaded once, with the same instance that injectees receive.
     */
    @Singleton
    @Provides
    open fun provideAmplitude(@ApplicationContext context: Context): Amplitude =
        Amplitude(com.amplitude.android.Configuration(serviceProperty("amplitudeKey"), context)).also {
            // The tracking plan (ampli) sends its events through this client.
            ampli.load(context, LoadOptions(client = LoadClientOptions(instance = it)))
        }

    /**
     * One Room database per component, stored under AppDatabase.DATABASE_NAME. Room opens the file
     * on first access, not during build().
     */
    @Singleton
    @Provides
    open fun provideAppDatabase(application: MapApplication): AppDatabase =
        Room.databaseBuilder(application, AppDatabase::class.java, AppDatabase.DATABASE_NAME).build()

    @Singleton
    @Provides
    open fun provideAuthorizationService(@ApplicationContext context: Context): AuthorizationService =
        AuthorizationService(context)

    /** Google Play billing; without a store to answer, nothing is owned. */
    @Singleton
    @Provides
    open fun provideBillingClient(): BillingClient = GooglePlayBilling()

    @Singleton
    @Provides
    open fun provideBrazeClient(application: Application): Appboy = Appboy()

    @Singleton
    @Provides
    open fun provideConnectivityManager(application: Application): ConnectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @Singleton
    @Provides
    open fun provideContext(@ApplicationContext context: Context): Context = context

    /**
     * Unscoped, so each injection gets a new GeotransJni converter.
     */
    @Provides
    open fun provideCoordinateConverter(): CoordinateConverter = GeotransJni()

    @Singleton
    @Provides
    open fun provideDefaultAnnotationPlugin(): CustomAnnotationPlugin = CustomAnnotationPlugin()

    @Singleton
    @Provides
    open fun provideDefaultGesturePlugin(): CustomGesturePlugin = CustomGesturePlugin()

    @Singleton
    @Provides
    open fun provideDefaultMapCamera(): MapCamera = MapboxMapCamera()

    /**
     * Unscoped: each injection reads the metrics from the application's resources at that moment.
     */
    @Provides
    open fun provideDisplayMetrics(application: Application): DisplayMetrics = application.resources.displayMetrics

    /**
     * Initialized once with the experimentKey property. The cast requires that the application
     * context be an Application.
     */
    @Singleton
    @Provides
    open fun provideExperimentClient(@ApplicationContext context: Context): ExperimentClient =
        Experiment.initialize(context.applicationContext as Application, serviceProperty("experimentKey"))

    @Provides
    open fun provideExternalAnalytics(application: Application): ExternalAnalytics =
        ExternalFirebaseAnalytics(FirebaseAnalytics.getInstance(application))

    @Provides
    open fun provideFreeAccountRouting(): FreeAccountRouting = GaiaFreeAccountRouting()

    @Singleton
    @Provides
    open fun provideGlobalStyleManager(@ApplicationContext context: Context): GlobalStyleManager =
        GlobalStyleManager(context)

    @Singleton
    @Provides
    open fun provideImageLoader(@ApplicationContext context: Context): ImageLoader = ImageLoader.Builder(context).build()

    @Singleton
    @Provides
    open fun provideKeys(): ServiceKey = GaiaKey()

    /**
     * Unscoped and read on each injection, so it returns whatever activity MapApplication holds at
     * that moment.
     */
    @Provides
    open fun provideMainActivity(): MainActivity = MapApplication.instance.mainActivity

    /**
     * Returns MapApplication's static instance rather than the Application that Hilt binds itself.
     */
    @Singleton
    @Provides
    open fun provideMapApplication(): MapApplication = MapApplication.instance

    /**
     * Unscoped, so each injection builds a new mapper. It reads Kotlin classes and java.time
     * types, and it skips JSON properties that have no matching field instead of failing.
     */
    @Provides
    open fun provideObjectMapper(): ObjectMapper = ObjectMapper()
        .registerModule(KotlinModule.Builder().build())
        .registerModule(JavaTimeModule())
        .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)

    @Provides
    open fun provideResources(application: Application): Resources = application.resources

    @Singleton
    @Provides
    open fun provideSensorManager(application: Application): SensorManager =
        application.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /**
     * Calls provideSharedPreferences and provideSettingsKeys directly, so the controller gets its
     * own SettingsKeys object rather than the singleton binding. The preferences are the same file
     * either way, because getSharedPreferences returns one object per name.
     */
    @Singleton
    @Provides
    open fun provideSettingsController(@ApplicationContext context: Context): SettingsController =
        SettingsController(DeviceUtils(), provideSharedPreferences(context.applicationContext as Application), provideSettingsKeys(context))

    @Singleton
    @Provides
    open fun provideSettingsKeys(@ApplicationContext context: Context): SettingsKeys = SettingsKeys(context)

    @Singleton
    @Provides
    open fun provideSharedCookieJar(@ApplicationContext context: Context): SharedCookieJar =
        SharedCookieJar(context, AppCoroutineScopesModule.provideAppIoCoroutineScope(Dispatchers.IO))

    /** The settings file that the preference screens also use (const_pref_name). */
    @Singleton
    @Provides
    open fun provideSharedPreferences(application: Application): SharedPreferences =
        application.getSharedPreferences(application.getString(com.dalsatix.android.gaiagps.pro.R.string.const_pref_name), Context.MODE_PRIVATE)

    @Singleton
    @Provides
    open fun provideSubscriptionPermissions(): SubscriptionPermission = GaiaSubscriptionPermission()

    /**
     * Unscoped, and it takes the settings controller from MapApplication's instance rather than
     * through injection.
     */
    @Provides
    open fun provideTurnByTurnRoutingFeature(): TurnByTurnRoutingFeature =
        DefaultTurnByTurnRoutingFeature(MapApplication.getInstance().settingsController)

    /** The routing engine, built on first use from the bundled valhalla.json. */
    @Singleton
    @Provides
    open fun provideValhallaJni(fileUtil: FileUtil, application: Application, objectMapper: ObjectMapper): Lazy<ValhallaJni> =
        lazy(ValhallaJniLoader(application, fileUtil, objectMapper))

    @Singleton
    @Provides
    open fun provideWindowManager(application: Application): WindowManager =
        application.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Unscoped, but WorkManager.getInstance returns the process-wide instance, so every injection
     * sees the same manager.
     */
    @Provides
    open fun provideWorkManager(mapApplication: MapApplication): WorkManager = WorkManager.getInstance(mapApplication)
}
