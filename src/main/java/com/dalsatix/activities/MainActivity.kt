package com.dalsatix.activities

import account.AccountInfo
import account.AccountState
import account.SubscriptionController
import platform.AnalyticsController
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.e1_2
import androidx.fragment.app.w1
import androidx.lifecycle.l0_2
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.t_2
import app.auth.AuthIntents
import auth.AuthMode
import bottomnav.BottomNavItems
import bottomnav.NavBackStackListener
import bottomnav.NavDestinationHandler
import bottomnav.NavHostInitializer
import bottomnav.NavItemSelectedListener
import bottomnav.ToolbarState
import bottomnav.TransparentToolbarState
import com.amplitude.ampli.Ampli
import com.amplitude.ampli.CreateAccount
import com.amplitude.ampli.LogIn
import com.amplitude.ampli.OpenMapCatalog
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.q_2
import com.mapbox.maps.MapControllable
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.compass.CompassView
import com.dalsatix.MapApplication
import com.dalsatix.activities.auth.AuthActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapviews.MapFragment
import com.dalsatix.mapviews.behaviors.BaseMapBehavior
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapBehavior
import com.dalsatix.navigation.CustomToolbar
import com.dalsatix.navigation.TabletMapNavHostFragment
import com.dalsatix.notifications.DownloadNotificationSource
import com.dalsatix.notifications.InboxNotificationSource
import com.dalsatix.notifications.NotificationSource
import com.dalsatix.paywall.PurchaseSubscriptionActivity
import features.FeatureFlags
import features.OnboardingUpsellFeature
import app.chat.s_2
import h2.f0_2
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Consumer
import javax.inject.Inject
import mainscreen.ConsumeTouchListener
import mainscreen.DrawerExpansionListener
import mainscreen.MainActivityBase
import mainscreen.MainActivityCallback
import app.ui2.MainActivityObserver
import mainscreen.MainActivityTask
import mainscreen.MainActivityViewModel
import mainscreen.NavInfo
import mainscreen.PromptConfig
import mainscreen.SidebarButtonListener
import mainscreen.UriResultCallback
import app.ui2.UriRouter
import mainscreen.ViewModelTask
import mapcontrol.MapController
import mapdata.MapDataProvider
import onboarding.OnboardingFlags
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import photos.CameraPhotoHandler
import photos.CloseAppListener
import photos.ResetRootFolderListener
import preferences.AppPreferences
import app.support2.PreferenceKeys
import sharing.SharingController
import tracking.SessionLauncher
import app.data.TrackRecordingController
import app.elements2.UIUtils
import upsell.PaywallSource
import util.AppSettings
import util.FileImporter
import util.ImportTask
import util.NavigationUtils
import util.PermissionHelper
import util.ReauthReason
import util.SessionState
import app.feedback.WhatsNewDialog

/**
 * Besides the activity base class, it implements MapController for map access from other
 * components and listens to shared preference changes so that night mode and keep-screen-on take
 * effect while it runs.
 */
class MainActivity :
    MainActivityBase(),
    t_2,
    MapController,
    SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * onCreate gives this launcher the activity and an activity result launcher before anything
     * can start a session through it.
     */
    @Inject
    lateinit var sessionLauncher: SessionLauncher

    @Inject
    lateinit var subscriptionController: SubscriptionController

    @Inject
    lateinit var onboardingFlags: OnboardingFlags

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var trackRecordingController: TrackRecordingController

    @Inject
    lateinit var ampli: Ampli

    /**
     * onStart stores into its d field the value returned when the session state flow is collected,
     * and only when the prompt config is enabled; onStop reads that field back and calls it before
     * the activity stops.
     */
    @Inject
    lateinit var lifecycleCollector: c4.i_2

    @Inject
    lateinit var sharingController: SharingController

    /**
     * Set in onCreate from R.id.bottom_bar and nulled in onDestroy; most callers unwrap it with
     * !!, so they must run while the activity is alive.
     */
    @JvmField
    var bottomNavigation: BottomNavigationView? = null

    /**
     * Caches the compass after attachCompassView has found it among the MapView's children;
     * detachCompassView puts the compass back into the map and resets this to null, so the next
     * attach searches again.
     */
    @JvmField
    var compassView: View? = null

    @JvmField
    var toolbar: CustomToolbar? = null

    /**
     * A new MapView is created on every onCreate and added to map_view_container; while this is
     * null, getMapBehavior returns null and addListener falls back to waiting for the map
     * fragment.
     */
    @JvmField
    var mapView: MapView? = null

    /**
     * Obtained under the default view model key, so it outlives configuration changes and carries
     * the map behavior and map init options from one activity instance to the next.
     */
    lateinit var mainViewModel: MainActivityViewModel

    lateinit var preferences: AppPreferences

    lateinit var preferenceKeys: PreferenceKeys

    lateinit var appSettings: AppSettings

    lateinit var permissionHelper: PermissionHelper

    /**
     * Assigned only on tablet layouts; openSidebar and closeSidebar switch it between GONE and
     * VISIBLE, and onSaveInstanceState records whether it was visible.
     */
    @JvmField
    var tabletNavContainer: View? = null

    /**
     * Filled lazily by getMapFragment; once set, it is returned without searching the fragment
     * manager again.
     */
    @JvmField
    var mapFragment: MapFragment? = null

    /**
     * Built once by updateSavedBadge from the download and inbox sources and dropped in onDestroy.
     */
    @JvmField
    var notificationSources: s9.p_2? = null

    /**
     * Night mode value from the previous applyTheme call; it stays null until the first call, so
     * that first call never recreates the activity.
     */
    @JvmField
    var currentTheme: String? = null

    /**
     * A weak reference, so the activity does not keep the button alive; updateSidebarButton does
     * nothing once the referent is gone.
     */
    @JvmField
    var sidebarButtonRef: WeakReference<FloatingActionButton>? = null

    @Inject
    lateinit var accountState: AccountState

    @Inject
    lateinit var analytics: AnalyticsController

    /**
     * Assigned near the end of onCreate's navigation setup; until then, reading it in navigateTo,
     * navigate or popToMapFragment throws because the property is lateinit.
     */
    lateinit var navControllerLiveData: l0_2<f0_2>

    @JvmField
    var tabletNavHostFragment: TabletMapNavHostFragment? = null

    @Inject
    lateinit var onboardingUpsellFeature: OnboardingUpsellFeature

    /**
     * The controller of the tablet sidebar's navigation host; navigateToMapSettings sends
     * destinations here instead of to the selected tab on tablets.
     */
    @JvmField
    var tabletNavController: f0_2? = null

    @Inject
    lateinit var app: MapApplication

    @JvmField
    var launchCount = 0

    @Inject
    lateinit var cameraPhotoHandler: CameraPhotoHandler

    @Volatile
    @JvmField
    var reloadPending = false

    @Inject
    lateinit var notificationListener: DownloadNotificationSource

    @Inject
    lateinit var uriRouter: UriRouter

    @Inject
    lateinit var inboxNotifications: InboxNotificationSource

    @Inject
    lateinit var sessionState: SessionState

    @Inject
    lateinit var pushMessaging: q_2

    @Inject
    lateinit var ioScopeProvider: el.a_2

    @Inject
    lateinit var dataProvider: MapDataProvider

    /**
     * A copy-on-write list, so it can be iterated while entries are added or removed; onDestroy
     * clears it.
     */
    val listeners = CopyOnWriteArrayList<Any>()
    /**
     * Maps a navigation graph resource id to the tag of the drawer that hosts it; onCreate fills
     * it only for drawers found in the layout.
     */
    val navGraphTags = HashMap<Int, String?>()
    /**
     * Maps each drawer tag to its fragment; collapseDrawers, getOpenDrawer, closeOpenDrawer and
     * back handling all look drawers up here.
     */
    val drawerFragments = HashMap<String?, BottomSheetDrawerFragment>()
    /**
     * Registered on the account info LiveData by checkPrivacyPolicy when the decision must wait
     * for account data.
     */
    val privacyObserver = s_2(this, 2)
    /**
     * Activity result launchers are created during construction because registration has to happen
     * before the activity reaches STARTED; each one routes its result to a MainActivityCallback
     * with its own index.
     */
    val permissionLaunchPlaceholder = registerForActivityResult(e1_2(8), MainActivityCallback(this, 3))
    /**
     * pickPhoto launches this one with the camera handler's visual media request on API 33 and
     * above.
     */
    val fileLaunchPlaceholder = registerForActivityResult(e1_2(3), MainActivityCallback(this, 4))
    val notificationLaunchPlaceholder = registerForActivityResult(e1_2(4), MainActivityCallback(this, 5))
    /**
     * requestNotificationPermission reports false here when the prompt was already seen, and true
     * when notifications are already allowed and the caller asked for a result.
     */
    val notificationPermissionCallback = MainActivityCallback(this, 6)

    /**
     * Hides only the drawers that are currently showing and passes hideDrawer through to each; a
     * drawer that is already closed is left untouched.
     */
    fun collapseDrawers(hideDrawer: Boolean) {
        for (fragment in drawerFragments.values) {
            if (fragment.isDrawerShowing()) {
                fragment.hide(hideDrawer)
            }
        }
    }

    /**
     * @return true if drawer was closed
     */
    fun closeOpenDrawer(): Boolean {
        // Only the map menu drawer is considered; when it was not found in onCreate, both lookups
        // yield null and the method returns false.
        val mapMenuNavGraph = R.navigation.map_menu_nav_graph
        val mapMenuTag = navGraphTags[mapMenuNavGraph]
        val mapMenuDrawer = drawerFragments[mapMenuTag]
        if (mapMenuDrawer != null && mapMenuDrawer.isDrawerShowing()) {
            mapMenuDrawer.hide(true)
            return true
        }
        return false
    }

    /**
     * close sidebar on tablets
     */
    fun closeSidebar() {
        // updateSidebarButton runs even when the sidebar was already closed, so the button icon
        // always matches the current visibility.
        if (tabletNavContainer != null && tabletNavContainer!!.visibility == View.VISIBLE) {
            tabletNavContainer!!.visibility = View.GONE
        }
        updateSidebarButton()
    }

    /**
     * Read from a resource qualifier, so the answer can change after a configuration change that
     * recreates the activity.
     */
    fun isTabletLayout(): Boolean = resources.getBoolean(R.bool.is_tablet)

    /**
     * Coalesces reload requests: the first call sets the flag and posts MainActivityTask to the
     * application component, and later calls are ignored while the flag remains set.
     */
    fun scheduleReload() {
        if (reloadPending) {
            return
        }
        reloadPending = true
        MapApplication.component.post(MainActivityTask(this, 0))
    }

    /**
     * Navigates inside whichever tab is selected, because navControllerLiveData follows the
     * selected tab's navigation host.
     */
    fun navigateTo(
        destinationId: Int,
        args: Bundle?,
    ) {
        NavigationUtils.navigateSafely(navControllerLiveData.value, destinationId, args)
    }

    /**
     * navigate in the tablet sidebar, or perform standard phone navigation
     */
    fun navigateToMapSettings(
        args: Bundle?,
        destinationId: Int,
        showSidebar: Boolean,
    ) {
        // On tablets the destination opens in the sidebar's own navigation graph and the sidebar
        // is opened first only when showSidebar is true; on phones the same destination id goes to
        // the selected tab.
        if (isTabletLayout()) {
            if (showSidebar) {
                openSidebar()
            }
            NavigationUtils.navigateSafely(tabletNavController, destinationId, args)
            return
        }
        this.navigateTo(destinationId, args)
    }

    /**
     * Maps the fragment class name held by the preference to a navigation action; for example
     * "com.dalsatix.settings.PreferenceLabsFragment" becomes the labs action, while a null or
     * unlisted name is logged and yields false so the caller can handle the click itself.
     */
    fun navigateToPreference(preference: Preference): Boolean {
        val fragmentName = preference.t
        if (fragmentName == null) {
            LOGGER.error("unknown fragment transition provided")
            return false
        }
        val actionId =
            when (fragmentName) {
                "com.dalsatix.settings.PreferenceHelpFragment" ->
                    R.id.action_preference_list_fragment_to_preferenceHelpFragment
                "com.dalsatix.settings.PreferenceMapControlFragment" ->
                    R.id.action_preference_list_fragment_to_map_controls
                "com.dalsatix.settings.PreferenceDebugFragment" ->
                    R.id.action_preference_list_fragment_to_preferenceDebugFragment
                "com.dalsatix.settings.PreferenceStorageFragment" ->
                    R.id.action_preference_list_fragment_to_preferenceStorageFragment
                "com.dalsatix.settings.DevicesPreference" ->
                    R.id.action_preference_list_fragment_to_device_hub_fragment
                "com.dalsatix.settings.AcknowledgementsFragment" ->
                    R.id.action_preferenceHelpFragment_to_acknowledgements_fragment
                "com.dalsatix.settings.PreferenceAppearanceFragment" ->
                    R.id.action_preference_list_fragment_to_preferenceAppearanceFragment
                "com.dalsatix.settings.PreferencePerformanceFragment" ->
                    R.id.action_preference_list_fragment_to_preferencePerformanceFragment
                "com.dalsatix.settings.PreferenceOfflineRoutingFragment" ->
                    R.id.action_preferenceDebugFragment_to_preferenceOfflineRoutingFragment
                "com.dalsatix.settings.PreferenceAccountFragment" ->
                    R.id.action_preference_list_fragment_to_preferenceAccountFragment2
                "com.dalsatix.settings.PreferencePrivacyFragment" ->
                    R.id.action_preferenceAccountFragment_to_preferencePrivacyFragment
                "com.dalsatix.settings.ChangeEmailFragment" ->
                    R.id.action_preferenceAccountFragment_to_changeEmailFragment
                "com.dalsatix.settings.PreferenceTurnByTurnFragment" ->
                    R.id.action_preference_list_fragment_to_preferenceTurnByTurnFragment
                "com.dalsatix.settings.PreferenceLabsFragment" ->
                    R.id.action_preference_list_fragment_to_preferenceLabsFragment
                else -> {
                    LOGGER.error("unknown fragment transition provided")
                    return false
                }
            }
        // Wraps the chosen action id in a directions object and sends it through navigate, so the
        // selected tab's controller performs the transition.
        navigate(h2.a_2(actionId))
        return true
    }

    /**
     * Search is refused while a non-main map behavior reports pending edits; hasNoPendingEdits
     * shows its own toast, and this method then adds the clear-route toast.
     */
    fun openSearch() {
        if (!hasNoPendingEdits()) {
            LOGGER.warn("edits in progress")
            UIUtils.showToast(R.string.clear_route_title, this, 0)
            return
        }
        // Drawers are collapsed with false before search opens, so no drawer stays over the search
        // screen.
        collapseDrawers(false)

        if (isTabletLayout()) {
            // On tablets search is a bottom navigation tab; selecting it triggers the
            // item-selected listener installed in onCreate.
            bottomNavigation!!.selectedItemId = R.id.search_nav_graph
            // on tablets: show search destination with sidebar open
            openSidebar()
            return
        }
        // On phones search is started by clicking the header search button in the current layout,
        // and an error toast appears when that button is not present.
        val headerSearchButton = findViewById<View>(R.id.home_search_button)
        if (headerSearchButton != null) {
            headerSearchButton.performClick()
            return
        }
        LOGGER.error("Search button is not found")
        UIUtils.showToast(R.string.error_unknown, this, 0)
    }

    /**
     * pop the back stack unless the map is already the current destination
     */
    fun popToMapFragment() {
        val navController = navControllerLiveData.value
        if (navController != null) {
            val controllerImpl = navController.b
            // The pop also happens when the lookup through the controller yields null, so the
            // method pops at most once per call.
            if (controllerImpl.f() == null || controllerImpl.f().b.a != R.id.map_fragment) {
                navController.j()
            }
        }
    }

    /**
     * Asks for notification permission only on API 33 and above while notifications are disabled,
     * and only the first time; on every later call in that state it reports false straight away
     * without a dialog.
     */
    fun requestNotificationPermission(notifyResult: Boolean) {
        val callback = notificationPermissionCallback
        if (Build.VERSION.SDK_INT >= 33 &&
            !(getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()
        ) {
            if (preferences.getBoolean(
                    preferenceKeys.context.getString(R.string.key_has_seen_notification_perm_prompt),
                    false,
                )
            ) {
                callback.onResult(false)
                return
            }
            // The seen flag is written before the dialog is built, so the rationale is never shown
            // twice, even when the user dismisses it without choosing.
            preferences.putBoolean(
                preferenceKeys.context.getString(R.string.key_has_seen_notification_perm_prompt),
                true,
            )
            // The cancel action gets a task only when the caller wants a result; otherwise
            // cancelling does nothing further.
            val onCancel = if (notifyResult) MainActivityTask(this, 1) else null
            val showPermission = a4.e_2(7, this, notifyResult)
            val permissionView = LayoutInflater.from(this).inflate(R.layout.alert_with_imageview, null)
            val builder = x8.b_2(this, 0)
            builder.t(R.string.notification_permission_title)
            builder.o(R.string.notification_permission_rationale)
            builder.u(permissionView)
            builder.r(
                R.string.ok,
                com.onesignal.notifications.internal.registration.impl
                    .b_2(showPermission, 9),
            )
            builder.p(
                R.string.cancel,
                com.onesignal.notifications.internal.registration.impl
                    .b_2(onCancel, 10),
            )
            builder.i()
            return
        }
        // Below API 33, or with notifications already enabled, no prompt is shown, and the
        // callback hears true only when notifyResult is set.
        LOGGER.info("Notification permissions granted")
        if (notifyResult) {
            callback.onResult(true)
        }
    }

    /**
     * Sends directions through the selected tab's controller via navigateSafely rather than
     * calling the controller directly.
     */
    fun navigate(directions: h2.a_2) {
        NavigationUtils.navigateSafely(navControllerLiveData.value, directions)
    }

    /**
     * getMapFragment may create a fragment when none is found, so this call always has a fragment
     * to refresh.
     */
    fun refreshMapFragment() {
        getMapFragment().refresh()
    }

    fun updateSavedBadgeCount(count: Int) {
        // A count of zero or less removes the saved tab badge: it is detached from the item view
        // and the stored badge for saved_nav_graph is replaced with null.
        if (count <= 0) {
            // remove the badge from the saved tab
            val menuView = bottomNavigation!!.b
            val itemView = menuView.f()
            if (itemView != null) {
                val anchor = itemView.z
                // The badge is detached from its anchor only when both the badge and the anchor
                // exist; the item's badge reference is then reset whatever the outcome.
                if (itemView.x0 != null) {
                    if (anchor != null) {
                        itemView.setClipChildren(true)
                        itemView.setClipToPadding(true)
                        val badge = itemView.x0
                        if (badge != null) {
                            if (badge.e() != null) {
                                badge.e().foreground = null
                            } else {
                                anchor.overlay.remove(badge)
                            }
                        }
                    }
                    itemView.x0 = null
                }
            }
            menuView.B.put(R.id.saved_nav_graph, null)
            return
        }
        // create the saved tab badge if needed and update its number
        val menuView = bottomNavigation!!.b
        val badges = menuView.B
        var badge = badges.get(R.id.saved_nav_graph) as q8.a_2?
        if (badge == null) {
            badge = q8.a_2(menuView.context, null)
            badges.put(R.id.saved_nav_graph, badge)
        }
        val itemView = menuView.f()
        itemView?.setBadge(badge)
        val number = Math.max(0, count)
        val badgeState = badge.e
        val currentState = badgeState.b
        // The number is written and the badge redrawn only when it changes; with 3 already shown,
        // a new count of 3 does nothing, while 5 updates both state copies and invalidates the
        // drawable.
        if (currentState.p != number) {
            badgeState.a.p = number
            currentState.p = number
            if (!badgeState.a()) {
                badge.c.e = true
                badge.i()
                badge.k()
                badge.invalidateSelf()
            }
        }
    }

    /**
     * darkTheme is true for a transparent toolbar state; it makes both system bars transparent and
     * keeps status bar contrast enforcement off, while otherwise the bars take the theme's
     * colorSurface.
     */
    fun applySystemBarTheme(darkTheme: Boolean) {
        val w = getWindow()
        val decorView = w.decorView
        val t = vs.b_2(w, decorView)
        w.isStatusBarContrastEnforced = !darkTheme
        val barColor: Int
        if (darkTheme) {
            // The flag passed to the controller is the inverse of the night mode check; the
            // transparent case tests the map night mode key with default "OFF", the other case
            // tests the app theme key with default "SYSTEM".
            t.q(!appSettings.isNightMode(this, appSettings.keys.nightModeKey, "OFF"))
            barColor = Color.TRANSPARENT
        } else {
            barColor = UIUtils.getThemeColor(this, R.attr.colorSurface)
            t.q(!appSettings.isNightMode(this, appSettings.keys.appThemeKey, "SYSTEM"))
        }
        w.statusBarColor = barColor
        w.navigationBarColor = barColor
        w.isNavigationBarContrastEnforced = false
        // Navigation bar icons follow the app theme key alone, whichever branch was taken above.
        val isNightMode = appSettings.isNightMode(this, appSettings.keys.appThemeKey, "SYSTEM")
        val controllerImpl = t.a_4 as kk.f1
        val insetsController = controllerImpl.b as WindowInsetsController
        val implWindow = controllerImpl.d as Window?
        // light navigation bar icons unless the app theme is dark
        if (!isNightMode) {
            if (implWindow != null) {
                val implDecorView = implWindow.decorView
                implDecorView.systemUiVisibility =
                    implDecorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            insetsController.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
            )
            return
        }
        if (implWindow != null) {
            val implDecorView = implWindow.decorView
            implDecorView.systemUiVisibility =
                implDecorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        // With a night app theme, the light navigation bar appearance bit is cleared in both
        // places, giving light icons on a dark bar.
        insetsController.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS)
    }

    /**
     * add or remove the overlay view used to look like a splashscreen before the map loads
     */
    fun applySplashOverlay(show: Boolean) {
        // Acts only while the overlay exists and is visible; once hidden it stays hidden, so a
        // later call with true has no effect.
        val overlay = findViewById<FrameLayout>(R.id.splash_overlay)
        if (overlay == null || overlay.visibility != View.VISIBLE) return
        if (!show) {
            overlay.visibility = View.GONE
            return
        }
        LOGGER.info("setting themed application icon into splash screen")
        // The overlay swallows touches, so the map underneath cannot be used while the overlay is
        // up.
        overlay.setOnTouchListener(ConsumeTouchListener(0))
        val settings = appSettings
        try {
            val context = overlay.context
            val info =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA,
                )
            val icon = info.icon
            val tv = TypedValue()
            // The background takes the theme's windowBackground color so the overlay matches the
            // system launch window, and the center image shows the app icon.
            context.theme.resolveAttribute(android.R.attr.windowBackground, tv, true)
            overlay.setBackgroundColor(tv.data)
            val iconDrawable = context.getDrawable(icon)
            (overlay.findViewById<View>(R.id.center_image) as ImageView)
                .setImageDrawable(iconDrawable)
        } catch (ex: PackageManager.NameNotFoundException) {
            // When the package lookup fails, the overlay keeps the background and image defined in
            // its layout.
            settings.logger.error(
                "cannot get application info, launch overlay will show defaults",
                ex,
            )
        }
    }

    /**
     * Switches tabs only when no edits are pending and community is not already selected, which
     * avoids re-triggering the selection listener.
     */
    fun showCommunityTab() {
        if (hasNoPendingEdits() && bottomNavigation!!.selectedItemId != R.id.community_nav_graph) {
            bottomNavigation!!.selectedItemId = R.id.community_nav_graph
        }
    }

    fun pickPhoto() {
        // From API 33 the visual media picker is launched directly with no permission request;
        // older versions first go through the photo permission request and continue in
        // MainActivityCallback index 2.
        if (Build.VERSION.SDK_INT >= 33) {
            fileLaunchPlaceholder.a(cameraPhotoHandler.pickVisualMediaRequest)
            return
        }
        permissionHelper.requestPhotoPermission(this, MainActivityCallback(this, 2))
    }

    /**
     * Acts as a toggle: when the map menu drawer is showing, this call only closes it.
     */
    fun showMapMenu() {
        if (!closeOpenDrawer()) {
            // With map presets enabled, the preset menu opens and no catalog event is tracked;
            // otherwise the catalog open is tracked before the classic map menu opens.
            if (preferences.getBoolean(preferences.keys.useMapPresetsKey, false)) {
                navigateToMapSettings(Bundle.EMPTY, R.id.action_global_map_preset_menu, false)
                return
            }
            analytics.track(OpenMapCatalog("main map"))
            navigateToMapSettings(Bundle.EMPTY, R.id.action_global_map_menu, false)
        }
    }

    /**
     * Setting selectedItemId fires the item-selected listener, so the check avoids reselecting the
     * map tab.
     */
    fun navigateToMap() {
        if (bottomNavigation!!.selectedItemId != R.id.map_nav_graph) {
            bottomNavigation!!.selectedItemId = R.id.map_nav_graph
        }
    }

    /**
     * The onboarding source logs its own event; every other source logs a generic paywall event
     * with its name and analytics name, and the source name is also sent to the purchase screen
     * under "source_extra".
     */
    fun showPaywall(source: PaywallSource) {
        if (source == PaywallSource.Onboarding) {
            ampli.encounterOnboardingUpsell()
        } else {
            ampli.encounterPaywall(null, null, source.name, source.analyticsName)
        }
        val paywallIntent = Intent(this, PurchaseSubscriptionActivity::class.java)
        paywallIntent.putExtra("source_extra", source.name)
        startActivity(paywallIntent)
    }

    fun startReauth(
        mode: AuthMode,
        reason: ReauthReason,
    ) {
        // Re-authentication is skipped entirely while a track is being recorded, so the auth
        // screen never interrupts a recording; there is no retry here.
        if (trackRecordingController.isRecording()) {
            LOGGER.warn("Skipping re-auth because the user is recording a track!")
            return
        }
        startActivity(
            AuthIntents.createIntent(this, mode, reason, LogIn.Context.REAUTH, CreateAccount.Context.REAUTH),
        )
    }

    /**
     * open sidebar on tablets
     */
    fun openSidebar() {
        // updateSidebarButton runs even when the sidebar was already open, so the icon stays
        // consistent.
        if (tabletNavContainer != null && tabletNavContainer!!.visibility == View.GONE) {
            tabletNavContainer!!.visibility = View.VISIBLE
        }
        updateSidebarButton()
    }

    /**
     * The list of notification sources is built once and reused; the badge shows the sum of their
     * notification counts, so 2 pending downloads and 1 inbox item give 3.
     */
    fun updateSavedBadge() {
        if (notificationSources == null) {
            val sources = arrayOf<Any?>(notificationListener, inboxNotifications)
            w3_2.i(2, sources)
            notificationSources = s9.g_2.h(2, sources)
        }
        val sourceList: s9.g_2 = notificationSources!!
        var count = 0
        val iterator = sourceList.listIterator(0)
        while (iterator.hasNext()) {
            count += (iterator.next() as NotificationSource).getNotifications().size
        }
        // A failure while changing the badge is logged and not rethrown, so callers are never
        // interrupted by badge errors.
        try {
            updateSavedBadgeCount(count)
        } catch (e: Exception) {
            LOGGER.error("Failed to update saved badge.", e)
        }
    }

    /**
     * The click listener is set again on every call, and the icon shows close while the sidebar is
     * visible and open otherwise; a missing sidebar counts as closed.
     */
    fun updateSidebarButton() {
        val buttonRef = sidebarButtonRef
        if (buttonRef != null) {
            val button = buttonRef.get()
            if (button != null) {
                button.setOnClickListener(SidebarButtonListener(this, 2))
                val sidebar = tabletNavContainer
                if (sidebar != null && sidebar.visibility == View.VISIBLE) {
                    button.setImageResource(R.drawable.ic_sidebar_close)
                    return
                }
                button.setImageResource(R.drawable.ic_sidebar_open)
            }
        }
    }

    /**
     * The consumer runs at once when the map view, map fragment and main behavior all exist;
     * otherwise the map tab is selected and the consumer is queued until the map fragment reports
     * it is ready.
     */
    override fun addListener(mapConsumer: Consumer<MainMapBehavior>) {
        if (mapView != null && mapFragment != null) {
            val mapBehavior = getMapBehavior()
            if (mapBehavior != null) {
                mapConsumer.accept(mapBehavior)
                return
            }
        }
        navigateToMap()
        getMapFragment().runWhenReady(
            androidx.car.app.navigation.model
                .a_2(mapConsumer, 6),
        )
    }

    /**
     * Returns the injected MapDataProvider, not the MapView held in mapView.
     */
    override fun getMapView(): MapDataProvider = dataProvider

    /**
     * Invalidates the main behavior's data providers; when there is no behavior nothing happens,
     * and exceptions are logged instead of thrown.
     */
    override fun pause() {
        try {
            val mb = getMapBehavior()
            mb?.invalidateDataProviders()
        } catch (e: Exception) {
            LOGGER.error("unable to invalidate data providers", e)
        }
    }

    /**
     * The refresh runs while holding the behavior's monitor, so it does not interleave with other
     * code that locks the same behavior; only a track that is currently active is refreshed, by
     * its id.
     */
    override fun resume() {
        try {
            val mb = getMapBehavior() ?: return
            synchronized(mb) {
                val trackLayer = mb.activeTrackLayer
                val track = trackLayer.activeTrack
                if (track != null) {
                    trackLayer.refreshTrack(track.id)
                }
            }
        } catch (e: Exception) {
            LOGGER.error("unable to invalidate active track: ", e)
        }
    }

    /**
     * Returns the current MapView, which is null before onCreate creates it and after onDestroy.
     */
    override fun getMapController(): MapControllable? = mapView

    /**
     * Reloads the layers of the behavior the map fragment is currently showing; a behavior that
     * throws UseMainMapBehavior hands the reload to the main behavior instead.
     */
    override fun destroy() {
        try {
            // delegate to the behavior
            val currentBehavior = getMapFragment().currentBehavior
            if (currentBehavior != null) {
                try {
                    currentBehavior.reloadLayers()
                } catch (ignore: MapBehavior.UseMainMapBehavior) {
                    val mainMapBehavior = getMapBehavior()
                    if (mainMapBehavior != null) {
                        mainMapBehavior.reloadLayers()
                    }
                }
            }
        } catch (e: Exception) {
            LOGGER.error("unable to reload layers", e)
        }
    }

    /**
     * The style comes from the night mode setting read here, while the theme argument serves only
     * to detect a change; first "OFF" is stored, and a later "ON" recreates the activity.
     */
    fun applyTheme(theme: String?) {
        val isNightMode = appSettings.isNightMode(this, appSettings.keys.nightModeKey, "OFF")
        getTheme().applyStyle(if (isNightMode) R.style.DarkMapTheme else R.style.LightMapTheme, false)
        val previousTheme = currentTheme
        if (previousTheme != null && theme!! != previousTheme) {
            recreate()
        }
        currentTheme = theme
    }

    /**
     * Prefers the toolbar inside the map fragment's binding and falls back to the activity
     * toolbar; a transparent state also switches the system bars to their transparent styling.
     */
    fun applyToolbarState(state: ToolbarState) {
        val binding = mapFragment!!.binding
        val fragmentToolbar = binding?.toolbar
        val activeToolbar = fragmentToolbar ?: toolbar
        applySystemBarTheme(state is TransparentToolbarState)
        activeToolbar!!.applyState(state)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Request code 42 with RESULT_OK carries a document chosen through the Storage Access
        // Framework, which is imported on the file importer's IO coroutine scope; every other
        // result goes to the base class.
        if (requestCode == 42 && resultCode == RESULT_OK) {
            val uri = data?.data
            if (uri == null) {
                LOGGER.error("No URI returned from Storage Access Framework")
                UIUtils.showToast(R.string.error_importing_file, this, 0)
                return
            }
            val fileImporter = ioScopeProvider.get() as FileImporter
            vq.f0_2.x(
                fileImporter.appIoCoroutineScope,
                null,
                null,
                ImportTask(fileImporter, this, uri, null),
                3,
            )
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * An open drawer gets the first chance to consume back; when it declines, the map behavior or
     * the default handling decides.
     */
    override fun onBackPressed() {
        val openDrawer = getOpenDrawer()
        if (openDrawer != null && openDrawer.handleBackPressed()) {
            return
        }
        val mainBehavior = getMapBehavior()
        val currentBehavior: BaseMapBehavior? = getMapFragment().currentBehavior
        // Because && binds tighter than ||, default handling runs when a phone shows a tab other
        // than map or search, when there is no current behavior, or when the current one is the
        // main behavior; for example, a secondary behavior on the phone's map tab handles back
        // itself.
        if (bottomNavigation!!.selectedItemId != R.id.map_nav_graph &&
            !isTabletLayout() &&
            bottomNavigation!!.selectedItemId != R.id.search_nav_graph ||
            currentBehavior == null ||
            currentBehavior === mainBehavior
        ) {
            super.onBackPressed()
            return
        }
        currentBehavior.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application keeps a single main activity reference; any previous instance is
        // released before this one registers.
        val application = MapApplication.component
        val previousActivity = application.mainActivity
        if (previousActivity != null) {
            application.releaseMainActivity(previousActivity)
        }
        application.mainActivity = this
        application.openActivity(this)
        f.p_2.a(this)
        preferences = MapApplication.component.preferences
        preferenceKeys = PreferenceKeys(applicationContext)
        appSettings = MapApplication.component.appSettings
        // Theme and night style are applied before super.onCreate, so fragments restored there and
        // the views inflated later already use the chosen style.
        setTheme(R.style.AppTheme)
        applyTheme(preferences.sharedPreferences.getString(preferenceKeys.getNightModeKey(), "OFF"))
        if (preferences.getBoolean(preferenceKeys.context.getString(R.string.key_keep_screen_on), false)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onCreate(savedInstanceState)
        LOGGER.info("onCreate")
        // The key matches ViewModelProvider's default key for the class, so the same
        // MainActivityViewModel instance comes back after recreation.
        val viewModelProvider =
            c4.i_2(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        val modelClass = MainActivityViewModel::class
        val qualifiedName =
            modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        mainViewModel =
            viewModelProvider.k(
                modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName",
            ) as MainActivityViewModel
        // Registered once the preference objects exist and unregistered in onDestroy, so
        // onSharedPreferenceChanged only runs for a live activity.
        preferences.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        setContentView(R.layout.activity_main)
        bottomNavigation = findViewById(R.id.bottom_bar)

        val mainToolbar = findViewById<CustomToolbar>(R.id.main_toolbar)
        toolbar = mainToolbar
        // The toolbar is optional in the layout; without it no support action bar is set and its
        // state observer is not installed.
        if (mainToolbar != null) {
            setSupportActionBar(mainToolbar)
            mainViewModel.mainToolbarState.observe(this, MainActivityObserver(this, 0))
            z0.i0_2.k(mainToolbar, MainActivityCallback(this, 0))
            z0.g0_2.b(mainToolbar)
        }

        permissionHelper = PermissionHelper()
        sessionLauncher.activity = this
        // The launcher is registered during onCreate, which is still before STARTED, as activity
        // result registration requires.
        sessionLauncher.launcher =
            registerForActivityResult(
                e1_2(4),
                androidx.car.app.navigation.model
                    .a_2(sessionLauncher, 20),
            )

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.m(true)
            actionBar.n(false)
        } else {
            LOGGER.error("Failed to get support action bar")
        }

        // On a narrow tablet the sidebar is capped at 45% of the width; at 1280 px with density 2
        // the width is 640 dp, below 750 dp, so the sidebar gets min(1500, 576) = 576 px, while a
        // 2560 px screen at density 2 keeps its layout width.
        if (isTabletLayout()) {
            val sidebar = findViewById<View>(R.id.tablet_nav_container)
            tabletNavContainer = sidebar
            // on screens narrower than 750dp, limit the sidebar to 45% of the screen width
            if (sidebar != null) {
                val displayMetrics = resources.displayMetrics
                val screenWidthPx = displayMetrics.widthPixels.toFloat()
                val density = displayMetrics.density
                val maxSidebarDp = 750f
                if (screenWidthPx / density < maxSidebarDp) {
                    val maxSidebarPx = density * maxSidebarDp
                    val targetPx = minOf(maxSidebarPx, screenWidthPx * 0.45f)
                    if (targetPx < maxSidebarPx) {
                        val lp = sidebar.layoutParams
                        lp.width = targetPx.toInt()
                        sidebar.layoutParams = lp
                    }
                }
            }
            // The sidebar's own navigation host and its controller are looked up only on tablets,
            // so tabletNavController stays null on phones.
            val navHost = supportFragmentManager.E(R.id.nav_host_fragment) as TabletMapNavHostFragment?
            tabletNavHostFragment = navHost
            if (navHost != null) {
                tabletNavController = navHost.y()
            }
        }

        bottomNavigation!!.height
        // The splash overlay is shown only on a fresh start and not when restoring state; the call
        // with false later in onCreate hides it again.
        applySplashOverlay(savedInstanceState == null)

        // one nav host fragment per bottom navigation item
        val navView = bottomNavigation!!
        // Tablets and phones use different tab lists; each tab gets a navigation host whose tag is
        // "bottomNavigation#" plus its index, so the same host is found again after recreation.
        val navInfos: Iterable<NavInfo> =
            if (isTabletLayout()) BottomNavItems.tabletItems else BottomNavItems.phoneItems
        val fragmentManager = supportFragmentManager
        val mapApplication = app
        val launchIntent = getIntent()
        val navItemChangedListener = MainActivityCallback(this, 1)
        val graphIdToTag = SparseArray<String>()
        val itemIdToTag = SparseArray<String>()
        val itemIdToGraphId = SparseIntArray()
        val selectedGraphIds = SparseIntArray()
        // These single-field holders, through their a field, let the loop below and the listeners
        // installed afterwards share and update the same selection state.
        val selectedNavController = l0_2<f0_2>()
        val firstGraphId = kotlin.jvm.internal.b0_2(0)
        val selectedTag = kotlin.jvm.internal.d0_2(0)
        val isOnFirstTab = kotlin.jvm.internal.a0_2(0)
        val isFirstSelection = kotlin.jvm.internal.a0_2(0)
        // Marks that no tab selection has happened yet; the destination handler and the item
        // listener both receive this holder.
        isFirstSelection.a = true
        val destinationHandler = NavDestinationHandler(mapApplication, itemIdToGraphId, navView, isFirstSelection)
        val hostInitializer = NavHostInitializer(destinationHandler)
        navInfos.forEachIndexed { index, navInfo ->
            val tag = "bottomNavigation#$index"
            val navGraphId = navInfo.navGraphId
            val navHostFragment = x3_2.D(fragmentManager, tag, navGraphId, hostInitializer)
            // Each tab is recorded three ways: graph id to tag, menu item id to tag, and menu item
            // id to graph id, which the listeners use to find the right host.
            val graphId = navHostFragment.y().b.g().b.a
            if (index == 0) {
                firstGraphId.a = graphId
            }
            graphIdToTag.put(graphId, tag)
            itemIdToTag.put(navGraphId, tag)
            itemIdToGraphId.put(navGraphId, graphId)
            // The host whose graph matches the selected item becomes the current controller and
            // gets an extra step when it is the first tab; every other host goes through a
            // separate transaction.
            if (navView.selectedItemId == graphId) {
                selectedNavController.value = navHostFragment.y()
                val isFirstTab = index == 0
                val transaction = androidx.fragment.app.a_2(fragmentManager)
                transaction.b(w1(navHostFragment, 7))
                if (isFirstTab) {
                    transaction.p(navHostFragment)
                }
                transaction.h()
            } else {
                val transaction = androidx.fragment.app.a_2(fragmentManager)
                transaction.i(navHostFragment)
                transaction.h()
            }
        }
        selectedTag.a = graphIdToTag.get(navView.selectedItemId)
        val firstTag: String = graphIdToTag.get(firstGraphId.a)
        // Records whether the selected tab is the first one, which the back stack listener and the
        // item listener use to track the first tab.
        isOnFirstTab.a = selectedTag.a == firstTag
        navView.setOnNavigationItemSelectedListener(
            NavItemSelectedListener(
                navView,
                selectedGraphIds,
                firstGraphId,
                navItemChangedListener,
                fragmentManager,
                mapApplication,
                graphIdToTag,
                selectedTag,
                firstTag,
                isOnFirstTab,
                selectedNavController,
                isFirstSelection,
            ),
        )
        // The reselect listener receives the graph and tag maps so it can find the host of the tab
        // tapped again.
        navView.setOnNavigationItemReselectedListener(
            com.mapbox.common.module.okhttp
                .a_2(selectedGraphIds, mapApplication, graphIdToTag, fragmentManager),
        )
        // switch to the tab whose nav graph handles the launch intent
        navInfos.forEachIndexed { index, navInfo ->
            val tag = "bottomNavigation#$index"
            val navHostFragment = x3_2.D(fragmentManager, tag, navInfo.navGraphId, null)
            // Every tab is checked against the launch intent and the loop does not stop at a
            // match, so when several graphs accept it, the last one wins.
            if (navHostFragment.y().f(launchIntent) &&
                navView.selectedItemId != navHostFragment.y().b.g().b.a
            ) {
                navView.selectedItemId = navHostFragment.y().b.g().b.a
            }
        }
        // Watches the fragment back stack with the same shared holders, so popping back keeps the
        // bottom bar selection in step with the visible host.
        fragmentManager.o.add(
            NavBackStackListener(isOnFirstTab, fragmentManager, firstTag, navView, firstGraphId, selectedNavController),
        )
        // The observer follows controller changes as tabs switch, and assigning
        // navControllerLiveData here is what makes the navigation helpers usable.
        selectedNavController.observe(this, MainActivityObserver(this, 1))
        navControllerLiveData = selectedNavController

        // A restored state reselects the saved tab and, on tablets, the saved sidebar visibility;
        // a fresh tablet start leaves the sidebar closed.
        if (savedInstanceState != null) {
            savedInstanceState.getInt("selected_tab")
            bottomNavigation!!.selectedItemId = savedInstanceState.getInt("selected_tab")

            // tablet: restore sidebar visibility after configuration change
            if (isTabletLayout()) {
                if (savedInstanceState.getBoolean("open_sidebar")) {
                    openSidebar()
                } else {
                    closeSidebar()
                }
            }
        } else if (isTabletLayout()) {
            // on tablets: start closed to show full map
            closeSidebar()
        }

        // Each drawer present in the layout is registered under its tag and linked from its
        // navigation graph id; a drawer missing from the layout is skipped, and lookups for it
        // return null.
        val searchDrawer = supportFragmentManager.E(R.id.search_drawer) as BottomSheetDrawerFragment?
        if (searchDrawer != null) {
            searchDrawer.setExpansionCallback(DrawerExpansionListener(this, 0))
            navGraphTags[R.navigation.search_nav_graph] = searchDrawer.getDrawerTag()
            drawerFragments[searchDrawer.getDrawerTag()] = searchDrawer
        }
        val featuresListDrawer =
            supportFragmentManager.E(R.id.features_list_drawer) as BottomSheetDrawerFragment?
        if (featuresListDrawer != null) {
            featuresListDrawer.setExpansionCallback(DrawerExpansionListener(this, 1))
            navGraphTags[R.navigation.features_nav_graph] = featuresListDrawer.getDrawerTag()
            drawerFragments[featuresListDrawer.getDrawerTag()] = featuresListDrawer
        }

        val mapMenuDrawerFragment =
            supportFragmentManager.E(R.id.map_menu_drawer) as BottomSheetDrawerFragment?
        if (mapMenuDrawerFragment != null) {
            // Map menu and edit waypoint drawers use map_menu_drawer_offset as their collapsed
            // offset, which applyCollapsedOffset applies right away.
            mapMenuDrawerFragment.collapsedOffset =
                mapMenuDrawerFragment.resources.getDimensionPixelOffset(R.dimen.map_menu_drawer_offset)
            mapMenuDrawerFragment.applyCollapsedOffset()
            navGraphTags[R.navigation.map_menu_nav_graph] = mapMenuDrawerFragment.getDrawerTag()
            drawerFragments[mapMenuDrawerFragment.getDrawerTag()] = mapMenuDrawerFragment
        }

        val saveDrawerFragment =
            supportFragmentManager.E(R.id.save_and_download_drawer) as BottomSheetDrawerFragment?
        if (saveDrawerFragment != null) {
            // The save and download drawer is full height and cannot be dragged; when already
            // showing, its bottom sheet behavior is updated as well.
            saveDrawerFragment.fullHeight = true
            saveDrawerFragment.applyFullHeight()
            saveDrawerFragment.draggable = false
            if (saveDrawerFragment.isDrawerShowing()) {
                saveDrawerFragment.bottomSheetBehavior?.r(false)
            }
            navGraphTags[R.navigation.save_and_download_nav_graph] = saveDrawerFragment.getDrawerTag()
            drawerFragments[saveDrawerFragment.getDrawerTag()] = saveDrawerFragment
        }

        val editWpDrawerFragment =
            supportFragmentManager.E(R.id.edit_waypoint_drawer) as BottomSheetDrawerFragment?
        if (editWpDrawerFragment != null) {
            editWpDrawerFragment.draggable = false
            if (editWpDrawerFragment.isDrawerShowing()) {
                editWpDrawerFragment.bottomSheetBehavior?.r(false)
            }
            editWpDrawerFragment.collapsedOffset =
                editWpDrawerFragment.resources.getDimensionPixelOffset(R.dimen.map_menu_drawer_offset)
            editWpDrawerFragment.applyCollapsedOffset()
            navGraphTags[R.navigation.edit_waypoint_nav_graph] = editWpDrawerFragment.getDrawerTag()
            drawerFragments[editWpDrawerFragment.getDrawerTag()] = editWpDrawerFragment
        }

        // Every registered drawer reports state changes to the same MainActivityCallback index 7.
        for (i in drawerFragments.keys) {
            val d = drawerFragments[i] ?: continue
            d.stateChangeListener = MainActivityCallback(this, 7)
        }

        // handle the launch intent only once
        val startIntent = getIntent()
        // The "used" extra is written onto the intent before handling, so a later onCreate that
        // sees the same intent object does not handle it again; onNewIntent does not check this
        // flag.
        if (startIntent != null && !startIntent.getBooleanExtra("used", false)) {
            startIntent.putExtra("used", true)
            handleIntent(startIntent)
        }

        // A valid root folder may lead to the what's new dialog once the session is ready; an
        // invalid one shows a dialog offering to reset the folder to its default or close the app.
        if (MapApplication.component.hasValidRootFolder) {
            val showWhatsNew =
                preferences.getBoolean(
                    preferenceKeys.context.getString(R.string.key_should_show_whats_new),
                    false,
                )
            if (sessionState.isReady() && showWhatsNew) {
                val whatsNewDialog = WhatsNewDialog()
                whatsNewDialog.G(androidx.fragment.app.a_2(supportFragmentManager), null)
            }
        } else {
            val builder = x8.b_2(this, 0)
            builder.o(R.string.invalid_root_folder_startup_msg)
            builder.r(R.string.invalid_root_folder_reset_to_default, ResetRootFolderListener(this, 1))
            builder.p(R.string.invalid_root_folder_close_app, CloseAppListener(1))
            (builder.c as androidx.appcompat.app.g_2).n = false
            builder.i()
        }

        applySplashOverlay(false)

        val viewModel = mainViewModel
        // Starts ViewModelTask on the view model's ioDispatcher, so that work runs off the main
        // thread while onCreate continues.
        vq.f0_2.x(
            androidx.lifecycle.c1_2.g(viewModel),
            viewModel.ioDispatcher,
            null,
            ViewModelTask(viewModel, null, 0),
            2,
        )
        // the style is only set for the first map, later ones keep the behavior's style
        val styleUri = if (viewModel.mapBehavior == null) viewModel.styleProvider.getStyleUri() else null
        viewModel.mapInitOptions =
            MapInitOptions(
                this,
                MapInitOptions.getDefaultResourceOptions(this),
                MapInitOptions.getDefaultMapOptions(this),
                viewModel.mapPlugins,
                viewModel.cameraProvider.getCameraOptions(""),
                false,
                styleUri,
                null,
            )
        // A new MapView is built with the view model's init options and camera bounds; any
        // behavior kept from the previous activity is detached and destroyed before a new
        // MainMapBehavior binds to the new view.
        val newMapView = MapView(this, viewModel.mapInitOptions)
        val mapboxMap = newMapView.getMapboxMap()
        mapboxMap.setBounds(viewModel.cameraBoundsOptions)
        if (viewModel.mapBehavior != null) {
            val oldMainBehavior = viewModel.mapBehavior
            oldMainBehavior?.detachFromMap()
            val oldBehavior: BaseMapBehavior? = viewModel.mapBehavior
            oldBehavior?.onDestroy()
        }
        viewModel.mapBehavior = MainMapBehavior(newMapView, this)
        mapView = newMapView
        findViewById<FrameLayout>(R.id.map_view_container).addView(mapView)

        // After recreation, the camera photo path saved in onSaveInstanceState is restored only
        // when the handler has no file yet, so an existing file wins.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("photoSharedWithCamera")) {
                val photoFilepath = savedInstanceState.getString("photoSharedWithCamera")
                if (!TextUtils.isEmpty(photoFilepath)) {
                    val photoHandler = cameraPhotoHandler
                    if (photoHandler.photoFile == null) {
                        photoHandler.restorePhotoFile(File(photoFilepath!!))
                    }
                }
            }
            val photoHandler = cameraPhotoHandler
            // Pending photo name and sharing listeners are passed back to the fragment manager
            // with this activity as owner, so results that arrive after recreation still reach
            // them.
            if (photoHandler.photoNameListener != null) {
                val photoNameListener = photoHandler.photoNameListener
                if (photoNameListener != null) {
                    supportFragmentManager.h0("photoNameDialog", this, photoNameListener)
                }
            }
            val sharing = sharingController
            if (sharing.resultListener != null) {
                val shareListener = sharing.resultListener
                if (shareListener != null) {
                    supportFragmentManager.h0(sharing.requestKey, this, shareListener)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LOGGER.info("onDestroy")
        // The check protects against onDestroy running before onCreate assigned the preferences.
        if (::preferences.isInitialized) {
            preferences.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        }
        // Views, the compass and the sidebar button reference are dropped so nothing keeps the
        // destroyed activity's view tree alive.
        listeners.clear()
        mapView = null
        mapFragment = null
        toolbar = null
        bottomNavigation = null
        tabletNavContainer = null
        compassView = null
        val buttonRef = sidebarButtonRef
        if (buttonRef != null) {
            buttonRef.clear()
            sidebarButtonRef = null
        }
        if (notificationSources != null) {
            notificationSources = null
        }
    }

    override fun onKeyDown(
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Back goes through onBackPressed and is consumed; menu opens the map menu but returns
        // false; search returns true with no further action; every other key returns false without
        // calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            showMapMenu()
            return false
        }
        return keyCode == KeyEvent.KEYCODE_SEARCH
    }

    /**
     * Handles every new intent, without the "used" check that onCreate applies.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button runs back handling and the event still goes on to the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The onboarding paywall appears only when the feature is on, the session is ready, it has
        // not been viewed, the account allows it and the user is not subscribed; this is checked
        // on every resume until one condition fails.
        if (onboardingUpsellFeature.isEnabled() && sessionState.isReady()) {
            if (!preferences.getBoolean(
                    preferenceKeys.context.getString(R.string.key_viewed_onboardingupsell),
                    false,
                ) &&
                accountState.onboardingUpsellEnabled.value == true &&
                !subscriptionController.isSubscribed()
            ) {
                showPaywall(PaywallSource.Onboarding)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys are read back in onCreate, and "photoSharedWithCamera" is written only when a
        // camera photo file exists.
        outState.putInt("selected_tab", bottomNavigation!!.selectedItemId)
        outState.putBoolean("was_tablet", isTabletLayout())
        val sidebar = tabletNavContainer
        outState.putBoolean("open_sidebar", sidebar != null && sidebar.visibility == View.VISIBLE)
        val photoFile = cameraPhotoHandler.photoFile
        if (photoFile != null) {
            outState.putString("photoSharedWithCamera", photoFile.absolutePath)
        }
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?,
    ) {
        if (key != null) {
            // A night mode change restyles the activity, which may recreate it, and applies the
            // transparent bar styling when the toolbar is hidden; keep-screen-on adds or clears
            // the window flag to match the new value.
            if (key == preferenceKeys.getNightModeKey()) {
                applyTheme(sharedPreferences.getString(key, "OFF"))
                applySystemBarTheme(toolbar!!.visibility == View.GONE)
                return
            }
            if (key == preferenceKeys.context.getString(R.string.key_keep_screen_on)) {
                if (sharedPreferences.getBoolean(key, false)) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    return
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val collector = lifecycleCollector
        // Collection starts only when the prompt config's enabled value is true; otherwise nothing
        // is stored for onStop to act on.
        if (!((collector.b as PromptConfig).enabled.value as Boolean)) {
            return
        }
        collector.d =
            x3_2.C(
                (collector.a as SessionState).stateFlow,
                this,
                androidx.lifecycle.j1_2(4, collector, this),
            )
    }

    override fun onStop() {
        // The value stored in onStart is read back and called before the activity stops; when
        // onStart stored nothing, it is null and nothing is called.
        val job: vq.o1_2? = lifecycleCollector.d as vq.w1?
        job?.b(null)
        super.onStop()
    }

    /**
     * Navigates up in the selected tab's controller, and returns false when no controller has been
     * published yet.
     */
    override fun onSupportNavigateUp(): Boolean =
        if (navControllerLiveData.value != null) {
            navControllerLiveData.value!!.i()
        } else {
            false
        }

    /**
     * The compass is searched for among the MapView's direct children only once and then cached;
     * it is removed from its current parent before it is added to the given group, because a view
     * can have only one parent.
     */
    fun attachCompassView(group: ViewGroup) {
        val mapView = mapView!!
        var view: View? = compassView
        if (view == null) {
            for (i in 0 until mapView.childCount) {
                val view2 = mapView.getChildAt(i)
                if (view2 is CompassView) {
                    compassView = view2
                    // break the loop since we found the compass view
                    view = view2
                    break
                }
            }
        }
        if (view != null) {
            (view.parent as ViewGroup?)?.removeView(view)
            group.addView(view)
        }
    }

    /**
     * @return true if the updated privacy policy screen was started
     */
    fun checkPrivacyPolicy(): Boolean {
        // A stored value of 0 or less counts as not accepted locally, so it becomes null.
        val acceptedAt = preferences.getLong(preferences.keys.privacyPolicyAcceptedKey, 0L)
        val acceptedTimestamp: Long? = if (acceptedAt <= 0L) null else acceptedAt
        // Without local acceptance, the decision waits on account info when the user is logged
        // out, the account is refreshing, or no server acceptance time is known, and the method
        // returns false.
        if (acceptedTimestamp == null &&
            (
                !accountState.isLoggedIn() ||
                    accountState.isRefreshing ||
                    accountState.accountInfo.value == null ||
                    (accountState.accountInfo.value as AccountInfo).privacyPolicyAcceptedAt == null
            )
        ) {
            // wait for the account info before deciding
            accountState.accountInfo.observe(this, privacyObserver)
            return false
        }
        // Local acceptance always returns false, whatever the account info says.
        if (acceptedTimestamp != null && acceptedTimestamp > 0L) {
            LOGGER.info("privacy policy already accepted: $acceptedTimestamp")
            return false
        }
        // Reached only with no local acceptance and account info that carries a server acceptance
        // time; the auth screen starts in a new task that clears this one, with the
        // "privacyPolicy" extra set.
        LOGGER.info("show updated privacy policy")
        val authIntent = Intent(this, AuthActivity::class.java)
        authIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        authIntent.putExtra("privacyPolicy", true)
        startActivity(authIntent)
        return true
    }

    /**
     * Returns the compass from the group it was moved to back into the MapView and forgets it, so
     * attachCompassView will search the map again.
     */
    fun detachCompassView() {
        if (compassView != null) {
            (compassView!!.parent as ViewGroup?)?.also { it.removeView(compassView) }
            mapView!!.addView(compassView)
            compassView = null
        }
    }

    /**
     * @return false after showing a message if the current map behavior has edits in progress
     */
    fun hasNoPendingEdits(): Boolean {
        // Only a behavior other than the main map behavior is asked about pending edits; a null
        // message id means nothing is pending, and a missing fragment or behavior also counts as
        // no edits.
        val fragment = mapFragment
        if (fragment != null) {
            val currentBehavior = fragment.currentBehavior
            if (currentBehavior != null && currentBehavior !== getMapBehavior()) {
                val messageId = currentBehavior.getPendingEditMessage()
                if (messageId != null) {
                    UIUtils.showToast(messageId, this, 0)
                    return false
                }
            }
        }
        return true
    }

    /**
     * find drawer fragment by tag
     * checks map first then scans the fragment manager
     */
    fun findDrawerByTag(tag: String): BottomSheetDrawerFragment? {
        // Falls back to scanning the fragments in the activity's fragment manager for a drawer
        // with that tag, which finds drawers that were never added to the registry.
        drawerFragments[tag]?.let { return it }
        for (fragment in supportFragmentManager.c.f() as List<Fragment>) {
            if (fragment is BottomSheetDrawerFragment && tag == fragment.getDrawerTag()) {
                return fragment
            }
        }
        return null
    }

    /**
     * find drawer fragment by nav graph id
     */
    fun getDrawerForNavGraph(navGraphId: Int): BottomSheetDrawerFragment? {
        // Returns null when no drawer was registered for that graph, because the tag lookup then
        // yields null.
        val tag = navGraphTags[navGraphId]
        return drawerFragments[tag]
    }

    /**
     * When the view model's behavior has reached DESTROYED, a new MainMapBehavior is built on the
     * current view from the old one's saved state and options, so callers never receive a
     * destroyed behavior; with no MapView, null is returned.
     */
    fun getMapBehavior(): MainMapBehavior? {
        val view = mapView
        var state: androidx.lifecycle.s_2? = null
        if (view != null) {
            val viewModel = mainViewModel
            val mainBehavior = viewModel.mapBehavior
            if (mainBehavior != null) {
                val lifecycleRegistry = mainBehavior.getLifecycleRegistry()
                if (lifecycleRegistry != null) {
                    state = lifecycleRegistry.d
                }
            }
            if (state == androidx.lifecycle.s_2.DESTROYED) {
                viewModel.logger.info("restoring DESTROYED MainMapBehavior")
                viewModel.mapBehavior =
                    MainMapBehavior(view, this, mainBehavior!!.savedState, mainBehavior.savedOptions)
            }
            return viewModel.mapBehavior
        }
        return null
    }

    /**
     * Searches the child fragments of the navigation host, nav_host_fragment on tablets and
     * nav_host_container on phones, for a MapFragment; when none is found, a new MapFragment is
     * created and cached, and later calls return that instance.
     */
    fun getMapFragment(): MapFragment {
        val current = mapFragment
        if (current != null) {
            return current
        }
        val navHost: Fragment? =
            if (isTabletLayout()) {
                supportFragmentManager.E(R.id.nav_host_fragment) as NavHostFragment?
            } else {
                supportFragmentManager.E(R.id.nav_host_container) as NavHostFragment?
            }
        if (navHost != null) {
            for (child in navHost.childFragmentManager.c.f() as List<Fragment>) {
                if (child is MapFragment) {
                    mapFragment = child
                    return child
                }
            }
        }
        LOGGER.error("MainActivity getMapFragment() is returning a temporary instance of MapFragment")
        val temporaryFragment = MapFragment()
        mapFragment = temporaryFragment
        return temporaryFragment
    }

    /**
     * Returns the first showing drawer in HashMap iteration order, so when several are open the
     * choice is not defined by insertion order.
     */
    fun getOpenDrawer(): BottomSheetDrawerFragment? {
        drawerFragments.values.forEach {
            if (it.isDrawerShowing()) {
                return it
            }
        }
        return null
    }

    /**
     * Handles intents such as direct-opening of content, shared streams, or the "downloads" action.
     */
    fun handleIntent(intent: Intent) {
        // A data URI takes precedence and the "downloads" action comes next; stream extras are
        // read only when neither applies.
        val intentUri = intent.data
        val intentAction = intent.action
        if (intentUri != null) {
            handleUri(intentUri)
            return
        } else if (intentAction != null && intentAction == "downloads") {
            this.navigateTo(R.id.action_global_navigate_to_download_center, null)
            return
        }

        // Stream extras are read first as a list and then as a single Uri, so both shared-many and
        // shared-one intents are imported.
        if (intent.hasExtra(Intent.EXTRA_STREAM)) {
            val streamUris: List<Uri>?
            if (Build.VERSION.SDK_INT >= 34) {
                streamUris = o0.d_2.a(intent, Intent.EXTRA_STREAM)
            } else {
                streamUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM)
            }
            if (streamUris != null) {
                for (uri in streamUris) {
                    handleUri(uri)
                }
            } else {
                val streamUri = intent.getParcelableExtra<Uri?>(Intent.EXTRA_STREAM)
                if (streamUri != null) {
                    handleUri(streamUri)
                }
            }
        }
    }

    /**
     * URIs the router understands are matched against each link kind in turn and the first match
     * wins; a router URI that matches no kind is ignored.
     */
    fun handleUri(uri: Uri) {
        val scheme = uri.scheme
        if (UriRouter.canHandle(uri)) {
            val router = uriRouter
            val callback = UriResultCallback(this, 0)
            if (UriRouter.isMapLinkUri(uri)) {
                router.openMapLink(uri, this)
                return
            }
            if (UriRouter.isTrackLinkUri(uri)) {
                router.openTrackLink(uri, this)
                return
            }
            if (UriRouter.isWaypointLinkUri(uri)) {
                router.openWaypointLink(uri, this, callback)
                return
            }
            if (UriRouter.isFolderLinkUri(uri)) {
                router.openFolderLink(uri, this)
                return
            }
            if (UriRouter.isAuthUri(uri)) {
                UriRouter.handleAuthUri(uri, this, 1)
                return
            }
            if (UriRouter.isRouteLinkUri(uri)) {
                router.openRouteLink(uri, this, callback, true, true)
                return
            }
            if ("geo".equals(uri.scheme, ignoreCase = true)) {
                router.handleGeoUri(uri, callback)
                return
            }
            if (UriRouter.isObjectLinkUri(uri)) {
                router.openObjectLink(uri, this, 1)
                return
            }
        } else {
            // not a link the router knows: import shared files
            if (scheme != null && scheme == ContentResolver.SCHEME_FILE) {
                val fileImporter = ioScopeProvider.get() as FileImporter
                vq.f0_2.x(
                    fileImporter.appIoCoroutineScope,
                    null,
                    null,
                    ImportTask(uri, fileImporter, this, null),
                    3,
                )
                return
            }

            if (scheme != null && scheme == ContentResolver.SCHEME_CONTENT) {
                val fileImporter = ioScopeProvider.get() as FileImporter
                vq.f0_2.x(
                    fileImporter.appIoCoroutineScope,
                    null,
                    null,
                    ImportTask(fileImporter, this, uri, null),
                    3,
                )
                return
            }
        }
    }

    companion object {
        @JvmField
        val LOGGER: Logger = LoggerFactory.getLogger(MainActivity::class.java)
    }
}
