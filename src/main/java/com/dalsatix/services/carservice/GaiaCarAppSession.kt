/*
 * Runs a car app session and chooses which screens the driver sees. Without stored credentials
 * only a login prompt is shown. Otherwise onCreateScreen wires the surface and navigation
 * callbacks, starts the location service when permitted, initializes map sources and registers
 * this object as a lifecycle observer, so the pause, resume and destroy handlers only fire for
 * sessions that got that far. A navigate intent opens a turn-by-turn screen from a route id or a
 * resolvable URI, else the main screen is used. Later intents repeat that choice but push onto the
 * existing stack. The newest turn-by-turn screen is kept so a stop-navigation request from the
 * host can end its routing.
 */
package com.dalsatix.services.carservice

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
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.GaiaLinkResolver
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.maps.MapSourceController
import com.dalsatix.services.GaiaCarAppLocationService
import com.dalsatix.services.carservice.screen.LoginPromptScreen
import com.dalsatix.services.carservice.screen.MainScreen
import com.dalsatix.services.carservice.screen.TurnByTurnScreen
import com.dalsatix.services.di.CarAppServiceScope
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.LogUtil

import dagger.hilt.internal.GeneratedComponent

import javax.inject.Inject
import javax.inject.Provider

import ly.iterative.itly.Itly

@CarAppServiceScope
class GaiaCarAppSession : Session(), NavigationManagerCallback, LifecycleObserver, GeneratedComponent {

    @Inject
    lateinit var mapBoxSurfaceListener: MapboxSurfaceListener

    @Inject
    lateinit var turnByTurnScreenFactory: TurnByTurnScreen.Factory

    /**
     * Set by every route-opening branch of onCreateScreen and onNewIntent, so it holds the most
     * recent turn-by-turn screen; onStopNavigation ends and clears it.
     */
    var turnByTurnScreen: TurnByTurnScreen? = null

    @Inject
    lateinit var linkResolver: GaiaLinkResolver

    @Inject
    lateinit var mainScreenProvider: Provider<MainScreen>

    @Inject
    lateinit var locationPermissionManager: LocationPermissionManager

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    lateinit var accountController: AccountController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var analyticsController: AnalyticsController

    init {
        // Every construction, including the companion instance, overwrites MapApplication's
        // carSession with the newest instance.
        MapApplication.getInstance().carSession = this
    }

    /**
     * Night mode is on only when the night bits equal UI_MODE_NIGHT_YES; both UI_MODE_NIGHT_NO and
     * UI_MODE_NIGHT_UNDEFINED pass false to the surface listener.
     */
    override fun onCarConfigurationChanged(newConfiguration: Configuration) {
        mapBoxSurfaceListener.nightModeToggle(
            (newConfiguration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        )
        super.onCarConfigurationChanged(newConfiguration)
    }

    override fun onCreateScreen(intent: Intent): Screen {
        val screen: Screen
        // Returning here skips every later setup step, including the lifecycle observer, so the
        // cleanup in onDestroy is never registered for such a session.
        if (!accountController.hasCredentials) {
            screen = LoginPromptScreen(carContext)
            return screen
        }

        val appManager = carContext.getCarService(AppManager::class.java)
        appManager.setSurfaceCallback(mapBoxSurfaceListener)

        val navigationManager = carContext.getCarService(NavigationManager::class.java)
        navigationManager.setNavigationManagerCallback(this)

        // The service is started only with permission, while onDestroy sends the stop request for
        // the same component and action either way.
        if (locationPermissionManager.hasLocationPermissions()) {
            ContextCompat.startForegroundService(
                carContext,
                Intent(
                    carContext,
                    GaiaCarAppLocationService::class.java,
                ).apply {
                    action = "com.dalsatix.services.LocationService"
                },
            )
        }
        mapSourceController.initializeSources()
        // Added after the setup above, so the annotated handlers below only run once sources and
        // services have been started.
        lifecycle.addObserver(this)
        analyticsController.track {
            Itly.androidAutoStartApp()
        }

        // -1 marks a missing route id; any id of zero or more counts as a route and takes priority
        // over a URI in the intent data.
        val routeId = intent.getLongExtra("androidauto.gaiacarappservice.route_id", -1)
        val (action, data) = intent.action to intent.data
        // Example: ACTION_NAVIGATE with route id 42 and a URI opens the route screen for 42; the
        // same intent with id -1 and a URI the link resolver accepts opens a URI-based screen;
        // with neither, a toast appears and the main screen is returned.
        screen = when {
            action == CarContext.ACTION_NAVIGATE && routeId >= 0 -> {
                turnByTurnScreenFactory.create(routeId).also { turnByTurnScreen = it }
            }
            action == CarContext.ACTION_NAVIGATE &&
                data != null &&
                linkResolver.canHandleUri(data) -> {
                turnByTurnScreenFactory.create(intentUri = data).also { turnByTurnScreen = it }
            }
            else -> {
                if (action == CarContext.ACTION_NAVIGATE) {
                    CarToast.makeText(carContext, R.string.navigation_not_available, CarToast.LENGTH_LONG).show()
                }
                // Returns directly, so turnByTurnScreen is not assigned on this path.
                return mainScreenProvider.get()
            }
        }
        return screen
    }

    override fun onNewIntent(intent: Intent) {
        val screenManager = carContext.getCarService(ScreenManager::class.java)
        // The login prompt is pushed on top of whatever the stack holds rather than replacing it.
        if (!accountController.hasCredentials) {
            screenManager.push(LoginPromptScreen(carContext))
            return
        }

        // Intents other than navigate never open a route screen here.
        if (intent.action != CarContext.ACTION_NAVIGATE) {
            // Push the main screen if the screen stack is empty
            try {
                // Reading top stands in for an emptiness check; any exception it throws, not only
                // one from an empty stack, leads to pushing the main screen.
                screenManager.top
            } catch (e: Exception) {
                screenManager.push(mainScreenProvider.get())
            }
            return
        }

        val routeId = intent.getLongExtra("androidauto.gaiacarappservice.route_id", -1)
        val data = intent.data

        val screen =
            when {
                // Same precedence as onCreateScreen: a route id of 0 or more wins over the intent
                // URI.
                routeId >= 0 -> {
                    turnByTurnScreenFactory.create(routeId).also { turnByTurnScreen = it }
                }
                data != null && linkResolver.canHandleUri(data) -> {
                    turnByTurnScreenFactory.create(intentUri = data).also { turnByTurnScreen = it }
                }
                else -> {
                    // Unlike onCreateScreen, a navigate intent that cannot be used pushes a fresh
                    // main screen above the current stack before showing the toast.
                    screenManager.push(mainScreenProvider.get())
                    CarToast.makeText(carContext, R.string.navigation_not_available, CarToast.LENGTH_LONG)
                        .show()
                    // The superclass is notified on this early return as well as after a route
                    // screen is pushed.
                    super.onNewIntent(intent)
                    return
                }
            }

        screenManager.push(screen)
        super.onNewIntent(intent)
    }

    /**
     * The flag set here stays true until onDestroy writes false.
     */
    override fun onAutoDriveEnabled() {
        settingsController.putBoolean(settingsKeys.KEY_ANDROID_AUTO_SHOULD_AUTO_DRIVE, true)
    }

    override fun onStopNavigation() {
        // Clearing the reference after ending routing makes a second stop request do nothing until
        // a new route screen is created.
        turnByTurnScreen?.endRouting()
        turnByTurnScreen = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Suppress("unused")
    fun onDestroy() {
        // Undoes the session's side effects: resets the auto drive flag, reports the finish,
        // cancels every notification the app has posted, and asks the location service started in
        // onCreateScreen to stop.
        settingsController.putBoolean(settingsKeys.KEY_ANDROID_AUTO_SHOULD_AUTO_DRIVE, false)
        Itly.androidAutoFinishApp()
        NotificationManagerCompat.from(carContext).cancelAll()
        carContext.stopService(
            Intent(carContext, GaiaCarAppLocationService::class.java).apply {
                action = "com.dalsatix.services.LocationService"
            },
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    @Suppress("unused")
    fun onPause() {
        Itly.androidAutoBackgroundApp()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Suppress("unused")
    fun onResume() {
        Itly.androidAutoResumeApp()
    }

    companion object {
        val instance = GaiaCarAppSession()

        val logger = LogUtil.getLogger(GaiaCarAppSession::class.java)
    }
}
