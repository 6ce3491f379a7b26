/*
 * Routes incoming links to in-app screens and actions. It handles three kinds: custom-scheme
 * action links, where debug commands and app commands use separate host sets; web links on the
 * app's own hosts, with hike, home, map, public, datasummary or settings paths; and geo: URIs. The
 * handleUri entry points test these kinds in a fixed order, and the first test that matches picks
 * the private handler, even if a later test would also match. Map and geo links need a
 * caller-supplied callback, which receives a point, a zoom, a query or an error string resource.
 * Public links and hikes queue their work until the main map is ready. As a Markwon LinkResolver
 * it also receives tapped links from rendered markdown and passes unhandled ones to the system as
 * a view intent.
 */
package com.dalsatix.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui2.MoveCameraLambda
import com.mapbox.geojson.Point
import com.mapbox.maps.MapDebugOptions
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.legends.MapInfoFragment
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.community.globalProfile.GlobalProfileMenuItem
import com.dalsatix.di.AppDefaultCoroutineScope
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.elementrepositories.PublicObjectRepository
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.notifications.LocalNotificationProvider
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.stresstests.StressTestRunner
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.http.SharedCookieJar
import com.dalsatix.util.ItlyEventSource
import com.dalsatix.util.showDefaultToast
import io.noties.markwon.LinkResolver
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ly.iterative.itly.AppOpenedWebpage
import ly.iterative.itly.Itly
import ly.iterative.itly.MarkWaypoint
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.AnalyticsActionRunnable
import unnamed.AppOpenedUrlRunnable
import unnamed.DelayedMapBehaviorLambda
import unnamed.HikeDeepLinkAction
import unnamed.LaunchElementFromMapAction
import unnamed.MapActionRunnable
import unnamed.MapTabDeepLinkAction
import unnamed.resolveGaiaLink

/**
 * Resolves app deep links, web links and geo URIs.
 */
@Singleton
class GaiaLinkResolver @Inject constructor(
    private val analytics: AnalyticsController,
    private val app: MapApplication,
    private val gaiaCloudController: GaiaCloudController,
    val hikeSearchUriHandler: HikeSearchUriHandler,
    private val localNotificationProvider: LocalNotificationProvider,
    private val locationsProviderUtils: LocationsProviderUtils,
    private val mapSourceController: MapSourceController,
    private val mapStyleController: MapStyleController,
    private val mapsProviderUtils: MapsProviderUtils,
    private val publicObjectRepository: PublicObjectRepository,
    private val subscriptionController: SubscriptionController,
    private val stressTestRunner: StressTestRunner,
    @AppDefaultCoroutineScope private val appDefaultCoroutineScope: CoroutineScope,
    @AppIoCoroutineScope val appIoCoroutineScope: CoroutineScope,
    @MainDispatcher val mainDispatcher: CoroutineDispatcher,
) : LinkResolver {
    /**
     * Field-injected rather than passed to the constructor, so it must be set before the
     * clearcookies debug action runs, or the lateinit access throws.
     */
    @Inject
    lateinit var sharedCookieJar: SharedCookieJar

    companion object {
        /**
         * Zoom used when a link gives none or its zoom can't be parsed, and passed in every error
         * callback.
         */
        const val DEFAULT_ZOOM = 12.0

        fun isDebugActionUri(uri: Uri): Boolean {
            return "gaiagps".equals(uri.scheme, true) && debugActionHosts.contains(uri.host?.lowercase())
        }

        /**
         * Same test against appActionHosts; the two host sets share no entry, so a URI is at most
         * one of the two kinds.
         */
        fun isAppActionUri(uri: Uri): Boolean {
            return "gaiagps".equals(uri.scheme, true) && appActionHosts.contains(uri.host?.lowercase())
        }

        /**
         * Each entry has a branch in handleDebugAction; a host added here without a branch is
         * routed there and returns false.
         */
        val debugActionHosts = setOf(
            "clearcookies",
            "exportphotos",
            "mapbox.clearstylecache",
            "mapbox.cycledebugoptions",
            "sync.forceallpush",
            "sync.forcetrackpush",
        )

        /**
         * For these custom-scheme links the host names the action, and the path and query carry
         * its arguments.
         */
        val appActionHosts = setOf(
            "home",
            "maplayer",
            "settings",
            "storepurchase",
            "stresstest",
            "opensaved",
            "openmapmenu",
            "startaddingmap",
            "opensearch",
            "startroutecreation",
            "startwaypointcreation",
            "openmapdownloader",
        )

        /**
         * Path-based web forms of hike, home, map, public and settings links match only these
         * hosts, after lower-casing.
         */
        val gaiaHosts = setOf("trailmaps.example", "www.trailmaps.example")

        /**
         * Must match the whole string: for geo:40,-121?z=16, group 1 is 40, group 3 is -121 and
         * group 5 is ?z=16, while groups 2 and 4 hold only the fractional parts. A URI with a
         * parameter such as ;u=35 after the longitude does not match.
         */
        val geoUriPattern = Pattern.compile("geo:([+\\-]?\\d+(\\.\\d+)?),([+\\-]?\\d+(\\.\\d+)?)(\\?.*)?")

        // Format is:  <zoom>/<lng>/<lat>
        val coordinatePattern = Pattern.compile("(\\d+(?:\\.\\d+)?)/([+\\-]?\\d+\\.\\d+)/([+\\-]?\\d+\\.\\d+)")

        fun handleCommunityPath(uri: Uri, activity: MainActivity, index: Int): Boolean {
            val path = uri.pathSegments.getOrNull(index) ?: return false

            if ("feed".equals(path, ignoreCase = true)) {
                activity.showCommunityTab()
                return true
            }

            val profileMenuItem = GlobalProfileMenuItem.values().firstOrNull {
                path.equals(activity.getString(it.deeplink), ignoreCase = true)
            }

            if (profileMenuItem != null) {
                activity.showCommunityTab()

                // The privacy item has its own destination; every other item opens the web-view
                // destination, which receives the item's label and URL strings.
                val destId = if (profileMenuItem == GlobalProfileMenuItem.PRIVACY) {
                    R.id.action_global_profile_privacy
                } else {
                    R.id.action_global_profile_webview_fragment
                }

                val args = Bundle().apply {
                    putString("profileLabelKey", activity.getString(profileMenuItem.labelId))
                    putString("profileMenuUrlKey", activity.getString(profileMenuItem.urlResource))
                }
                activity.navigate(destId, args)
                return true
            }

            return false
        }

        /**
         * Needs at least two segments, so /hike/<id> matches while a bare /hike does not.
         */
        fun isHikeUri(uri: Uri): Boolean {
            val path = uri.pathSegments
            return gaiaHosts.contains(uri.host?.lowercase()) && path != null && path.size > 1 &&
                "hike".equals(path[0], ignoreCase = true)
        }

        /**
         * A bare /home does not match, because handleCommunityPath needs the segment that follows
         * it.
         */
        fun isHomeUri(uri: Uri): Boolean {
            val path = uri.pathSegments
            return gaiaHosts.contains(uri.host?.lowercase()) && path != null && path.size > 1 &&
                "home".equals(path[0], ignoreCase = true)
        }

        fun isMapUri(uri: Uri): Boolean {
            return gaiaHosts.contains(uri.host?.lowercase()) &&
                uri.pathSegments?.let { !it.isEmpty() && "map".equals(it[0], ignoreCase = true) } ?: false ||
                "gaiagps".equals(uri.scheme, ignoreCase = true) && "map".equals(uri.host, ignoreCase = true)
        }

        /**
         * True for /public/<link> and /datasummary/<type>/<link> on the web hosts, and for any URI
         * with a non-blank pubLink query parameter, whatever its host or path. An opaque URI such
         * as geo:40,-121 has no host, and getQueryParameter throws for it, so the catch turns it
         * into false.
         */
        fun isPublicLinkUri(uri: Uri): Boolean {
            val path = uri.pathSegments
            return try {
                val result = (
                    gaiaHosts.contains(uri.host?.lowercase()) &&
                        path != null && path.size > 1 && ("public".equals(path[0], ignoreCase = true) ||
                        "datasummary".equals(path[0], ignoreCase = true))
                    ) || !uri.getQueryParameter("pubLink").isNullOrBlank()
                result
            } catch (e: Exception) {
                false
            }
        }

        private fun isSettingsUri(uri: Uri): Boolean {
            val path = uri.pathSegments
            return (
                gaiaHosts.contains(uri.host?.lowercase()) &&
                    path != null && path.size > 1 && "settings".equals(path[0], ignoreCase = true)
                )
        }
    }

    private val logger: Logger by lazy { LoggerFactory.getLogger(GaiaLinkResolver::class.java) }

    /**
     * The path segments from [startIndex] on, lower-cased and joined with "/"; null when none are left.
     */
    fun getPermalink(segments: List<String>, startIndex: Int): String? {
        // For segments [hike, Blue, Ridge] and startIndex 1 the result is blue/ridge; startIndex 3
        // returns null rather than an empty string.
        if (startIndex >= segments.size) return null
        return segments.subList(startIndex, segments.size).joinToString("/") { it.lowercase(Locale.ROOT) }
    }

    /**
     * Null when the group did not take part in the match or its text is not a number; callers then
     * treat it as an invalid coordinate or fall back to the default zoom.
     */
    private fun parseGroupDouble(matcher: Matcher, group: Int): Double? {
        return try {
            matcher.group(group)?.toDouble()
        } catch (e: NumberFormatException) {
            logger.error("Failed to get matcher group $group", e)
            null
        }
    }

    /**
     * Null for a missing key as well as an unparseable value; getQueryParameter gives the decoded
     * first value for the key.
     */
    private fun parseQueryDouble(uri: Uri, queryKey: String): Double? {
        return try {
            uri.getQueryParameter(queryKey)?.toDouble()
        } catch (e: NumberFormatException) {
            logger.error("Failed to get query parameter $queryKey", e)
            null
        }
    }

    /**
     * Debug actions are keyed by the URI host. The open is tracked before the host is checked, so
     * a URI with an empty host is still reported.
     */
    private fun handleDebugAction(uri: Uri, activity: MainActivity): Boolean {
        val path = uri.host
        analytics.track(AppOpenedUrlRunnable(path, uri, 0))

        if (path.isNullOrEmpty()) return false

        when (path.lowercase()) {
            "clearcookies" -> {
                sharedCookieJar.clear()
                activity.showDefaultToast(R.string.clear_cookies_message)
                return true
            }

            "exportphotos" -> {
                localNotificationProvider.forceCheckForPhotosEligibleForPhotoGallery()
                activity.loadNotifications()
                return true
            }

            "mapbox.clearstylecache" -> {
                mapsProviderUtils.updateMapSourcesClearMapStylesForDebug()
                val deleted = mapStyleController.deleteAllStyleFiles()
                activity.showDefaultToast("Cleared $deleted map styles from cache.")
                return true
            }

            "mapbox.cycledebugoptions" -> {
                val map = activity.mapView.getMapboxMap()
                val debug = map.getDebug().toMutableList()
                // Acts as a toggle: with no options on, it turns on tile borders and timestamps;
                // otherwise it passes the current options with false, which turns them off.
                if (debug.isEmpty()) {
                    debug.add(MapDebugOptions.TILE_BORDERS)
                    debug.add(MapDebugOptions.TIMESTAMPS)
                    map.setDebug(debug, true)
                } else {
                    map.setDebug(debug, false)
                }
                activity.showDefaultToast(R.string.map_cycled_debug_options)
                return true
            }

            "sync.forceallpush" -> {
                // Everything is marked dirty before sync starts, so the forced push includes all
                // of it.
                mapsProviderUtils.dirtyAllSyncables()
                locationsProviderUtils.dirtyAllSyncables()
                locationsProviderUtils.dirtyAllPhotos()
                gaiaCloudController.sync(activity.baseContext, SyncTrigger.FORCE_ALL_PUSH)
                activity.showDefaultToast(R.string.force_push_message)
                return true
            }

            "sync.forcetrackpush" -> {
                // Only tracks are marked dirty before this push.
                locationsProviderUtils.dirtyAllTracks()
                gaiaCloudController.sync(activity.baseContext, SyncTrigger.FORCE_TRACK_PUSH)
                activity.showDefaultToast(R.string.force_push_message)
                return true
            }
        }

        return false
    }

    /**
     * Tests the same kinds as handleUri but needs no callback or activity. A map or geo URI
     * therefore counts as handleable here even when handleUri, called without a callback, returns
     * false for it.
     */
    fun canHandleUri(uri: Uri): Boolean {
        return isDebugActionUri(uri) ||
            "geo".equals(uri.scheme, ignoreCase = true) ||
            isHikeUri(uri) ||
            isMapUri(uri) ||
            isPublicLinkUri(uri) ||
            isAppActionUri(uri) ||
            isSettingsUri(uri) ||
            isHomeUri(uri)
    }

    /**
     * App actions are keyed by the URI host. Branches that don't return a value of their own fall
     * through to the final true.
     */
    private fun handleAppAction(uri: Uri, activity: MainActivity): Boolean {
        val path = uri.host
        analytics.track(AppOpenedUrlRunnable(path, uri, 1))

        if (path.isNullOrBlank()) return false

        when (path.lowercase(Locale.ROOT)) {
            "home" -> return handleCommunityPath(uri, activity, 0)

            "maplayer" -> {
                val mapSourceId = uri.pathSegments?.firstOrNull() ?: return false
                val mapSource =
                    mapSourceController.getJsonMapSourcesBySourceKey()?.get(mapSourceId) ?: return false
                activity.navigateFromMap(
                    R.id.action_global_map_info,
                    MapInfoFragment.argBundle(listOf(mapSource), mapSource.title, true, true),
                )
            }

            "openmapmenu" -> {
                if (!activity.mapMenuVisible()) {
                    activity.showMapMenu()
                }

                return true
            }

            "openmapdownloader" -> {
                // The tab switch happens at once; the download behavior starts only inside the
                // ensureMainMapReady callback, on the map object it passes in.
                activity.showMapTab()
                activity.ensureMainMapReady {
                    it.startDownloadMapBehavior(ItlyEventSource.GAIA_LINK_RESOLVER)
                }

                return true
            }

            "opensaved" -> {
                activity.showSavedTab()
                return true
            }

            "opensearch" -> {
                // Runs resolveGaiaLink on the app's default scope, so this returns true before
                // that work finishes.
                appDefaultCoroutineScope.launch { resolveGaiaLink(this@GaiaLinkResolver, uri, activity) }
                return true
            }

            "settings" -> return handleSettingsUri(uri, activity, 0)

            "startaddingmap" -> {
                activity.showMapSourceList()
                return true
            }

            "startroutecreation" -> {
                activity.showMapTab()
                activity.ensureMainMapReady {
                    appDefaultCoroutineScope.launch { DelayedMapBehaviorLambda(this@GaiaLinkResolver, it) }
                }

                return true
            }

            "startwaypointcreation" -> {
                activity.showMapTab()
                activity.ensureMainMapReady {
                    it.startWaypointCreation(MarkWaypoint.Location.DEEPLINK, ItlyEventSource.GAIA_LINK_RESOLVER, null, null)
                }

                return true
            }

            "stresstest" -> {
                // The first path segment names the test. Query parameters become a map from each
                // name to its decoded first value, and runStressTest's result is returned.
                val path = uri.pathSegments.firstOrNull() ?: return false

                val queryParams = uri.queryParameterNames.mapNotNull { queryName ->
                    uri.getQueryParameter(queryName)?.let { value -> Pair(queryName, value) }
                }.toMap()

                return stressTestRunner.runStressTest(path, queryParams)
            }

            "storepurchase" -> {
                // type=gaiapremium starts the premium purchase only if premium isn't already held,
                // and type=outsideplus does the same for that subscription. An already-held plan,
                // any other type and a missing type all return false. The purchase uses the
                // application's main activity, not the activity argument.
                val type = uri.getQueryParameter("type")?.lowercase(Locale.ROOT)
                if (type == "gaiapremium") {
                    if (!subscriptionController.hasPremiumPrivileges) {
                        val premiumPlan = subscriptionController.premiumPlan
                        subscriptionController.buySubscription(app.mainActivity, premiumPlan)
                        return true
                    }
                } else if (type == "outsideplus" && !subscriptionController.hasOutsideSubscription) {
                    val outsidePlan = subscriptionController.outsidePlan
                    subscriptionController.buySubscription(app.mainActivity, outsidePlan)
                    return true
                }

                return false
            }
        }

        return true
    }

    /**
     * Query parsing runs before validation. Latitude is checked before longitude, and an
     * out-of-range value calls back with a null point, DEFAULT_ZOOM and an error string, then
     * returns false. A URI that doesn't match the pattern returns false without calling back at
     * all.
     */
    private fun handleGeoUri(uri: Uri, callback: ((Point?, Double, String?, Int?) -> Unit)): Boolean {
        // geo:0,0?q=Lancelot,Charlotterdam,MA&z=16
        // geo:40,-121?z=16

        val uriString = uri.toString()
        val matcher = geoUriPattern.matcher(uriString)
        if (!matcher.matches()) return false

        val lat = parseGroupDouble(matcher, 1)
        val lng = parseGroupDouble(matcher, 3)

        val queryString = matcher.group(5)

        var zoom = DEFAULT_ZOOM
        var query: String? = null

        // Each pair must split into exactly two parts on =, so a=b=c or a bare key is skipped. q
        // is URL-decoded, so q=Main+St becomes Main St. A bad escape or a non-numeric z is logged,
        // and the earlier value is kept.
        queryString?.removePrefix("?")?.split("&")?.forEach {
            it.split("=").apply {
                if (size != 2) return@forEach
                when {
                    "q".equals(get(0), ignoreCase = true) ->
                        try {
                            query = URLDecoder.decode(get(1).trim(), Charsets.UTF_8.name())
                        } catch (e: IllegalArgumentException) {
                            logger.error("Unable to parse q value in geo uri: $uri")
                        }
                    "z".equals(get(0), ignoreCase = true) ->
                        try {
                            zoom = get(1).toDouble()
                        } catch (e: NumberFormatException) {
                            logger.error("Unable to parse z value in geo uri: $uri")
                        }
                }
            }
        }

        return when {
            lat == null || abs(lat) > 90.0 -> {
                callback.invoke(null, DEFAULT_ZOOM, null, R.string.search_coordinate_invalid_latitude)
                false
            }
            lng == null || abs(lng) > 180.0 -> {
                callback.invoke(null, DEFAULT_ZOOM, null, R.string.search_coordinate_invalid_longitude)
                false
            }
            else -> {
                // 0,0 means no location: geo:0,0?q=cafe calls back with a null point, the zoom and
                // the decoded query. Point.fromLngLat takes longitude first.
                val point = when {
                    lat != 0.0 || lng != 0.0 -> Point.fromLngLat(lng, lat)
                    else -> null
                }

                callback.invoke(point, zoom, query, null)
                true
            }
        }
    }

    /**
     * Nothing runs while edits are in progress; otherwise the hike action is queued until the main
     * map is ready. The outcome is tracked in both cases.
     */
    private fun handleHikeUri(uri: Uri, activity: MainActivity): Boolean {
        val result = if (!activity.ensureNoEditsInProgress()) {
            false
        } else {
            val mapTabDeepLinkAction = HikeDeepLinkAction(uri, this)

            activity.ensureMainMapReady { mapTabDeepLinkAction(it) }

            true
        }

        analytics.track(AnalyticsActionRunnable(0, uri, result))

        return result
    }

    /**
     * Three forms are checked in order. With no query and no path after map, it opens the map tab.
     * With lat and lng parameters, it calls back with a point. With a loc parameter, or with no
     * query at all, the path is parsed as <zoom>/<lng>/<lat>, and the values go through
     * MoveCameraLambda to ensureMainMapReady. Any other query returns false.
     */
    private fun handleMapUri(
        uri: Uri,
        activity: MainActivity,
        callback: (Point?, Double, String?, Int?) -> Unit,
        trackOpen: Boolean,
        openDisambiguation: Boolean,
    ): Boolean {
        var result: Boolean
        val qNames = uri.queryParameterNames
        // The path form, as in /map/<zoom>/<lng>/<lat>, reads as a "loc" parameter.
        val pathLoc = uri.pathSegments.dropWhile { "map".equals(it, ignoreCase = true) }.joinToString("/")
        when {
            qNames.isEmpty() && pathLoc.isEmpty() -> {
                activity.showMapTab()
                result = true
            }

            // Both lat and lng are required, while z is optional. Unlike the loc form, errors here
            // go to the callback rather than to a toast.
            qNames.contains("lat") && qNames.contains("lng") -> {
                val zoom = parseQueryDouble(uri, "z") ?: DEFAULT_ZOOM
                val lat = parseQueryDouble(uri, "lat")
                val lng = parseQueryDouble(uri, "lng")

                when {
                    lat == null || abs(lat) > 90.0 -> {
                        callback.invoke(null, DEFAULT_ZOOM, null, R.string.search_coordinate_invalid_latitude)
                        result = false
                    }
                    lng == null || abs(lng) > 180.0 -> {
                        callback.invoke(null, DEFAULT_ZOOM, null, R.string.search_coordinate_invalid_longitude)
                        result = false
                    }
                    else -> {
                        val point = Point.fromLngLat(lng, lat)
                        callback.invoke(point, zoom, null, null)
                        result = true
                    }
                }
            }

            qNames.contains("loc") || qNames.isEmpty() -> {
                val loc = uri.getQueryParameter("loc") ?: pathLoc
                // Latitude and longitude need a decimal point. 12/-105.5/40.1 matches with zoom
                // 12, lng -105.5 and lat 40.1, but 12/-105/40 fails and returns false with no
                // message.
                val matcher = coordinatePattern.matcher(loc)
                if (!matcher.matches()) {
                    result = false
                } else {
                    val lat = parseGroupDouble(matcher, 3)
                    val lng = parseGroupDouble(matcher, 2)
                    val zoom = parseGroupDouble(matcher, 1) ?: DEFAULT_ZOOM

                    when {
                        lat == null || abs(lat) > 90.0 -> {
                            activity.showDefaultToast(R.string.search_coordinate_invalid_latitude)
                            result = false
                        }
                        lng == null || abs(lng) > 180.0 -> {
                            activity.showDefaultToast(R.string.search_coordinate_invalid_longitude)
                            result = false
                        }
                        else -> {
                            activity.showMapTab()
                            val drizzleActivity = MoveCameraLambda(lng, lat, zoom, openDisambiguation, activity)
                            activity.ensureMainMapReady(drizzleActivity)
                            result = true
                        }
                    }
                }
            }

            else -> result = false
        }

        // Skipped when handlePublicLinkUri calls this, since it passes false.
        if (trackOpen) {
            Itly.appOpenedWebpage(
                error = if (result) 0.0 else 1.0,
                type = AppOpenedWebpage.Type.WEBPAGE_MAP,
                url = uri.toString(),
            )
        }

        return result
    }

    /**
     * Handle a URI using the given activity.
     */
    fun handleUri(
        uri: Uri,
        mainActivity: MainActivity,
        callback: ((Point?, Double, String?, Int?) -> Unit)? = null,
    ): Boolean {
        return when {
            isDebugActionUri(uri) -> handleDebugAction(uri, mainActivity)

            isAppActionUri(uri) -> handleAppAction(uri, mainActivity)

            isPublicLinkUri(uri) -> handlePublicLinkUri(uri, mainActivity, callback)

            isHikeUri(uri) -> handleHikeUri(uri, mainActivity)

            isHomeUri(uri) -> handleCommunityPath(uri, mainActivity, 1)

            isMapUri(uri) && callback != null -> handleMapUri(uri, mainActivity, callback, true, true)

            "geo".equals(uri.scheme, ignoreCase = true) && callback != null -> handleGeoUri(uri, callback)

            isSettingsUri(uri) -> handleSettingsUri(uri, mainActivity, 1)

            else -> false
        }
    }

    /**
     * Handle a URI using the application's main activity.
     */
    fun handleUri(
        uri: Uri,
        callback: ((Point?, Double, String?, Int?) -> Unit)? = null,
    ): Boolean {
        // Same order, using the application's main activity. Web home and settings paths have no
        // branch here and return false.
        return when {
            isDebugActionUri(uri) -> handleDebugAction(uri, app.mainActivity)

            isAppActionUri(uri) -> handleAppAction(uri, app.mainActivity)

            isPublicLinkUri(uri) -> handlePublicLinkUri(uri, app.mainActivity, callback)

            isHikeUri(uri) -> handleHikeUri(uri, app.mainActivity)

            isMapUri(uri) && callback != null -> handleMapUri(uri, app.mainActivity, callback, true, true)

            "geo".equals(uri.scheme, ignoreCase = true) && callback != null -> handleGeoUri(uri, callback)

            else -> false
        }
    }

    private fun handleSettingsUri(uri: Uri, activity: MainActivity, index: Int): Boolean {
        val path = uri.pathSegments.getOrNull(index)
        if (path == null) {
            activity.showSettingsTab()
            return true
        }

        when (path.lowercase()) {
            "devices" -> {
                val destination = R.id.action_global_settings_device_hub
                activity.showSettingsTab()
                activity.navigate(destination)
                return true
            }
            "privacy" -> {
                val destination = R.id.action_global_settings_privacy
                activity.showSettingsTab()
                activity.navigate(destination)
                return true
            }
            "premiumpurchase" -> {
                app.mainActivity.showPaywall(PaywallTriggerSource.Other)
                return true
            }
        }

        return false
    }

    /**
     * Refused while edits are in progress. There are three forms: /public/<link> sets publicLink;
     * /datasummary/<type>/<link> puts the type in the holder and leaves publicLink false; a
     * pubLink query parameter sets both publicLink and newPublicLinkFormat.
     */
    private fun handlePublicLinkUri(uri: Uri, activity: MainActivity, callback: ((Point?, Double, String?, Int?) -> Unit)?): Boolean {
        if (!activity.ensureNoEditsInProgress()) return false

        val pathSegments = uri.pathSegments
        // Shared with the map-ready action, which reads them when it runs
        val dataSummaryId = Ref.ObjectRef<String?>()
        val publicLink = Ref.BooleanRef()
        val newPublicLinkFormat = Ref.BooleanRef()

        val pubLink =
            if (pathSegments.firstOrNull() == "public") {
                publicLink.element = true
                uri.pathSegments.getOrNull(1)
            } else if (uri.pathSegments.firstOrNull() == "datasummary") {
                dataSummaryId.element = uri.pathSegments.getOrNull(1)
                uri.pathSegments.getOrNull(2)
            } else {
                publicLink.element = true
                newPublicLinkFormat.element = true
                uri.getQueryParameter("pubLink")
            }

        val mapTabDeepLinkAction = MapTabDeepLinkAction(
            activity,
            pubLink,
            this,
            dataSummaryId,
            uri,
            newPublicLinkFormat,
            publicLink,
        )

        // The action is queued until the main map is ready, and true is returned without waiting
        // for it.
        activity.ensureMainMapReady(mapTabDeepLinkAction)

        // A public link that is also a map URI moves the map through the callback as well, without
        // tracking the open and with openDisambiguation off.
        if (callback != null && isMapUri(uri)) handleMapUri(uri, app.mainActivity, callback, false, false)

        return true
    }

    /**
     * Looks up the linked object (by its type and id for a datasummary link, else by its public link
     * guid), reports the opened page and shows the object from the map.
     */
    suspend fun resolveMapTabDeepLink(
        objectTypeRef: Ref.ObjectRef<String?>,
        link: String,
        uri: Uri,
        newPublicLinkFormatRef: Ref.BooleanRef,
        publicLinkRef: Ref.BooleanRef,
    ) {
        val objectType = objectTypeRef.element
        val element = if (objectType != null) {
            publicObjectRepository.getElementModelForObjectId(link, objectType)
        } else {
            publicObjectRepository.getElementModelForPublicLinkGuid(link)
        }
        // Tracked whether or not the lookup found anything; the holders tell the event which link
        // form was used.
        analytics.track(MapActionRunnable(element, uri, newPublicLinkFormatRef, publicLinkRef, objectTypeRef, 1))
        // Only a found element is launched, and the launch runs on the main dispatcher; the lookup
        // itself runs in the caller's context.
        if (element != null) {
            withContext(mainDispatcher) { LaunchElementFromMapAction(this@GaiaLinkResolver, element, publicLinkRef, link).run() }
        }
    }

    // LinkResolver functions
    override fun resolve(view: View, link: String) {
        // Uses the handleUri overload without a callback, so map and geo links, like any other
        // unhandled link, go to startActivity as an ACTION_VIEW intent. A tapped geo:40,-121 is
        // handed to the system this way.
        val uri = Uri.parse(link) ?: return

        if (!handleUri(uri)) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            app.mainActivity.startActivity(intent)
        }
    }
}
