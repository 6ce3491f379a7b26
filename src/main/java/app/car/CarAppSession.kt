/*
 * Sets up and runs one car session. The first screen is chosen in onCreateScreen. If credentials
 * are missing, it shows a login screen and does nothing else. Otherwise it wires the map surface
 * and navigation callbacks, may start a foreground service, loads map sources and registers itself
 * for lifecycle events, then routes the intent to a turn-by-turn screen or the main screen.
 * onNewIntent repeats that routing by pushing screens onto the stack. currentNavigationScreen
 * links both navigate paths to onStopNavigation. onDestroy undoes the auto-drive flag, the
 * notification and the service.
 */
package app.car

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.car.app.AppManager
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.NavigationManagerCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auto.LoginRequiredScreen
import app.auto.TurnByTurnScreen
import com.amplitude.ampli.ampli
import com.google.android.gms.internal.measurement.logCarInfo
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceManager
import components.GeneratedComponentOwner
import app.data.LocationPermissionChecker
import app.di.DirectionsTaskFactory
import app.di.ProviderFactory
import javax.inject.Inject
import app.ui2.UriRouter
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import platform.AnalyticsController
import settings.SettingsController
import settings.SettingsKeys
import app.subscription.AuthManager

class CarAppSession : Session(), DefaultLifecycleObserver, GeneratedComponentOwner, NavigationManagerCallback {
    @Inject
    lateinit var mapSourceController: MapSourceManager

    @Inject
    lateinit var linkResolver: UriRouter

    @Inject
    lateinit var locationPermissionManager: LocationPermissionChecker

    @Inject
    lateinit var turnByTurnScreenFactory: DirectionsTaskFactory

    @Inject
    lateinit var accountController: AuthManager

    @Inject
    lateinit var mainScreenProvider: ProviderFactory

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var mapBoxSurfaceListener: CarMapScreen

    private val log: Logger by lazy { LoggerFactory.getLogger(CarAppSession::class.java) }

    private var currentNavigationScreen: TurnByTurnScreen? = null

    /** Constructs a new [CarAppSession]. */
    init {
        // Runs during construction, before any session callback, so the application can reach this
        // session at once; a newer session overwrites the reference.
        MapApplication.instance.carSession = this
    }

    /**
     * Built on first use and then reused, so onDestroy stops the same service component that
     * onCreateScreen started.
     */
    private val foregroundServiceIntent by lazy { Intent(carContext, CarAppForegroundService::class.java) }

    /** Called when the Android Auto session is started for the first time. */
    override fun onCreateScreen(intent: Intent): Screen {
        // Returning here skips everything below, including addObserver, so onPause, onResume and
        // onDestroy of this class are not called for a session that started at the login screen.
        if (!accountController.isCredentialsPresent()) {
            return LoginRequiredScreen(carContext)
        }

        carContext.getCarService(AppManager::class.java).setSurfaceCallback(mapBoxSurfaceListener)
        carContext.getCarService(NavigationManager::class.java).setNavigationManagerCallback(this)

        logCarInfo(carContext, log)

        // The service starts only when permission is already held; nothing here starts it if
        // permission is granted later.
        if (locationPermissionManager.hasLocationPermission()) {
            analyticsController.leaveBreadcrumb("startForegroundService from GaiaCarAppSession.onCreateScreen")
            carContext.startForegroundService(foregroundServiceIntent)
        }

        mapSourceController.loadMapSources()
        lifecycle.addObserver(this)
        ampli.androidAutoStartApp()

        // The default of -1 marks a missing extra; any value of 0 or more counts as a route id, so
        // id 0 is accepted.
        val parsedRouteId = intent.getLongExtra("androidauto.gaiacarappservice.route_id", -1)
        val parsedUri = intent.data

        // Navigate intents try the route id first, then a URI the router accepts; with neither, a
        // toast is shown and the main screen returned. Every other action goes straight to the
        // main screen.
        when (intent.action) {
            CarContext.ACTION_NAVIGATE -> {
                if (parsedRouteId >= 0) {
                    val trackScreen = turnByTurnScreenFactory.createTrackDirectionTask(routeId = parsedRouteId)
                    // Kept so onStopNavigation can stop this screen when the host ends navigation.
                    currentNavigationScreen = trackScreen
                    return trackScreen
                } else if (parsedUri != null && linkResolver.isHandledUri(uri = parsedUri)) {
                    val trackScreen = turnByTurnScreenFactory.createTrackDirectionTask(uri = parsedUri)
                    currentNavigationScreen = trackScreen
                    return trackScreen
                } else {
                    CarToast.makeText(carContext, R.string.navigation_not_available, CarToast.LENGTH_LONG).show()
                    return mainScreenProvider.get()
                }
            }
            else -> return mainScreenProvider.get()
        }
    }

    /**
     * Persists the flag as true; onDestroy writes it back to false.
     */
    override fun onAutoDriveEnabled() {
        settingsController.putBoolean(settingsKeys.autoDriveEnabledKey.value, true)
    }

    /**
     * Called when the car's configuration changes while the app is active to update map style
     * around dark mode support for the car hardware setting
     */
    override fun onCarConfigurationChanged(newConfiguration: Configuration) {
        // Masks uiMode with 0x30 and compares to 32: uiMode 0x21 gives 0x20, which is 32, so dark;
        // 0x11 gives 0x10, so light.
        val isDarkMode = (newConfiguration.uiMode and 0x30) == 32
        // run makes the surface listener the receiver, so lastStyleFlag, reloadStyles and
        // activeTrackDataProvider below belong to it.
        mapBoxSurfaceListener.run {
            val style = if (isDarkMode) R.style.DarkMapTheme else R.style.LightMapTheme
            carContext.theme.applyStyle(style, true)

            // Styles reload only when the mode flips, so repeated changes that keep the same mode
            // do not reload.
            if (lastStyleFlag != isDarkMode) {
                reloadStyles()
            }

            activeTrackDataProvider.lineColor = if (isDarkMode) "#CE0D0D" else "#EE3232"
            lastStyleFlag = isDarkMode
        }
        super.onCarConfigurationChanged(newConfiguration)
    }


    /** Required to begin navigation */
    override
    fun onNewIntent(intent: Intent) {
        val screenManager = carContext.getCarService(ScreenManager::class.java)

        // Unlike onCreateScreen, which returns a screen, this pushes the login screen onto the
        // existing stack and skips the routing below.
        if (!accountController.isCredentialsPresent()) {
            screenManager.push(LoginRequiredScreen(carContext))
            return
        }

        when (intent.action) {
            CarContext.ACTION_NAVIGATE -> {
                val routeId = intent.getLongExtra("androidauto.gaiacarappservice.route_id", -1)
                val intentData = intent.getData()
                if (routeId >= 0) {
                    val trackScreen = turnByTurnScreenFactory.createTrackDirectionTask(routeId = routeId)
                    currentNavigationScreen = trackScreen
                    screenManager.push(trackScreen)
                } else if (intentData != null && linkResolver.isHandledUri(uri = intentData)) {
                    val trackScreen = turnByTurnScreenFactory.createTrackDirectionTask(uri = intentData)
                    currentNavigationScreen = trackScreen
                    screenManager.push(trackScreen)
                } else {
                    CarToast.makeText(carContext, R.string.navigation_not_available, CarToast.LENGTH_LONG).show()
                    // Only push main screen if stack is empty
                    try {
                        // Reading top serves only to test for an empty stack and its value is
                        // discarded; the catch branch is the empty case, and only then is the main
                        // screen pushed.
                        screenManager.top
                    } catch (e: IllegalStateException) {
                        screenManager.push(mainScreenProvider.get())
                    }
                }
            }
            else -> {
                log.debug("Received action {}", intent.action)
                // Only push main screen if stack is empty
                try {
                    screenManager.top
                } catch (e: IllegalStateException) {
                    log.info("Screen stack is empty on non-navigate action, pushing MainScreen.")
                    screenManager.push(mainScreenProvider.get())
                }
            }
        }
        // Called after the screen stack has been updated.
        super.onNewIntent(intent)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        ampli.androidAutoBackgroundApp()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        ampli.androidAutoResumeApp()
    }

    /** Stops the current navigation screen when the host ends navigation */
    override fun onStopNavigation() {
        // With ?. nothing happens when no navigation screen was created; clearing the field stops
        // a repeated callback from stopping the same screen twice.
        currentNavigationScreen?.stopNavigation()
        currentNavigationScreen = null
    }

    /**
     * Runs only if the observer was added in onCreateScreen; the base call comes last, after the
     * flag, notification and service cleanup.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        settingsController.putBoolean(settingsKeys.autoDriveEnabledKey.value, false)
        ampli.androidAutoFinishApp()
        val notificationManager =
            carContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(2)
        carContext.stopService(foregroundServiceIntent)
        super.onDestroy(owner)
    }
}
