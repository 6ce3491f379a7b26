/*
 * Converts search and discover results into UI element models, and builds detailed hike and OSM
 * element models from lookup data. search sends a task for each eligible provider to a shared
 * executor and waits on the futures in provider order. discover sends one task through
 * searchManager. Both pass the merged SearchResult list through toElementModels.
 * toHikeElementModel and toOsmElementModel combine list entries with optional detail lookups, and
 * they share mergeDescriptions, parseBreadcrumbs, routeName, toFloat and toInteger. searchManager
 * must be assigned before search or discover runs, because reading an unassigned lateinit property
 * throws.
 */
package search.convert

import android.location.Location
import android.text.TextUtils
import android.util.LruCache
import app.executor.ExecutorPools
import app.search.CloudSearchProvider
import app.search.CurrentLocationProvider
import app.search.TaskCallable
import app.search2.ResultType
import app.search2.SearchResult
import app.search2.WaypointResult
import app.util3.BoundingBoxUtils
import app.util3.GeoUtils
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementBreadcrumbsModel
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.ElementStatsModel
import com.dalsatix.elements.models.HikeElementModel
import com.dalsatix.elements.models.LocationElementModel
import com.dalsatix.elements.models.MapTile
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.elements.models.WebsiteModel
import com.dalsatix.search.DescriptionSection
import com.dalsatix.search.KnownRoute
import com.dalsatix.search.KnownRouteLookupResult
import com.dalsatix.search.OsmObjectLookupResult
import com.dalsatix.search.OsmRegionObject
import com.dalsatix.search.models.GaiaCloudSearchResultModel
import geo.GeoMeasurement
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.stream.Collectors
import links.BundleUtils
import mapsource.MapSourceHelper
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import text.StringBuilders
import types.Difficulty
import types.ElementType
import types.RouteType

/**
 * Instance methods run remote and local queries; the companion object holds stateless conversion
 * helpers that can be called without an instance.
 */
class SearchResultConverter {

    /**
     * Holds at most five entries, and LruCache evicts the least recently used entry when a sixth
     * is added.
     */
    @JvmField
    val routeCache = LruCache<Any?, Any?>(5)
    @JvmField
    val osmObjectCache = LruCache<Any?, Any?>(5)
    @JvmField
    val searchResultCache = LruCache<Any?, Any?>(5)
    lateinit var locationProvider: CurrentLocationProvider
    /**
     * Supplies the provider list, the remote-enabled switch and the executor that search and
     * discover use.
     */
    lateinit var searchManager: CloudSearchProvider

    companion object {
        /**
         * Shared by every companion helper and by both query methods for warnings and timing logs.
         */
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(SearchResultConverter::class.java)

        /**
         * Maps each result by its result type and keeps input order. KnownRoute and Osm results
         * are converted only when the object is a GaiaCloudSearchResultModel. Results that match
         * no branch are dropped, so the output can be shorter than the input.
         */
        @JvmStatic
        fun toElementModels(results: ArrayList<SearchResult>): ArrayList<ElementModel> {
            // Geocode, coordinate and waypoint models have no backend id, so they all share -1.
            val defaultNumericId = -1L
            val defaultIconResId = R.drawable.ic_location_misc
            val models = ArrayList<ElementModel>(results.size)
            for (result in results) {
                when {
                    // Stats are null only when both length and ascent are missing. If only one is
                    // present, the other becomes 0. For example, length 5000 with no ascent gives
                    // distance 5000f and elevationGain 0f.
                    result is GaiaCloudSearchResultModel && result.getResultType() === ResultType.KnownRoute -> {
                        result as GaiaCloudSearchResultModel
                        models.add(HikeElementModel(
                            alternateRoutes = null,
                            bounds = result.bounds,
                            breadcrumbs = null,
                            coverPhotoId = result.coverPhotoId,
                            descriptionSections = null,
                            stats = if (result.knownRouteLength == null && result.knownRouteAscent == null) null else ElementStatsModel(
                                elevationGain = result.knownRouteAscent?.toFloat() ?: 0.0f,
                                distance = result.knownRouteLength?.toFloat() ?: 0.0f
                            ),
                            geometry = null,
                            difficulty = result.knownRouteDifficulty,
                            journeyType = RouteType.fromName(result.knownRouteType),
                            trailUiPermalink = result.permalink,
                            id = result.numericId,
                            iconId = R.drawable.ic_location_trailhead,
                            location = GeoUtils.toLocation(result.location),
                            stars = result.stars?.toFloat(),
                            title = result.title,
                            subtitle = result.subtitle))
                    }
                    result is GaiaCloudSearchResultModel && result.getResultType() === ResultType.Osm -> {
                        result as GaiaCloudSearchResultModel
                        val elementType = ElementType.fromName(result.type)
                        models.add(OsmElementModel(
                            bounds = result.bounds,
                            coverPhotoId = result.coverPhotoId,
                            uiPermalink = result.permalinkV2,
                            iconId = result.iconResId,
                            id = result.numericId,
                            location = GeoUtils.toLocation(result.location),
                            permalink = result.permalinkApi,
                            stars = result.stars?.toFloat(),
                            title = result.title,
                            type = elementType,
                            subtitle = result.subtitle))
                    }
                    // Geocode results get a hand-built Location with the provider name "searchapp"
                    // and a box around it made with 1000.0, twice the value that coordinate
                    // results use.
                    result.getResultType() === ResultType.Geocode -> {
                        val location = Location("searchapp")
                        location.latitude = result.location.latitude()
                        location.longitude = result.location.longitude()
                        var locationBounds = BoundingBoxUtils.boundingBoxAround(location, 1000.0)
                        val elementType = ElementType.ADDRESS
                        models.add(LocationElementModel(
                            bounds = locationBounds,
                            center = result.location,
                            iconId = defaultIconResId,
                            id = defaultNumericId,
                            location = location,
                            title = result.title,
                            type = elementType,
                            subtitle = result.subtitle))
                    }
                    // Coordinate results use a tighter box made with 500.0 and the ADDRESS type is
                    // replaced by COORDINATE; the other fields are filled as in the geocode case.
                    result.getResultType() === ResultType.Coordinate -> {
                        val location = GeoUtils.toLocation(result.location)
                        var locationBounds = BoundingBoxUtils.boundingBoxAround(location, 500.0)
                        val elementType = ElementType.COORDINATE
                        models.add(LocationElementModel(
                            bounds = locationBounds,
                            center = result.location,
                            iconId = defaultIconResId,
                            id = defaultNumericId,
                            location = location,
                            title = result.title,
                            type = elementType,
                            subtitle = result.subtitle))
                    }
                    // The cast is unchecked, so a result that reports the Waypoint type but is not
                    // a WaypointResult throws ClassCastException and ends the whole conversion.
                    result.getResultType() === ResultType.Waypoint -> {
                        val waypoint = result as WaypointResult
                        models.add(WaypointElementModel(
                            description = waypoint.description,
                            timestamp = waypoint.timestamp,
                            location = GeoUtils.toLocation(waypoint.location),
                            title = waypoint.title,
                            subtitle = waypoint.subtitle,
                            shouldTrack = false,
                            id = defaultNumericId))
                    }
                }
            }
            return models
        }

        /**
         * Uses alt only when at least one of its sections has non-empty text; otherwise it falls
         * back to main, even if main is null or empty. The chosen list is sorted by index in
         * place, so the caller's list is reordered. For example, indices 2, 0, 1 come out as 0, 1,
         * 2.
         */
        @JvmStatic
        fun mergeDescriptions(
            main: List<DescriptionSection>?,
            alt: List<DescriptionSection>?,
        ): List<ElementDescriptionSectionModel> {
            var sections = main
            if (alt != null && alt.any { s -> !TextUtils.isEmpty(s.text) }) {
                sections = alt
            }

            // Null main with unusable alt gives an empty list rather than null, so callers can
            // always iterate the result.
            if (sections == null) {
                return emptyList()
            }
            Collections.sort(sections) { o1, o2 -> o1.index - o2.index }
            val models = ArrayList<ElementDescriptionSectionModel>(sections.size)
            for (it in sections) {
                models.add(ElementDescriptionSectionModel(it.text, it.title))
            }
            return models
        }

        /**
         * Checks four candidates in fixed priority: user-generated name, detail name, route name,
         * then detail title. TextUtils.isEmpty treats null and "" alike, so an empty string falls
         * through to the next candidate. All empty gives null.
         */
        @JvmStatic
        fun routeName(known: KnownRoute, detail: KnownRouteLookupResult?): String? = when {
            !TextUtils.isEmpty(known.userGeneratedName) -> known.userGeneratedName
            detail != null && !TextUtils.isEmpty(detail.name) -> detail.name
            !TextUtils.isEmpty(known.name) -> known.name
            detail != null && !TextUtils.isEmpty(detail.knownRouteTitle) -> detail.knownRouteTitle
            else -> null
        }

        /**
         * Null input gives null rather than an empty list. Each nested route is converted with no
         * detail, so nested models never carry their own alternate or nearby routes, and the
         * nesting stops after one level.
         */
        @JvmStatic
        fun toHikeModels(knownRoutes: List<KnownRoute>?): ArrayList<HikeElementModel>? {
            if (knownRoutes == null) {
                return null
            }
            val models = ArrayList<HikeElementModel>(knownRoutes.size)
            for (route in knownRoutes) {
                models.add(toHikeElementModel(route, null))
            }
            return models
        }

        /**
         * Builds a full hike model from a known route and an optional detail lookup. With detail
         * present, breadcrumbs and the alternate and nearby lists come from the detail. Without
         * it, breadcrumbs come from the route and both lists are null. The id falls back to -1
         * when the route has none.
         */
        @JvmStatic
        fun toHikeElementModel(
            knownRoute: KnownRoute,
            detail: KnownRouteLookupResult?,
        ): HikeElementModel {
            val id = knownRoute.id?.toLong() ?: -1L
            val location =
                GeoUtils.firstLocationOf(GeoUtils.geometryFromJson(knownRoute.coordinates))

            // Stats exist only when the route has a stats map. Ascent is read from that map via
            // toFloat, while distance and moving time come from the route's own fields.
            val stats =
                knownRoute.stats?.let {
                    ElementStatsModel(
                        elevationGain = toFloat(it["ascent"]),
                        distance = knownRoute.length,
                        movingTime = toInteger(knownRoute.time))
                }
            val breadcrumbs: ElementBreadcrumbsModel?
            val routes: ArrayList<HikeElementModel>?
            val nearbyRoutes: ArrayList<HikeElementModel>?
            if (detail != null) {
                breadcrumbs = parseBreadcrumbs(detail.breadcrumbs)
                routes = toHikeModels(detail.alternateRoutes)
                nearbyRoutes = toHikeModels(detail.nearbyRoutes)
            } else {
                breadcrumbs = parseBreadcrumbs(knownRoute.breadcrumbs)
                routes = null
                nearbyRoutes = null
            }

            return HikeElementModel(
                alternateRoutes = routes,
                bounds = knownRoute.boundingBox,
                breadcrumbs = breadcrumbs,
                coverPhotoId = knownRoute.coverPhotoId,
                descriptionSections = mergeDescriptions(
                    knownRoute.initialStaticDescription,
                    knownRoute.userGeneratedDescription),
                stats = stats,
                geometry = GeoUtils.geometryFromJson(knownRoute.geometry),
                difficulty = Difficulty.withName(knownRoute.difficulty),
                journeyType = RouteType.fromName(knownRoute.type),
                trailUiPermalink = when {
                    // A stored hike permalink always wins. Otherwise a path is built only for a
                    // non-negative id, and a route with id -1 gets no permalink.
                    !TextUtils.isEmpty(
                        knownRoute.hikeUiPermalink) -> knownRoute.hikeUiPermalink
                    (id >= 0) -> {
                        // The slug comes from routeName. Characters other than letters, digits,
                        // hyphens and whitespace are removed, then each run of hyphens or
                        // whitespace becomes one hyphen, then the text is lowercased. For example,
                        // id 42 named "Mt. Tam Loop - East" gives "/hike/42/mt-tam-loop-east/". A
                        // null name, or a name like "!!!" that leaves an empty slug, gives just
                        // "/hike/42/".
                        val prefix = "/hike/$id/"
                        val slug = routeName(knownRoute, detail)?.replace("[^a-zA-Z0-9\\-\\s]".toRegex(), "")
                            ?.replace("[\\-\\s]+".toRegex(), "-")?.toLowerCase() ?: ""
                        if (!TextUtils.isEmpty(slug)) StringBuilders.concat(prefix, slug, "/") else prefix
                    }

                    else -> null
                },
                iconId = R.drawable.ic_location_trailhead,
                id = id,
                json = detail?.json,
                location = location,
                monthlyHistogram = knownRoute.monthlyHistogram,
                nearbyRoutes = nearbyRoutes,
                photoCount = knownRoute.photoIds?.size ?: 0,
                photoIds = knownRoute.photoIds,
                stars = knownRoute.stars,
                title = routeName(knownRoute, detail),
                landCount = knownRoute.landCount,
                landRank = knownRoute.landRank,
                land = knownRoute.land)
        }

        /**
         * Builds a full OSM model from a region list entry and its detail lookup. The id comes
         * from detail.osmId, then metaObject.id, then -1. The type comes from
         * metaObject.regionType when it is non-empty, and otherwise from the detail's region type.
         */
        @JvmStatic
        fun toOsmElementModel(
            metaObject: OsmRegionObject,
            iconId: Int?,
            detail: OsmObjectLookupResult,
        ): OsmElementModel {
            val id =
                detail.osmId?.toLong() ?: metaObject.id?.toLong() ?: -1L
            val type = when {
                !TextUtils.isEmpty(metaObject.regionType) -> ElementType.fromName(metaObject.regionType)
                else -> ElementType.fromName(detail.regionType)
            }
            var location: Location? = null
            // The centroid is read as [longitude, latitude]. Fewer than two values leaves location
            // null, and values past the second are ignored after a warning.
            val centroid = metaObject.centroid
            if (centroid != null) {
                if (centroid.size < 2) {
                    logger.warn("OsmObject has invalid coordinates")
                } else {
                    if (centroid.size > 2) {
                        logger.warn("OsmObject has too many coordinates, ignoring the excess")
                    }
                    location = Location("searchcloud").apply {
                        longitude = centroid[0]
                        latitude = centroid[1]
                    }
                }
            } else {
                logger.warn("OsmObject is missing coordinates")
            }

            // Area is computed only for LAND elements with parsed geometry. Every other
            // combination leaves area and perimeter null.
            var geometry = GeoUtils.geometryFromJson(metaObject.geometry)
            val areaSqMeters =
                if (type === ElementType.LAND && geometry != null) GeoMeasurement.area(geometry) else null
            val perimeterMeters = when {
                type !== ElementType.LAND || geometry == null -> null
                geometry is Polygon -> GeoMeasurement.perimeter(geometry as Polygon)
                // For a MultiPolygon, the lengths of every ring of every polygon are summed, inner
                // rings included. For example, two single-ring polygons measuring 400 and 600 give
                // 1000.
                geometry is MultiPolygon -> (geometry as MultiPolygon).coordinates()
                    .sumOf { polygon -> polygon.sumOf { ring -> GeoMeasurement.length(ring) } }
                else -> null
            }
            val routePoints: ArrayList<Point> = ArrayList()
            // An elevation profile is used only for a TRAIL that has no geometry of its own and
            // whose detail carries an osmObject.
            val elevation =
                when {
                    type !== ElementType.TRAIL -> null
                    geometry != null -> null
                    detail?.osmObject != null -> detail.osmObject?.elevationProfile
                    else -> null
                }
            // Each profile entry needs at least four values. Index 2 becomes longitude, index 3
            // latitude and index 1 altitude, and index 0 is not read. For example, [0, 120.5,
            // -122.4, 37.8] gives a point at (-122.4, 37.8) with altitude 120.5. Shorter entries
            // are skipped.
            elevation?.forEach { point ->
                if (point.size > 3) {
                    routePoints.add(Point.fromLngLat(point[2], point[3], point[1]))
                }
            }
            // The geometry is replaced by a line only when at least one profile point survived, so
            // an empty or short profile leaves it null.
            if (routePoints.size > 0) {
                geometry = LineString.fromLngLats(routePoints)
            }
            // Stats are always built here, even when every field inside is null, unlike the hike
            // model where stats can be null.
            return OsmElementModel(
                bounds = metaObject.boundingBox,
                breadcrumbs = parseBreadcrumbs(detail.breadcrumbs),
                coverPhotoId = metaObject.coverPhotoId,
                cover = metaObject.cover,
                descriptionSections = mergeDescriptions(metaObject.initialStaticDescription,
                    metaObject.description),
                stats = ElementStatsModel(
                    areaSqMeters = areaSqMeters,
                    elevationGain = detail?.osmObject?.let { toFloat(it.elevationGain) },
                    distance = detail?.osmObject?.let { toFloat(it.distance) },
                    perimeterMeters = perimeterMeters,
                    movingTime = detail?.osmObject?.let { toInteger(it.estimatedTime) }),
                geometry = geometry,
                uiPermalink = when {
                    // A stored hike permalink wins. Otherwise only LAND elements with an API
                    // permalink get one, converted by BundleUtils.toUiPermalink.
                    !TextUtils.isEmpty(
                        metaObject.hikeUiPermalink) -> metaObject.hikeUiPermalink
                    type == ElementType.LAND && !TextUtils.isEmpty(
                        metaObject.permalink) -> BundleUtils.toUiPermalink(metaObject.permalink)

                    else -> null
                },
                iconId = iconId,
                id = id,
                location = location,
                monthlyHistogram = metaObject.monthlyHistogram,
                permalink = metaObject.permalink,
                photoCount = metaObject.photoCount ?: (metaObject.photoIds?.size),
                photoIds = metaObject.photoIds,
                knownRoutes = toHikeModels(detail?.knownRoutes),
                stars = metaObject.stars,
                title = metaObject.title ?: metaObject.name,
                type = type,
                tags =
                // Combine both maps
                mutableMapOf<String?, Map<String, String>>().apply {
                    // Tags are merged by their "key" value. Detail tags overwrite meta tags with
                    // the same key, and the insertion-ordered map keeps the first position of each
                    // key. Entries without a "key" all share the null key, so only the last one
                    // survives. Each kept entry must hold all four fields read below, or the !!
                    // operator throws NullPointerException. Tags whose display value has no
                    // visible character are then dropped.
                    metaObject
                        .formattedTags
                        ?.forEach { t -> put(t["key"], t) }
                    detail
                        ?.tags
                        ?.forEach { t -> put(t["key"], t) }
                }.values.stream().map { t ->
                    MapTile(
                        key = t["key"]!!,
                        value = t["normalized_value"]!!,
                        displayKey = t["display_key"]!!,
                        displayValue = t["display_value"]!!)
                }.filter { p ->
                    TextUtils.isGraphic(p.displayValue)
                }.collect(Collectors.toList()),
                websites =
                // Combine both maps
                mutableMapOf<String?, Map<String, String>>().apply {
                    // Websites are merged the same way but keyed by "text", with detail entries
                    // replacing meta entries that have the same text. Every entry must hold type,
                    // uri and text. Entries whose text has no visible character are dropped.
                    metaObject
                        .websites
                        ?.forEach { t -> put(t["text"], t) }
                    detail
                        ?.websites
                        ?.forEach { t -> put(t["text"], t) }
                }.entries.stream().map { entry ->
                    val t = entry.value
                    WebsiteModel(
                        type = t["type"]!!,
                        uri = t["uri"]!!,
                        text = t["text"]!!)
                }.filter { p ->
                    TextUtils.isGraphic(p.text)
                }.collect(Collectors.toList()))
        }

        /**
         * Reads the country, state and land sub-maps, and from each one its name and uri. A
         * missing sub-map or key gives null for those fields. A sub-map or value of another type
         * throws ClassCastException because the casts are unchecked.
         */
        @JvmStatic
        fun parseBreadcrumbs(breadcrumbs: Map<String?, Any?>?): ElementBreadcrumbsModel? =
            if (breadcrumbs == null) null else ElementBreadcrumbsModel(country = (breadcrumbs["country"] as Map<String?, Any?>?)?.let { it["name"] as String? },
                countryUri = (breadcrumbs["country"] as Map<String?, Any?>?)?.let { it["uri"] as String? },
                state = (breadcrumbs["state"] as Map<String?, Any?>?)?.let { it["name"] as String? },
                stateUri = (breadcrumbs["state"] as Map<String?, Any?>?)?.let { it["uri"] as String? },
                land = (breadcrumbs["land"] as Map<String?, Any?>?)?.let { it["name"] as String? },
                landUri = (breadcrumbs["land"] as Map<String?, Any?>?)?.let { it["uri"] as String? })

        /**
         * Float.toInt truncates toward zero, so 12.9f gives 12 and -12.9f gives -12. NaN gives 0,
         * and out-of-range values clamp to Int.MIN_VALUE or Int.MAX_VALUE.
         */
        @JvmStatic
        fun toInteger(num: Float?): Int? = when (num) {
            null -> null
            else -> {
                try {
                    num.toInt()
                } catch (e: ClassCastException) {
                    logger.warn("Failed to convert ${num} to Integer")
                    null
                }
            }
        }

        /**
         * Accepts Float, Double, Int and numeric String. Any other type, such as Long, gives null
         * without a warning. A String that cannot be parsed, such as "abc", is logged and gives
         * null, while "1.5" gives 1.5f. Doubles are narrowed, so precision beyond Float is lost.
         */
        @JvmStatic
        fun toFloat(num: Any?): Float? = when (num) {
            null -> null
            else -> {
                try {
                    when (num) {
                        is Float -> num as Float
                        is Double -> (num as Double).toFloat()
                        is Int -> (num as Int).toFloat()
                        is String -> (num as String).toFloat()
                        else -> null
                    }
                } catch (e: ClassCastException) {
                    logger.warn("Failed to convert ${num} to Float")
                    null
                } catch (e: NumberFormatException) {
                    logger.warn("Failed to convert ${num} to Float")
                    null
                }
            }
        }
    }

    /**
     * Runs the query on every eligible provider in parallel and merges the answers, which
     * toElementModels then converts.
     */
    fun search(options: SearchOptionsModel): ArrayList<ElementModel> {
        val startTime = System.currentTimeMillis()
        logger.info("Search started")
        // The provider list is read once, so providers added during the search are not queried.
        val providers = searchManager.providers
        val futures = ArrayList<Future<*>>(providers.size)
        for (provider in providers) {
            // Providers that need the network are skipped while remote search is unavailable
            if (!searchManager.remoteEnabled.isEnabled() && provider.requiresNetwork()) {
                continue
            }
            // Mode 0 runs the search of a single provider
            val task = TaskCallable(0, provider, options)
            // The executor is fetched from searchManager on each iteration, so all tasks go to
            // whatever executor it returns at that moment.
            val executor = searchManager.executors.executor
            // A rejected submission is handed to ExecutorPools.onRejected and yields null.
            // addIfNotNull then skips it, so that provider simply contributes nothing.
            val future: Future<*>? = try {
                executor.submit(task)
            } catch (ex: RejectedExecutionException) {
                ExecutorPools.onRejected(executor, ex)
                null
            }
            MapSourceHelper.addIfNotNull(future, futures)
        }
        val results: ArrayList<SearchResult> = ArrayList()
        // Results keep provider order, not completion order. Each wait is up to 30 s, so N slow
        // providers can take up to N × 30 s. A failed or timed-out provider is skipped, and the
        // others still count. An interrupt stops the wait and keeps the results gathered so far.
        for (future in futures) {
            try {
                // The cast is unchecked. Elements are not verified as SearchResult until
                // toElementModels reads them.
                val found = future.get(30L, TimeUnit.SECONDS) as List<SearchResult>?
                if (found != null) {
                    results.addAll(found)
                }
            } catch (ex: ExecutionException) {
                logger.error("Search provider failed.", ex)
            } catch (ex: InterruptedException) {
                // The interrupt flag is set again so the calling thread can still see that it was
                // interrupted after this method returns.
                Thread.currentThread().interrupt()
                break
            } catch (ex: TimeoutException) {
                // A timed-out task is not cancelled here, so it may keep running on the executor
                // while later futures are awaited.
                CloudSearchProvider.logger.error("Timed out while getting future.", ex)
            }
        }
        val duration = System.currentTimeMillis() - startTime
        logger.info("Search returned ${results.size} results in ${duration} ms")
        // Results whose types toElementModels does not handle are dropped, so the model count can
        // be lower than the logged result count.
        return toElementModels(results)
    }

    /**
     * Runs a single discover query through searchManager, and only when remote search is enabled.
     * Otherwise it returns an empty list without submitting anything.
     */
    fun discover(options: DiscoverOptionsModel): ArrayList<ElementModel> {
        val startTime = System.currentTimeMillis()
        logger.info("Discover started")
        val results: ArrayList<SearchResult> = ArrayList()
        if (searchManager.remoteEnabled.isEnabled()) {
            // Mode 1 runs a discover query
            val task = TaskCallable(1,
                searchManager,
                options)
            val executor = searchManager.executors.executor
            val future: Future<*>? = try {
                executor.submit(task)
            } catch (ex: RejectedExecutionException) {
                ExecutorPools.onRejected(executor, ex)
                null
            }
            // A null future means the executor rejected the task, and the method returns an empty
            // list.
            if (future != null) {
                try {
                    val found = future.get(30L, TimeUnit.SECONDS) as List<SearchResult>?
                    if (found != null) {
                        results.addAll(found)
                    }
                } catch (ex: ExecutionException) {
                    logger.error("Discover failed.", ex)
                } catch (ex: InterruptedException) {
                    // There is nothing left to wait for after the single future, so the interrupt
                    // flag is restored and the empty or partial results are returned.
                    Thread.currentThread().interrupt()
                } catch (ex: TimeoutException) {
                    CloudSearchProvider.logger.error("Timed out while getting future.", ex)
                }
            }
        }
        // The duration covers the submission and the wait of up to 30 seconds, and it is logged
        // even when the query was skipped.
        val duration = System.currentTimeMillis() - startTime
        logger.info("Search returned ${results.size} results in ${duration} ms")
        return toElementModels(results)
    }
}
