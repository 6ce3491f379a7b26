/*
 * Routes incoming links either to actions inside the app or to a "not handled" result so the
 * caller can pass them elsewhere. A link comes in through handleLink or handleUri, and a chain of
 * is…Uri/is…Path checks picks one handler. The checks cover a custom scheme with debug or
 * navigation hosts, web paths on the GAIA_HOSTS, pubLink queries and geo: URIs. Handlers act on
 * app.mainActivity: many queue their work with activity.addListener instead of running it inline.
 * Map and geo results go back through a UriListener. Each handler returns whether it acted, and
 * several also log the outcome through ampli.
 */
package app.ui2

import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.j1_2
import com.amplitude.ampli.AppOpenedWebpage
import com.amplitude.ampli.ampli
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.geojson.Point
import com.mapbox.maps.MapDebugOptions
import com.dalsatix.MapApplication
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.mapstyles.MapStyleUpdateManager
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.maps.MapSourceManager
import com.dalsatix.maps.MapSourcesColumns
import com.dalsatix.maps.MapsColumns
import com.dalsatix.notifications.LocalNotificationProvider
import app.webview.PrivacyLevel
import app.data.LocationsDao
import app.data.PhotosContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mapinfo.LayerDetailsBuilder
import app.subscription.SubscriptionManager
import app.elementpage.ElementNavigator
import element.repository.ElementRepository
import app.newsletter.AnalyticsButton
import net.valsarex.SharedCookieJar
import java.net.URLDecoder
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import un.UriListener
import app.maneuver.RouteBuilderPaywall
import vm.LinkHandler
import app.sync3.GaiaCloudController
import app.sync3.SyncTrigger

/**
 * Implements LinkHandler by mapping each recognised URI to an in-app action, using the injected
 * managers for maps, sync, subscriptions, notifications and element search. It holds no mutable
 * routing state apart from sharedCookieJar.
 */
internal class UriRouter(
    private val app: MapApplication,
    private val gaiaCloudController: GaiaCloudController,
    private val hikeSearchUriHandler: ElementNavigator,
    private val localNotificationProvider: LocalNotificationProvider,
    private val locationsProviderUtils: LocationsDao,
    private val mapSourceController: MapSourceManager,
    private val mapStyleController: MapStyleUpdateManager,
    private val mapsProviderUtils: MapSourceCacheManager,
    private val publicObjectRepository: ElementRepository,
    private val subscriptionController: SubscriptionManager,
    private val paywallRouteBuilderFeature: RouteBuilderPaywall,
    private val appDefaultCoroutineScope: CoroutineScope,
    private val appIoCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher,
) : LinkHandler {
    private val logger by injectLogger()

    /**
     * Must be assigned before a clearcookies link arrives, because reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var sharedCookieJar: SharedCookieJar

    /**
     * Parses the raw link and sends it through handleUri with no UriListener. Because of that,
     * plain map paths and geo: links return false here and fall through to the error branch. The
     * view argument is not used.
     */
    override fun handleLink(  view: View,link: String) {
        val link = Uri.parse(link)
        if (link != null) {
            // Only when no handler accepts the URI is d4_2.H called with the activity, the parsed
            // URI and the no_generic_handler_error resource.
            if (!handleUri(link, null)) {
                d4_2.H(
                    app.mainActivity,
                    link,
                    R.string.no_generic_handler_error
                )
            }
        }
    }
    /**
     * Returns null both when the regex group did not take part in the match and when its text is
     * not a valid double. The second case is also logged, so callers only need a null check.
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
     * Same contract as parseGroupDouble, for a query parameter: a missing parameter gives null
     * silently, and an unparseable value gives null and is logged.
     */
    private fun parseQueryDouble(uri: Uri, name: String): Double? {
        return try {
            uri.getQueryParameter(name)?.toDouble()
        } catch (e: NumberFormatException) {
            logger.error("Failed to get query parameter $name", e)
            null
        }
    }

    // region Handle debug actions
    private fun handleDebugAction(uri: Uri, activity: MainActivity): Boolean {
        // Starts out true, and only the else branch of the when or a missing host clears it. Every
        // listed action therefore counts as handled even if its side effects are still running.
        var handled = true
        val host = uri.host
        // Logged before the host is checked, so an empty-host URI is still reported even though it
        // then returns false.
        ampli.appOpenedUrl(
            host = host,
            url = uri.toString()
        )

        // The host is lowercased with Locale.ROOT so matching does not depend on the device
        // language. This mirrors the lookup in isDebugActionUri.
        if (host != null && host.isNotEmpty()) {
            val loweredHost = host.lowercase(Locale.ROOT)

            val mapsUtils = mapsProviderUtils
            val syncController = gaiaCloudController
            val locationsUtils = locationsProviderUtils
            when (loweredHost) {
                "clearcookies" -> {
                    // Clearing runs on the cookie jar's own ioScope. The confirmation below is
                    // shown right away, without waiting for the clear to finish.
                    sharedCookieJar.ioScope.launch {
                        sharedCookieJar.clearCookies()
                    }
                    d4_2.S(R.string.clear_cookies_message, activity, false)
                }

                "exportphotos" -> {
                    // Resets the stored done flag for the photo-gallery notification to false,
                    // then asks the provider to rebuild notifications before the activity reload
                    // is scheduled.
                    localNotificationProvider.settingsController.putBoolean("SaveToPhotoGalleryNotification.done", false)
                    localNotificationProvider.updateNotifications()
                    activity.scheduleReload()
                }

                "mapbox.clearstylecache" -> {
                    // Removes stale styles from the provider first, then drops the in-memory
                    // loadedStyles map, so no previously loaded style is reused from memory.
                    mapsUtils.clearStaleMapStyles()

                    mapStyleController.loadedStyles.clear()
                    // The message embeds the return value of styleDao.deleteAll(), so the deletion
                    // happens while the text is built and the number shown is the number of rows
                    // deleted.
                    d4_2.T(
                        "Cleared ${mapStyleController.styleDao.deleteAll()} map styles from cache.",
                        false,
                        activity
                    )
                }

                "mapbox.cycledebugoptions" -> {
                    val mapboxMap = activity.mapView.mapboxMap
                    var debugOptions = mapboxMap.debug.toMutableList()
                    // Works as a toggle. With no debug options active it enables tile borders and
                    // timestamps; otherwise it passes the current list with false to turn those
                    // same options off.
                    if (debugOptions.isEmpty()) {
                        debugOptions.add(MapDebugOptions.TILE_BORDERS)
                        debugOptions.add(MapDebugOptions.TIMESTAMPS)
                        mapboxMap.setDebug(debugOptions, true)
                    } else {
                        mapboxMap.setDebug(debugOptions, false)
                    }
                    d4_2.S(R.string.map_cycled_debug_options, activity, false)
                }

                "sync.forceallpush" -> {
                    // Force resync all maps and tracks
                    mapsUtils.forceSync()

                    // A null selection and null arguments apply the update to every row. Setting
                    // dirty to 1 marks all maps, and then all map sources below, for upload.
                    val values = ContentValues()
                    values.put("dirty", 1)
                    mapsUtils.resolver.update(MapsColumns.CONTENT_URI, values, null, null)

                    val mapSourcesValues = ContentValues()
                    mapSourcesValues.put("dirty", 1)
                    mapsUtils.resolver.update(MapSourcesColumns.CONTENT_URI, mapSourcesValues, null, null)

                    // Tracks and waypoints are marked through the DAO, while photos are marked
                    // directly through the resolver on PhotosContract.CONTENT_URI.
                    locationsUtils.markAllDirty()

                    // Mark all photos as dirty
                    val photoValues = ContentValues()
                    photoValues.put("dirty", 1)
                    locationsUtils.resolver.update(PhotosContract.CONTENT_URI, photoValues, null, null)

                    // The sync starts only after every table has been marked, so the
                    // FORCE_ALL_PUSH pass sees all rows as dirty.
                    syncController.startSyncIfReady(SyncTrigger.FORCE_ALL_PUSH)
                    d4_2.S(R.string.force_push_message, activity, false)
                }

                "sync.forcetrackpush" -> {
                    // Force a resync on all tracks
                    locationsUtils.markTracksDirty()

                    // Only tracks were marked above, so the FORCE_TRACK_PUSH trigger pushes tracks
                    // and nothing else.
                    syncController.startSyncIfReady(SyncTrigger.FORCE_TRACK_PUSH)
                    d4_2.S(R.string.force_push_message, activity, false)
                }

                else -> {
                    // This branch cannot be reached through handleUri, because isDebugActionUri
                    // already limits hosts to DEBUG_ACTIONS. It applies only if the two lists
                    // drift apart.
                    handled = false
                }
            }
        } else {
            handled = false
        }

        return handled
    }

    /**
     * Handles hosts listed in NAVIGATION_ACTIONS on the custom scheme. The when has no else
     * branch, so an unlisted host keeps handled true; callers rely on isNavigationActionUri to
     * filter hosts first.
     */
    private fun handleNavigationAction(uri: Uri, activity: MainActivity): Boolean {
        var handled = true
        val host = uri.host
        // Same analytics call as in handleDebugAction. It runs even when the host turns out to be
        // blank.
        ampli.appOpenedUrl(
            host = host,
            url = uri.toString()
        )

        if (host != null && !host.isBlank()) {
            when (host.lowercase(Locale.ROOT)) {
                "home" -> handled = handleProfilePath(uri, activity)
                "maplayer" -> {
                    // For example, a link with host maplayer and path "/topo" looks up the key
                    // "topo" in getSourcesByKey(). A missing path, a null map or an unknown key
                    // returns false.
                    val pathSegments = uri.pathSegments
                    val key = pathSegments.firstOrNull()
                    if (key != null) {
                        val mapSource = mapSourceController.getSourcesByKey()?.get(key)

                        if (mapSource != null) {
                            activity.navigateToDestination(
                                LayerDetailsBuilder.build(listOf(mapSource), mapSource.title, true, true),
                                R.id.action_global_map_info,
                                true
                            )
                        } else {
                            handled = false
                        }
                    } else {
                        handled = false
                    }
                }
                "openmapmenu" -> {
                    // The map menu opens only when its drawer fragment does not exist yet or is
                    // not currently showing, so a repeated link does not reopen it.
                    val tag = activity.navGraphTags[R.navigation.map_menu_nav_graph] as String?
                    val fragment = activity.drawerFragments[tag] as BottomSheetDrawerFragment?
                    if (fragment == null || !fragment.isDrawerShowing) {
                        activity.openMapMenu()
                    }
                }
                "opensaved" -> {
                    // The Saved tab is switched only when there are no pending edits. The link
                    // still counts as handled when the switch is skipped.
                    if (activity.hasNoPendingEdits()) {
                        if (activity.bottomNavigation.selectedItemId != R.id.saved_nav_graph) {
                            activity.bottomNavigation.selectedItemId = R.id.saved_nav_graph
                        }
                    }
                }
                "opensearch" -> {
                    // The search runs asynchronously on the app default scope, so true is returned
                    // before handleSearchUri has finished or reported anything.
                    appDefaultCoroutineScope.launch {
                        hikeSearchUriHandler.handleSearchUri(
                            uri,
                            activity
                        )
                    }
                }
                "openmapdownloader" -> {
                    // The map screen is requested first. Opening the downloader is deferred to a
                    // listener registered on the activity rather than run here.
                    activity.navigateToMap()
                    activity.addListener(ConsumerCallbackDispatcher({
                        app.mainActivity.navigateTo(
                            R.id.action_global_map_downloader,
                            null
                        )
                    }, 5))
                }
                "settings" -> handled = handleSettingsPath(uri, activity)
                "startaddingmap" -> activity.navigateToDestination(
                    Bundle.EMPTY,
                    R.id.action_global_map_source_search,
                    false
                )
                "startwaypointcreation" -> {
                    activity.navigateToMap()
                    activity.addListener(ConsumerCallbackDispatcher({
                        app.mainActivity.launchLocationEdit(
                            null,
                            null,
                            LocationType.WAYPOINT
                        )
                    }, 11))
                }
                "startroutecreation" -> {
                    activity.navigateToMap()
                    activity.addListener(ConsumerCallbackDispatcher({
                        app.mainActivity.launchLocationEdit(
                            null,
                            null,
                            LocationType.ROUTE
                        )
                    }, 10))
                }
                "startmeasurement" -> {
                    // Measurement creation is gated on the route builder feature flag. When it is
                    // disabled, the link is reported as not handled.
                    if (paywallRouteBuilderFeature.isEnabled) {
                        activity.navigateToMap()
                        activity.addListener(ConsumerCallbackDispatcher({
                            app.mainActivity.launchLocationEdit(
                                null,
                                null,
                                LocationType.MEASUREMENT
                            )
                        }, 9))
                    } else {
                        handled = false
                    }
                }
                "storepurchase" -> {
                    // The type query value is lowercased, so "GaiaPremium" and "gaiapremium"
                    // behave alike. A missing type falls to the final else and returns false.
                    val type = uri.getQueryParameter("type")?.lowercase(Locale.ROOT)
                    // A purchase starts only when the user does not already hold the matching
                    // entitlement. Premium is checked through isPremium(), and the other plan
                    // through the subscription.outside setting, which defaults to false.
                    if ("gaiapremium" == type && !subscriptionController.isPremium()) {
                        subscriptionController.purchase(
                            app.mainActivity,
                            subscriptionController.findPlanByIdentifier("GaiaPro1YearGoogle")
                        )
                    } else if ("outsideplus" == type &&
                        !subscriptionController.settings.getBoolean("subscription.outside", false)
                    ) {
                        subscriptionController.purchase(
                            app.mainActivity,
                            subscriptionController.findPlanByIdentifier("O+DigitalGooglePlayStore")
                        )
                    } else {
                        // Reached for an unknown type and also when the user already has the
                        // subscription, so an owned plan reports not handled.
                        handled = false
                    }
                }
            }
        } else {
            handled = false
        }

        return handled
    }
    // endregion

    // region Get URI types
    /**
     * Convenience function to determine if the uri should be handled internally or if it
     * should be handled by external apps.
     * */
    fun isHandledUri(uri: Uri): Boolean {
        // Only the URI's shape is checked here, not whether a UriListener is available. A map path
        // or geo: URI can pass this check yet still fail in handleUri when no listener is given.
        return isDebugActionUri(uri)
                || "geo".equals(uri.scheme, ignoreCase = true)
                || isHikePath(uri)
                || isMapPath(uri)
                || isPublicLinkPath(uri)
                || isNavigationActionUri(uri)
                || isSettingsPath(uri)
                || isHomePath(uri)
    }
    /**
     * The scheme match ignores case, and the host is lowercased before the DEBUG_ACTIONS lookup.
     * For example, a custom-scheme URI with host "Sync.ForceAllPush" matches.
     */
    private fun isDebugActionUri(uri: Uri): Boolean {
        if ("gaiagps".equals(uri.scheme, ignoreCase = true)) {
            val debugAction = uri.host?.lowercase(Locale.ROOT)
            if (debugAction != null && DEBUG_ACTIONS.contains(debugAction)) {
                return true
            }
        }

        return false
    }
    /**
     * Uses the same scheme test as isDebugActionUri, against NAVIGATION_ACTIONS. The two sets
     * share no host, so a URI matches at most one of these checks.
     */
    private fun isNavigationActionUri(uri: Uri): Boolean {
        if ("gaiagps".equals(uri.scheme, ignoreCase = true)) {
            val navigationAction = uri.host?.lowercase(Locale.ROOT)
            if (navigationAction != null && NAVIGATION_ACTIONS.contains(navigationAction)) {
                return true
            }
        }

        return false
    }
    /**
     * Requires a web host, a first segment of "hike" and at least one more segment. A bare "/hike"
     * path does not match.
     */
    private fun isHikePath(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        val host = uri.host?.lowercase(Locale.ROOT)

        return GAIA_HOSTS.contains(host)
                && pathSegments != null
                && pathSegments.size > 1
                && "hike".equals(pathSegments[0], ignoreCase = true)
    }
    private fun isHomePath(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        val host = uri.host?.lowercase(Locale.ROOT)

        return GAIA_HOSTS.contains(host)
                && pathSegments != null
                && pathSegments.size > 1
                && "home".equals(pathSegments[0], ignoreCase = true)
    }
    /**
     * Accepts two forms: a web host whose first segment is "map", where one segment is enough
     * unlike the other path checks, or the custom scheme with host "map". "map" is not a
     * navigation action, so the second form reaches this branch in handleUri.
     */
    private fun isMapPath(uri: Uri): Boolean {
        val host = uri.host?.lowercase(Locale.ROOT)
        val pathSegments = uri.pathSegments

        return (GAIA_HOSTS.contains(host) && pathSegments != null
                && !pathSegments.isEmpty() && "map".equals(pathSegments[0], ignoreCase = true))
                || ("gaiagps".equals(uri.scheme, ignoreCase = true) && "map".equals(uri.host, ignoreCase = true))
    }
    /**
     * Matches web links under /public or /datasummary with at least one more segment. It also
     * matches any URI, on any host or scheme, that carries a non-blank pubLink query parameter.
     */
    private fun isPublicLinkPath(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments

        // getQueryParameter throws UnsupportedOperationException on opaque URIs such as
        // geo:40,-105. The catch turns that into false, and geo links still reach handleGeoUri.
        try {
            val host = uri.host?.lowercase(Locale.ROOT)
            if (GAIA_HOSTS.contains(host) && pathSegments != null && pathSegments.size > 1
                && ("public".equals(pathSegments[0], ignoreCase = true)
                        || "datasummary".equals(pathSegments[0], ignoreCase = true))
            ) {
                return true
            }

            // Another possibility is a pubLink query parameter
            val pubLink = uri.getQueryParameter("pubLink")
            return pubLink != null && pubLink.isNotBlank()
        } catch (_: Exception) {
            // Do nothing
        }

        return false
    }
    /**
     * Requires at least one segment after "settings", so "/settings" alone is not treated as a
     * settings path.
     */
    private fun isSettingsPath(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        val host = uri.host?.lowercase(Locale.ROOT)

        return GAIA_HOSTS.contains(host)
                && pathSegments != null
                && pathSegments.size > 1
                && "settings".equals(pathSegments[0], ignoreCase = true)
    }
    // endregion

    // region Handle URI
    /**
     * Given a URI, try to act on it and return true if you have handled it.
     *
     * @param uri uri to act on.
     * @param argument a dispatcher that can be used to communicate with a listener.
     *
     * @return true if we could act on the uri, otherwise false.
     */
    fun handleUri(uri: Uri, argument: ArgumentDispatcher?): Boolean {
        // Gaia GPS actions
        return if (isDebugActionUri(uri)) {
            // The checks run in a fixed order, and the first match wins. A web map link that also
            // carries pubLink is therefore handled as a public link, which then moves the map
            // itself.
            handleDebugAction(uri, app.mainActivity)
        } else if (isNavigationActionUri(uri)) {
            handleNavigationAction(uri, app.mainActivity)
        } else if (isPublicLinkPath(uri)) {
            handlePublicLink(uri, app.mainActivity, argument)
        } else if (isHikePath(uri)) {
            handleHikeUri(uri, app.mainActivity)
        } else if (isMapPath(uri) && argument != null) {
            // Map paths and geo: URIs are only handled when a listener is supplied. With a null
            // argument they fall through the remaining checks and usually return false.
            handleWebMapUri(
                uri,
                app.mainActivity,
                argument,
                logAnalytics = true, animate = true
            )
        } else if ("geo".equals(uri.scheme, ignoreCase = true) && argument != null) {
            handleGeoUri(uri, argument)
        } else if (isSettingsPath(uri)) {
            // Drops the leading "settings" segment and lowercases the rest. For example,
            // "/settings/Privacy" becomes the path "privacy", which handleSettingsPath reads at
            // index 0.
            handleSettingsPath(
                uri.buildUpon().path(joinLowerSegments(1, uri.pathSegments)).build(),
                app.mainActivity
            )
        } else if (isHomePath(uri)) {
            // The web form carries "home" as segment 0, so the profile route is read from index 1.
            // The custom-scheme form reads it from index 0 instead.
            handleProfilePath(uri, app.mainActivity, 1)
        } else {
            false
        }
    }
    // endregion

    // region Handle paths
    private fun handleGeoUri(uri: Uri, callback: UriListener): Boolean {
        // Format: geo:lat,lng(?q=label&z=zoom)
        val matcher: Matcher = GEO_URI_PATTERN.matcher(uri.toString())

        // The pattern needs a lowercase "geo:" and plain numeric coordinates. A URI that passed
        // the case-insensitive scheme check but does not match returns false without calling the
        // listener.
        if (!matcher.matches()) {
            return false
        }

        // Groups 1 and 3 are the latitude and longitude. Groups 2 and 4 only capture their decimal
        // parts, and group 5 is the optional query string.
        val lat = parseGroupDouble(matcher, 1)
        val lng = parseGroupDouble(matcher, 3)

        // Read query string parameters (q = label, z = zoom)
        var queryGroup = matcher.group(5)
        var label: String? = null
        // Used when no valid z parameter is present. A z value that fails to parse is logged and
        // leaves this default in place.
        var zoom = 12.0
        if (queryGroup != null) {
            val gst: List<String>
            // The regex group keeps the leading "?", so it is removed before the query is split
            // into key=value pairs.
            if (queryGroup.startsWith("?")) {
                queryGroup = queryGroup.substring(1)
                gst = queryGroup.split("&")
            } else {
                gst = queryGroup.split("&")
            }
            for (qst in gst) {
                // Only pairs with exactly one "=" are used. "q=a=b" splits into three parts and is
                // ignored, and keys other than q and z are skipped.
                val pair = qst.split("=")
                if (pair.size == 2) {
                    if ("q".equals(pair[0], ignoreCase = true)) {
                        try {
                            // Percent-escapes are decoded and "+" becomes a space. For example,
                            // "q=Trail%20Head" yields the label "Trail Head".
                            label = URLDecoder.decode(pair[1].trim(), Charsets.UTF_8.name())
                        } catch (e: IllegalArgumentException) {
                            logger.error("Unable to parse q value in geo uri: $uri")
                        }
                    } else if ("z".equals(pair[0], ignoreCase = true)) {
                        try {
                            zoom = pair[1].toDouble()
                        } catch (e: NumberFormatException) {
                            logger.error("Unable to parse z value in geo uri: $uri")
                        }
                    }
                }
            }
        }

        // An invalid latitude is reported through the listener with a null point and the error
        // resource, and false is returned. For example, "geo:95,10" fails here, before longitude
        // is checked.
        if (lat == null || kotlin.math.abs(lat) > 90) {
            callback.onResult(null, 12.0, null, R.string.search_coordinate_invalid_latitude)
            return false
        }

        if (lng == null || kotlin.math.abs(lng) > 180) {
            callback.onResult(null, 12.0, null, R.string.search_coordinate_invalid_longitude)
            return false
        }

        // The exact coordinates 0,0 produce a null point. The listener still receives the zoom and
        // label, and the link counts as handled. For example, "geo:40.0,-105.5?z=14" yields
        // Point(-105.5, 40.0) at zoom 14.0.
        val point: Point? = if (0.0 == lat && 0.0 == lng) null else Point.fromLngLat(lng, lat)
        callback.onResult(point, zoom, label, null)

        return true
    }
    /**
     * Acts only when the activity has no pending edits. It then queues a listener built from the
     * URI and this router, and returns without waiting for that listener to run.
     */
    private fun handleHikeUri(uri: Uri, activity: MainActivity): Boolean {
        val uriHandled = activity.hasNoPendingEdits()

        if (uriHandled) {
            activity.addListener(ConsumerCallbackDispatcher(
                j1_2(3, uri, this),
                6
            ))
        }

        // Despite its name, this value is the analytics error flag: 0.0 when the link was accepted
        // and 1.0 when pending edits blocked it.
        val type = if (uriHandled) 0.0 else 1.0

        ampli.appOpenedWebpage(
            error = type,
            type = AppOpenedWebpage.Type.TRAILS,
            url = uri.toString()
        )

        return uriHandled
    }
    /**
     * Chooses a branch by which query parameters are present. Parameters other than lat/lng or loc
     * leave uriHandled false, and so does a loc value that does not match the pattern.
     */
    private fun handleWebMapUri(uri: Uri, activity: MainActivity, callback: UriListener, logAnalytics: Boolean, animate: Boolean): Boolean {
        var uriHandled = false

        val paramNames = uri.queryParameterNames
        // With no query parameters at all, the map is simply shown and the camera is left where it
        // is.
        if (paramNames.isEmpty()) {
            // Navigate to map, keep everything as is
            activity.navigateToMap()
            uriHandled = true
        } else if (paramNames.contains("lat") && paramNames.contains("lng")) {
            // Move the map to a specific location
            val zoom = parseQueryDouble(uri, "z") ?: 12.0
            // A z that is missing or unparseable falls back to 12.0. This branch does not call
            // navigateToMap itself; positioning is left to the listener's onResult.
            val lat = parseQueryDouble(uri, "lat")
            val lng = parseQueryDouble(uri, "lng")

            // A latitude beyond ±90 is reported through the listener. A bad longitude also reports
            // through the listener, and uriHandled stays false because it started false.
            if (lat == null || kotlin.math.abs(lat) > 90) {
                callback.onResult(null, 12.0, null, R.string.search_coordinate_invalid_latitude)
                uriHandled = false
            } else if (lng == null || kotlin.math.abs(lng) > 180) {
                callback.onResult(null, 12.0, null, R.string.search_coordinate_invalid_longitude)
            } else {
                callback.onResult(Point.fromLngLat(lng, lat), zoom, null, null)
                uriHandled = true
            }
        } else if (paramNames.contains("loc")) {
            // Move the map to a specific location
            val loc = uri.getQueryParameter("loc")
            // The loc value has the form zoom/lng/lat. For example, "12.5/-105.25/40.01" gives
            // zoom 12.5, lng -105.25 and lat 40.01; all three numbers need a decimal point to
            // match.
            val locMatcher = COORDINATE_PATTERN.matcher(loc ?: "")
            if (locMatcher.matches()) {
                // Group 3 is the latitude and group 2 the longitude, in reverse of their order in
                // the string.
                val lat = parseGroupDouble(locMatcher, 3)
                val lng = parseGroupDouble(locMatcher, 2)
                val zoom = parseGroupDouble(locMatcher, 1) ?: 12.0

                if (lat == null || kotlin.math.abs(lat) > 90) {
                    d4_2.S(
                        R.string.search_coordinate_invalid_latitude,
                        activity,
                        false
                    )
                } else if (lng == null || kotlin.math.abs(lng) > 180) {
                    d4_2.S(
                        R.string.search_coordinate_invalid_longitude,
                        activity,
                        false
                    )
                } else {
                    // Unlike the lat/lng branch, invalid input here is reported with d4_2.S rather
                    // than through the listener. Valid input moves the camera via a queued
                    // MoveCameraLambda after the map is requested.
                    activity.navigateToMap()

                    activity.addListener(ConsumerCallbackDispatcher(
                        MoveCameraLambda(lng, lat, zoom, animate, activity),
                        8
                    ))

                    uriHandled = true
                }
            }
        }

        // handlePublicLink passes false here, so a public link that also targets the map is not
        // logged a second time as a map webpage.
        if (logAnalytics) {
            ampli.appOpenedWebpage(
                error = if (uriHandled) 0.0 else 1.0,
                type = AppOpenedWebpage.Type.WEBPAGE_MAP,
                url = uri.toString()
            )
        }

        return uriHandled
    }
    /**
     * Reads only the first path segment, lowercased, so deeper segments are ignored. It is reached
     * both from custom-scheme settings links and from web settings paths rewritten by handleUri.
     */
    private fun handleSettingsPath(uri: Uri, activity: MainActivity): Boolean {
        val pathSegments = uri.pathSegments
        val navRoute = pathSegments.getOrNull(0)?.lowercase(Locale.ROOT)

        if (navRoute != null) {
            when (navRoute) {
                "devices" -> {
                    // The Settings tab is selected only when there are no pending edits.
                    // Navigation to the device hub below happens either way.
                    if (activity.hasNoPendingEdits()) {
                        if (activity.bottomNavigation.selectedItemId != R.id.settings_nav_graph) {
                            activity.bottomNavigation.selectedItemId = R.id.settings_nav_graph
                        }
                    }

                    activity.navigateTo(R.id.action_global_settings_device_hub, null)
                }

                "privacy" -> {
                    if (activity.hasNoPendingEdits()) {
                        if (activity.bottomNavigation.selectedItemId != R.id.settings_nav_graph) {
                            activity.bottomNavigation.selectedItemId = R.id.settings_nav_graph
                        }
                    }

                    activity.navigateTo(R.id.action_global_settings_privacy, null)
                }

                "premiumpurchase" -> {
                    // Shows the paywall through app.mainActivity rather than the activity
                    // parameter. The two are the same object for the calls made by handleUri.
                    app.mainActivity.showPaywall(AnalyticsButton.Other)
                }

                else -> return false
            }

            return true
        }

        return false
    }
    /**
     * segmentIndex says which path segment holds the route: 0 for custom-scheme home links and 1
     * for web /home/… links. A missing segment returns false.
     */
    private fun handleProfilePath(uri: Uri, activity: MainActivity, segmentIndex: Int = 0): Boolean {
        val navRoute = uri.pathSegments.getOrNull(segmentIndex)
        if (navRoute != null) {
            return if ("feed".equals(navRoute, ignoreCase = true)) {
                activity.navigateToCommunity()
                true
            } else {
                // Route names are matched against each PrivacyLevel's localized nameRes string,
                // ignoring case. Which words match therefore follows the device language.
                val profileData = PrivacyLevel.entries.firstOrNull {
                    navRoute.equals(activity.getString(it.nameRes), ignoreCase = true)
                }

                if (profileData != null) {
                    activity.navigateToCommunity()

                    // Only PrivacyLevel.PRIVACY opens the native privacy screen; every other level
                    // opens the profile webview. Both receive the label and menu URL strings in
                    // the bundle.
                    val destination =
                        if (profileData == PrivacyLevel.PRIVACY) {
                            R.id.action_global_profile_privacy
                        } else {
                            R.id.action_global_profile_webview_fragment
                        }

                    val bundle = Bundle().apply {
                        putString("profileLabelKey", activity.getString(profileData.labelRes))
                        putString("profileMenuUrlKey", activity.getString(profileData.menuUrlRes))
                    }
                    activity.navigateTo(destination, bundle)
                    true
                } else {
                    false
                }
            }
        }

        return false
    }
    /**
     * Turns a public link into a queued ShowDeepLinkLambda. The uuid, the data type and two flags
     * are chosen from the URI's shape, and this returns true even when no uuid was found.
     */
    private fun handlePublicLink(uri: Uri, activity: MainActivity, callback: UriListener?): Boolean {
        // Pending edits block the link completely: no listener is queued and the map is not moved.
        if (!activity.hasNoPendingEdits()) {
            return false
        }

        val pathSegments = uri.pathSegments
        var uuidIndex = 1
        // The flags are kept in Ref holders because the queued ShowDeepLinkLambda receives the
        // holders themselves rather than copies of their current values.
        var replaceMapWithMapToBounds = Ref.BooleanRef()
        var addHomeButton = Ref.BooleanRef()
        val dataType = Ref.ObjectRef<Any?>()
        // This comparison is case-sensitive, unlike isPublicLinkPath. For example, "/public/abc"
        // gives uuid "abc" with replaceMapWithMapToBounds set and addHomeButton left false.
        val uuid = if ("public" == pathSegments.firstOrNull()) {
            replaceMapWithMapToBounds.element = true

            uri.pathSegments.getOrNull(uuidIndex)
        } else if ("datasummary" == uri.pathSegments.firstOrNull()) {
            // For "/datasummary/track/abc", segment 1 ("track") becomes the data type and the uuid
            // is read from index 2 ("abc"). Neither flag is set on this path.
            dataType.element = uri.pathSegments.getOrNull(uuidIndex)
            uuidIndex = 2

            uri.pathSegments.getOrNull(uuidIndex)
        } else {
            // Reached for pubLink query links and for first segments that did not match
            // case-sensitively above. Both flags are set, and the uuid comes from the query, which
            // may be null.
            replaceMapWithMapToBounds.element = true
            addHomeButton.element = true

            uri.getQueryParameter("pubLink")
        }

        activity.addListener(ConsumerCallbackDispatcher(
            ShowDeepLinkLambda(
                activity,
                uuid,
                this,
                dataType,
                uri,
                addHomeButton,
                replaceMapWithMapToBounds,
            ),
            7
        ))

        // If the link contains map path, we should handle this as geo too
        if (callback != null && isMapPath(uri)) {
            // Runs alongside the queued listener, with analytics off and no animation. The map is
            // positioned immediately while the deep link is shown later.
            handleWebMapUri(uri, app.mainActivity, callback, logAnalytics = false, animate = false)
        }

        // The result of handleWebMapUri is ignored, so the public link counts as handled even when
        // its map parameters were invalid.
        return true
    }
    // endregion

    companion object {
        /**
         * Every entry is lowercase because hosts are lowercased with Locale.ROOT before lookup. A
         * new action must be added both here and to the when in handleDebugAction.
         */
        private val DEBUG_ACTIONS = setOf(
            "clearcookies",
            "exportphotos",
            "mapbox.clearstylecache",
            "mapbox.cycledebugoptions",
            "sync.forceallpush",
            "sync.forcetrackpush"
        )

        private val NAVIGATION_ACTIONS = setOf(
            "home",
            "maplayer",
            "settings",
            "storepurchase",
            "opensaved",
            "openmapmenu",
            "startaddingmap",
            "opensearch",
            "startmeasurement",
            "startroutecreation",
            "startwaypointcreation",
            "openmapdownloader"
        )

        /**
         * Hosts are lowercased before lookup, so only these two exact forms are recognised.
         * Subdomains or other ports on the host are not accepted.
         */
        private val GAIA_HOSTS = setOf(
            "gaiagps.com",
            "www.gaiagps.com"
        )

        /**
         * Matched against the whole URI string rather than parsed fields, because geo: URIs are
         * opaque and expose no query API. Group numbering is relied on by handleGeoUri.
         */
        private val GEO_URI_PATTERN = Pattern.compile("geo:([+\\-]?\\d+(\\.\\d+)?),([+\\-]?\\d+(\\.\\d+)?)(\\?.*)?")
        /**
         * The three groups are zoom, longitude and latitude in that order. Zoom takes no sign, and
         * each value needs a decimal part.
         */
        private val COORDINATE_PATTERN = Pattern.compile("(\\d+\\.\\d+)/([+\\-]?\\d+\\.\\d+)/([+\\-]?\\d+\\.\\d+)")

        /**
         * Returns null when there are no segments at or after startIndex. For example, (1,
         * ["settings", "Devices", "X"]) gives "devices/x", and (1, ["settings"]) gives null.
         */
        private fun joinLowerSegments(startIndex: Int, segments: List<String>): String? {
            if (startIndex >= segments.size) {
                return null
            }

            val builder = StringBuilder()
            for (index in startIndex until segments.size) {
                builder.append(segments[index].lowercase(Locale.ROOT))
                if (index < segments.size - 1) {
                    builder.append("/")
                }
            }

            return builder.toString()
        }
    }
}
