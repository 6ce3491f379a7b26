/*
 * Turns search-service and lookup responses into the app's element models for display. Discover
 * and search calls fetch raw results from the injected search service, then toElementModels
 * converts each one with a static mapper chosen by its result type. The fetch methods look up a
 * single known route or OSM object through the autocomplete provider and build a full model from
 * the local object merged with the lookup result. Each fetch checks one of three small LRU caches
 * first and stores only successful conversions. The static helpers hold no state and are shared by
 * both paths.
 */
package com.dalsatix.search.repositories;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.turf.TurfMeasurement;
import com.dalsatix.activities.search.models.DiscoverOptionsModel;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.elements.ElementType;
import com.dalsatix.elements.HikeDifficulty;
import com.dalsatix.elements.HikeType;
import com.dalsatix.elements.models.ElementBreadcrumbsModel;
import com.dalsatix.elements.models.ElementDescriptionSectionModel;
import com.dalsatix.elements.models.ElementMetadataModel;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.elements.models.ElementStatsModel;
import com.dalsatix.elements.models.ElementWebsiteModel;
import com.dalsatix.elements.models.HikeElementModel;
import com.dalsatix.elements.models.LocationElementModel;
import com.dalsatix.elements.models.OsmElementModel;
import com.dalsatix.elements.models.TrackElementModel;
import com.dalsatix.elements.models.WaypointElementModel;
import com.dalsatix.search.AutocompleteSearchProvider;
import com.dalsatix.search.DescriptionSection;
import com.dalsatix.search.KnownRoute;
import com.dalsatix.search.KnownRouteLookupResult;
import com.dalsatix.search.OsmObject;
import com.dalsatix.search.OsmObjectLookupResult;
import com.dalsatix.search.OsmRegionObject;
import com.dalsatix.search.SearchService;
import com.dalsatix.search.models.GaiaCloudSearchResultModel;
import com.dalsatix.search.models.SearchResult;
import com.dalsatix.search.models.TrackSearchResultModel;
import com.dalsatix.search.models.WaypointSearchResultModel;
import com.dalsatix.subscription.EndPoint;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;

import unnamed.BoundedCache;
import unnamed.StringHelpers;

/**
 * One instance is injected app-wide, so the three caches below are shared by every caller of the
 * fetch methods.
 */
@Singleton
public class SearchRepository {
    public static final Logger logger = LogUtil.getLogger(SearchRepository.class);

    /**
     * Empty because both collaborators are injected into fields after construction; calling any
     * fetch or search method before injection finishes would hit a null service.
     */
    @Inject
    public SearchRepository() {
    }

    @WorkerThread
    public List<SearchResult> discoverSearchResults(DiscoverOptionsModel options) {
        long start = System.currentTimeMillis();
        logger.info("Discover started");
        List<SearchResult> results = searchService.getDiscoverResults(options);
        logger.info("Search returned " + results.size() + " results in " + (System.currentTimeMillis() - start) + " ms");

        return results;
    }

    /**
     * Same fetch as discoverSearchResults, followed by conversion; results of unhandled types are
     * dropped, so the returned list can be shorter than the service's list.
     */
    @WorkerThread
    public List<ElementModel> discoverElementModels(DiscoverOptionsModel options) {
        List<SearchResult> results = discoverSearchResults(options);

        return toElementModels(results);
    }

    /**
     * Output order follows input order, but a result matching no branch adds nothing, so a track
     * result that is not a TrackSearchResultModel, or an unknown type, silently disappears.
     */
    public static ArrayList<ElementModel> toElementModels(List<SearchResult> results) {
        ArrayList<ElementModel> elements = new ArrayList<>(results.size());
        for (SearchResult searchResult : results) {
            var result = searchResult;

            // KnownRoute and Osm results are converted only when they are
            // GaiaCloudSearchResultModel instances; other classes with those types fall through
            // and are skipped.
            if (result instanceof GaiaCloudSearchResultModel &&
                    result.getResultType() == SearchResult.SearchResultType.KnownRoute) {
                elements.add(getBareElementModelForKnownRoute((GaiaCloudSearchResultModel) result));
            } else if (result instanceof GaiaCloudSearchResultModel &&
                    result.getResultType() == SearchResult.SearchResultType.Osm) {
                elements.add(getBareElementModelForOsmObject((GaiaCloudSearchResultModel) result));
            } else if (result.getResultType() == SearchResult.SearchResultType.Geocode) {
                elements.add(getElementModelForGeocodeResult(result));
            } else if (result.getResultType() == SearchResult.SearchResultType.Coordinate) {
                elements.add(getElementModelForCoordinateResult(result));
            } else if (result.getResultType() == SearchResult.SearchResultType.Waypoint) {
                elements.add(getElementModelForWaypointResult(result));
            } else if (result instanceof TrackSearchResultModel) {
                elements.add(new TrackElementModel(((TrackSearchResultModel) result).getTrack()));
            } else if (result.getResultType() == SearchResult.SearchResultType.Map) {
                elements.add(getElementModelForMapResult(result));
            }
        }

        return elements;
    }

    /**
     * Mirrors discoverElementModels but uses the search options; timing is logged before
     * conversion, so the reported count is the raw result count.
     */
    @WorkerThread
    public List<ElementModel> searchElementModels(SearchOptionsModel options) {
        long start = System.currentTimeMillis();
        logger.info("Search started");
        List<SearchResult> results = searchService.getSearchResults(options);
        logger.info("Search returned " + results.size() + " results in " + (System.currentTimeMillis() - start) + " ms");

        return toElementModels(results);
    }

    /**
     * Returns null when the lookup fails or carries no route; null outcomes are not cached, so the
     * next call for the same id goes back to the remote.
     */
    @Nullable
    @WorkerThread
    public ElementModel fetchHikeElementModel(long knownRouteId) {
        long start = System.currentTimeMillis();
        logger.info("Fetch HikeElementModel started");

        // Only fetch from the remote if not already cached.
        ElementModel elementModel = knownRouteCache.get(knownRouteId);
        // LruCache get and put are synchronized individually, but two threads missing at once may
        // both fetch and both put, and the last put wins.
        if (elementModel != null) {
            logger.info("Fetch HikeElementModel finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with a cached result");
            return elementModel;
        }

        // Fetch the HikeElementModel from the remote and add to the cache.
        KnownRouteLookupResult remoteResult = autocompleteSearchProvider.fetchKnownRoute(knownRouteId);
        if (remoteResult != null && remoteResult.getKnownRoute() != null) {
            logger.info("Fetch HikeElementModel finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with a remote result");
            elementModel = getElementModelForKnownRoute(remoteResult.getKnownRoute(), remoteResult);
            // The model is built with the lookup result, so cached entries include related routes
            // and breadcrumbs from the remote.
            knownRouteCache.put(knownRouteId, elementModel);

            return elementModel;
        } else {
            logger.error("Fetch HikeElementModel finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with an invalid result");

            return null;
        }
    }

    /**
     * Looks up by numeric OSM id. The cache key ignores the icon id, so a later call with a
     * different icon gets the model built with the first caller's icon.
     */
    @Nullable
    @WorkerThread
    public ElementModel fetchOsmElementModel(long osmId, Integer elementTypeIconResourceId) {
        long start = System.currentTimeMillis();
        logger.info("Fetch OsmElementModel by osm id started");

        // Only fetch from the remote if not already cached.
        ElementModel elementModel = osmIdCache.get(osmId);
        if (elementModel != null) {
            logger.info("Fetch OsmElementModel by osm id finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with a cached result");
            return elementModel;
        }

        // Fetch the OsmElementModel from the remote and add to the cache.
        OsmObjectLookupResult remoteResult = autocompleteSearchProvider.fetchOsmObject(osmId);
        // A lookup without a region object counts as a failure even if other fields are present,
        // because the model is built around that object.
        if (remoteResult != null && remoteResult.getOsmRegionObject() != null) {
            logger.info("Fetch OsmElementModel by osm id finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with a remote result");
            elementModel = getElementModelForOsmObject(remoteResult.getOsmRegionObject(), elementTypeIconResourceId, remoteResult);
            osmIdCache.put(osmId, elementModel);

            return elementModel;
        } else {
            logger.error("Fetch OsmElementModel by osm id finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with an invalid result");

            return null;
        }
    }

    /**
     * Permalink lookups use their own cache, so the same object fetched by id and by permalink is
     * stored twice and uses two of the ten OSM cache slots.
     */
    @Nullable
    @WorkerThread
    public ElementModel fetchOsmElementModel(String permalink, Integer elementTypeIconResourceId) {
        long start = System.currentTimeMillis();
        logger.info("Fetch OsmElementModel by permalink started");

        // Only fetch from the remote if not already cached.
        ElementModel elementModel = osmPermalinkCache.get(permalink);
        if (elementModel != null) {
            logger.info("Fetch OsmElementModel by permalink finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with a cached result");
            return elementModel;
        }

        // Fetch the OsmElementModel from the remote and add to the cache.
        OsmObjectLookupResult remoteResult = autocompleteSearchProvider.fetchOsmObject(permalink);
        if (remoteResult != null && remoteResult.getOsmRegionObject() != null) {
            logger.info("Fetch OsmElementModel by permalink finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with a remote result");
            elementModel = getElementModelForOsmObject(remoteResult.getOsmRegionObject(), elementTypeIconResourceId, remoteResult);
            osmPermalinkCache.put(permalink, elementModel);

            return elementModel;
        } else {
            logger.error("Fetch OsmElementModel by permalink finished in " + (System.currentTimeMillis() - start) + " ms " +
                    "with an invalid result");

            return null;
        }
    }

    /**
     * The cast assumes the caller has already checked the result type. The nulls, false and -1L
     * fill constructor slots this search result cannot supply.
     */
    public static ElementModel getElementModelForWaypointResult(SearchResult model) {
        WaypointSearchResultModel wmodel = (WaypointSearchResultModel) model;

        return new WaypointElementModel(
                wmodel.getIconName(),
                wmodel.getNumericId(),
                GeometryUtil.locationFromPoint(wmodel.getLocation()),
                null,
                null,
                wmodel.getTitle(),
                wmodel.getSubtitle(),
                false,
                -1L,
                null,
                null
        );
    }

    /**
     * The search result's point is copied into a Location so GeoMath can build a box around it;
     * the 1000 passed here is twice the 500 used for coordinate results, so addresses get a wider
     * box.
     */
    public static ElementModel getElementModelForGeocodeResult(SearchResult model) {
        var location = new Location("acmemaps");
        location.setLatitude(model.getLocation().latitude());
        location.setLongitude(model.getLocation().longitude());
        var bounds = GeoMath.createBoundingBoxForLocation(location, 1000);

        return new LocationElementModel.Builder(-1L, ElementType.ADDRESS)
                .setBoundingBox(bounds)
                .setGeometry(model.getLocation())
                .setIconResourceId(ElementType.ADDRESS.iconResourceId)
                .setLocation(location)
                .setTitle(model.getTitle())
                .setSubtitle(model.getSubtitle())
                .build();
    }

    /** A downloaded map, shown at the middle of its bounds. */
    public static ElementModel getElementModelForMapResult(SearchResult model) {
        return new LocationElementModel.Builder(model.getNumericId(), ElementType.OTHER)
                .setGeometry(model.getLocation())
                .setLocation(GeometryUtil.locationFromPoint(model.getLocation()))
                .setTitle(model.getTitle())
                .build();
    }

    /**
     * Same shape as the geocode mapper, but with the COORDINATE type and icon and a box built from
     * 500 instead of 1000.
     */
    public static ElementModel getElementModelForCoordinateResult(SearchResult model) {
        var location = GeometryUtil.locationFromPoint(model.getLocation());
        var bounds = GeoMath.createBoundingBoxForLocation(location, 500);

        return new LocationElementModel.Builder(-1L, ElementType.COORDINATE)
                .setBoundingBox(bounds)
                .setGeometry(model.getLocation())
                .setIconResourceId(ElementType.COORDINATE.iconResourceId)
                .setLocation(location)
                .setTitle(model.getTitle())
                .setSubtitle(model.getSubtitle())
                .build();
    }

    /**
     * Local object fields come first. When a lookup result is given, its id, breadcrumbs, tags,
     * websites, related routes and stats override or add to them. Without one, breadcrumbs are
     * derived locally from the permalink.
     */
    public static OsmElementModel getElementModelForOsmObject(OsmRegionObject osmRegionObject, @DrawableRes @Nullable Integer elementTypeIconResourceId, @Nullable OsmObjectLookupResult remoteResult) {
        // The remote osm id wins when present; with neither id the model gets -1.
        long osmId = osmRegionObject.getId() != null ? osmRegionObject.getId() : -1L;
        if (remoteResult != null && remoteResult.getOsmId() != null) {
            osmId = remoteResult.getOsmId();
        }

        // An empty local region type falls back to the remote one; with no remote result it stays
        // OTHER.
        ElementType type = ElementType.OTHER;
        if (!TextUtils.isEmpty(osmRegionObject.getRegionType())) {
            type = ElementType.forRegionType(osmRegionObject.getRegionType());
        } else if (remoteResult != null) {
            type = ElementType.forRegionType(remoteResult.getRegionType());
        }

        Location location = null;
        if (osmRegionObject.getCentroid() != null) {
            // The centroid is in GeoJSON order, longitude first: {-105.2, 39.7} gives latitude
            // 39.7 and longitude -105.2. Extra entries are ignored, and fewer than two leave the
            // location null.
            if (osmRegionObject.getCentroid().length >= 2) {
                if (osmRegionObject.getCentroid().length > 2) {
                    logger.warn("OsmObject has too many coordinates, ignoring the excess");
                }

                location = new Location("acmeservice");
                location.setLatitude(osmRegionObject.getCentroid()[1]);
                location.setLongitude(osmRegionObject.getCentroid()[0]);
            } else {
                logger.warn("OsmObject has invalid coordinates");
            }
        } else {
            logger.warn("OsmObject is missing coordinates");
        }

        Geometry geometry = GeometryUtil.parseGeometry(osmRegionObject.getGeometry());
        Double area = null;
        Double perimeter = null;

        // Only LAND gets measurements. Turf area is in square metres and applies to any geometry.
        // Perimeter is measured only for polygon shapes, so a LAND with a line geometry has an
        // area and a null perimeter.
        if (type == ElementType.LAND && geometry != null) {
            area = TurfMeasurement.area(geometry);
            if (geometry instanceof Polygon) {
                perimeter = TurfMeasurement.length((Polygon) geometry, "meters");
            } else if (geometry instanceof MultiPolygon) {
                perimeter = TurfMeasurement.length((MultiPolygon) geometry, "meters");
            }
        }

        // Build a trail's geometry from its elevation profile when no geometry is given.
        if (type == ElementType.TRAIL && geometry == null && remoteResult != null && remoteResult.getOsmObject() != null &&
                remoteResult.getOsmObject().getElevationProfile() != null) {
            // Each profile row is read as [unused, elevation, longitude, latitude]: [0.0, 1540.0,
            // -105.2, 39.7] becomes a point at -105.2, 39.7 with altitude 1540. Rows with three or
            // fewer values are skipped, and if all are skipped the geometry stays null.
            var profilePoints = new ArrayList<Point>();
            for (List<Double> elevationItem : remoteResult.getOsmObject().getElevationProfile()) {
                if (elevationItem.size() > 3) {
                    var longitude = elevationItem.get(2);
                    var latitude = elevationItem.get(3);
                    var elevation = elevationItem.get(1);
                    profilePoints.add(Point.fromLngLat(longitude, latitude, elevation));
                }
            }

            if (profilePoints.size() > 0) {
                geometry = LineString.fromLngLats(profilePoints);
            }
        }

        ElementBreadcrumbsModel breadcrumbs = null;
        ArrayList<HikeElementModel> hikes = null;
        Float ascent = null;
        Float length = null;
        Integer time = null;
        // Ascent, length and time come only from the remote OSM object, so without a lookup result
        // they stay null in the stats.
        if (remoteResult != null) {
            breadcrumbs = toBreadcrumbs(remoteResult.getBreadcrumbs());
            hikes = toKnownRouteElementModels(remoteResult.getKnownRoutes());

            OsmObject remoteOsmObject = remoteResult.getOsmObject();
            if (remoteOsmObject != null) {
                ascent = SearchRepository.toFloat(remoteOsmObject.getElevationGain());
                length = SearchRepository.toFloat(remoteOsmObject.getDistance());
                time = SearchRepository.toInteger(remoteOsmObject.getEstimatedTime());
            }
        } else {
            var countryName = osmRegionObject.getCountry();
            var stateName = osmRegionObject.getState();
            var landName = osmRegionObject.getLand();
            // Cities have no land name of their own, so the city's title fills the third
            // breadcrumb level.
            if (landName == null && "city".equals(osmRegionObject.getType())) {
                landName = osmRegionObject.getTitle();
            }

            String countryUri = null;
            String stateUri = null;
            String landUri = null;

            // Permalink path segments fill the breadcrumb uris in order: a permalink with path
            // a/b/c gives country a, state b, land c, and a shorter path leaves the later levels
            // null.
            if (!TextUtils.isEmpty(osmRegionObject.getPermalink())) {
                var uri = Uri.parse(osmRegionObject.getPermalink());
                var path = uri.getPathSegments();

                if (path.size() > 0) {
                    countryUri = path.get(0);
                }
                if (path.size() > 1) {
                    stateUri = path.get(1);
                }
                if (path.size() > 2) {
                    landUri = path.get(2);
                }
            }

            breadcrumbs = new ElementBreadcrumbsModel(countryName, countryUri, stateName, stateUri, landName, landUri);
        }

        // Prioritize the remote result tags over the local result tags.
        LinkedHashMap<String, Map<String, String>> elementMetadataMap = new LinkedHashMap<>();
        if (osmRegionObject.getFormattedTags() != null) {
            for (var tag : osmRegionObject.getFormattedTags()) {
                elementMetadataMap.put(tag.get("key"), tag);
            }
        }
        if (remoteResult != null && remoteResult.getTags() != null) {
            for (var tag : remoteResult.getTags()) {
                elementMetadataMap.put(tag.get("key"), tag);
            }
        }

        // Prioritize the remote result websites over the local result websites.
        LinkedHashMap<String, Map<String, String>> elementWebsitesMap = new LinkedHashMap<>();
        // Websites are deduplicated by their "text" entry, so a remote link with the same text
        // replaces the local one.
        if (osmRegionObject.getWebsites() != null) {
            for (var website : osmRegionObject.getWebsites()) {
                elementWebsitesMap.put(website.get("text"), website);
            }
        }
        if (remoteResult != null && remoteResult.getWebsites() != null) {
            for (var website : remoteResult.getWebsites()) {
                elementWebsitesMap.put(website.get("text"), website);
            }
        }

        ElementStatsModel statsModel = new ElementStatsModel(area, ascent, length, perimeter, time);

        // An explicit UI permalink wins. Otherwise only LAND objects get one, built from the API
        // permalink by EndPoint. Every other type gets null.
        var hikeUiPermalink = !TextUtils.isEmpty(osmRegionObject.getHikeUiPermalink())
                ? osmRegionObject.getHikeUiPermalink()
                : !TextUtils.isEmpty(osmRegionObject.getPermalink()) && type == ElementType.LAND
                ? EndPoint.gaiaGpsUrl(osmRegionObject.getPermalink())
                : null;

        OsmElementModel.Builder elementModel = new OsmElementModel.Builder(osmId, type)
                .setBoundingBox(osmRegionObject.getBoundingBox())
                .setBreadcrumbs(breadcrumbs)
                .setCoverPhotoId(osmRegionObject.getCoverPhotoId())
                .setCoverUrl(osmRegionObject.getCover())
                .setElementDescriptionSectionModels(toDescriptionSectionModels(osmRegionObject.getInitialStaticDescription(), osmRegionObject.getDescription()))
                .setElementStatsModel(statsModel)
                .setGeometry(geometry)
                .setHikeUiPermalink(hikeUiPermalink)
                .setIconResourceId(elementTypeIconResourceId)
                .setLocation(location)
                .setMetadata(elementMetadataMap.values().stream().filter(t -> TextUtils.isGraphic(t.get("display_value")) && t.get("display_key") != null)
                        .map(t -> new ElementMetadataModel(Map.<String, Object>of("title", t.get("display_key"), "info", t.get("display_value")))).collect(Collectors.toList()))
                .setMonthlyVisits(osmRegionObject.getMonthlyHistogram())
                .setPermalink(osmRegionObject.getPermalink())
                .setPhotoCount(osmRegionObject.getPhotoCount() != null
                        ? osmRegionObject.getPhotoCount()
                        : osmRegionObject.getPhotoIds() != null
                        ? osmRegionObject.getPhotoIds().size()
                        : null)
                .setPhotoIds(osmRegionObject.getPhotoIds())
                .setPopularHikes(hikes)
                .setStars(osmRegionObject.getStars())
                .setTitle(osmRegionObject.getTitle() != null ? osmRegionObject.getTitle() : osmRegionObject.getName())
                .setWebsites(elementWebsitesMap.values().stream().map(t -> new ElementWebsiteModel(t.get("type"), Uri.parse(t.get("uri")), t.get("text")))
                        .filter(w -> TextUtils.isGraphic(w.getTitle())).collect(Collectors.toList()));

        // The builder is passed to the Builder copy constructor and that copy is built, rather
        // than calling build on the first builder directly.
        return new OsmElementModel.Builder(elementModel).build();
    }

    // Map search service response model to local object model.
    public static HikeElementModel getBareElementModelForKnownRoute(GaiaCloudSearchResultModel model) {
        var location = GeometryUtil.locationFromPoint(model.getLocation());
        ElementStatsModel statsModel = null;
        // Stats exist only when at least one of length or ascent is present, and the missing one
        // becomes zero: length 5.2 with no ascent gives ascent 0 and length 5.2. With neither
        // present the stats stay null.
        if (model.getKnownRouteLength() != null || model.getKnownRouteAscent() != null) {
            Float length = null;
            Float ascent = null;

            if (model.getKnownRouteAscent() != null) {
                ascent = model.getKnownRouteAscent().floatValue();
            } else {
                ascent = 0f;
            }

            if (model.getKnownRouteLength() != null) {
                length = model.getKnownRouteLength().floatValue();
            } else {
                length = 0f;
            }

            statsModel = new ElementStatsModel(null, ascent, length, null, null);
        }

        return new HikeElementModel.Builder(model.getNumericId())
                .setBoundingBox(model.getBounds())
                .setCoverPhotoId(model.getCoverPhotoId())
                .setHikeDifficulty(model.getKnownRouteDifficulty())
                .setElementStatsModel(statsModel)
                .setHikeType(HikeType.fromType(model.getKnownRouteType()))
                .setHikeUiPermalink(model.getPermalink())
                .setIconResourceId(ElementType.KNOWN_ROUTE.iconResourceId)
                .setLocation(location)
                .setStars(model.getStars() != null ? model.getStars().floatValue() : null)
                .setTitle(model.getTitle())
                .setSubtitle(model.getSubtitle())
                .build();
    }

    // Map search service response model to local object model.
    public static OsmElementModel getBareElementModelForOsmObject(GaiaCloudSearchResultModel model) {
        // Unlike the full OSM mapper, the type always comes from the result's type field and
        // nothing falls back to OTHER here. Geometry, breadcrumbs and descriptions are left unset.
        var type = ElementType.forRegionType(model.getType());
        var location = GeometryUtil.locationFromPoint(model.getLocation());

        return new OsmElementModel.Builder(model.getNumericId(), type)
                .setBoundingBox(model.getBounds())
                .setCoverPhotoId(model.getCoverPhotoId())
                .setHikeUiPermalink(model.getPermalinkV2())
                .setIconResourceId(model.getIconResId())
                .setLocation(location)
                .setPermalink(model.getPermalinkApi())
                .setStars(model.getStars() != null ? model.getStars().floatValue() : null)
                .setTitle(model.getTitle())
                .setSubtitle(model.getSubtitle())
                .build();
    }

    // Map a known route, with its optional lookup result, to the local object model.
    public static HikeElementModel getElementModelForKnownRoute(KnownRoute model, @Nullable KnownRouteLookupResult remoteResult) {
        // A missing id becomes -1, which also disables the generated permalink below because that
        // path needs an id of zero or more.
        var id = model.getId() != null ? model.getId() : -1L;
        // The location is the first coordinate of the coordinates field, which is parsed
        // separately from the geometry set on the builder.
        var geometryStart = GeometryUtil.getFirstCoordinates(GeometryUtil.parseGeometry(model.getCoordinates()));

        ElementStatsModel statsModel = null;
        // Ascent is read from the stats map, while length and time come from the model's own
        // fields, so a route with stats but no length still gets a stats model with a null length.
        if (model.getStats() != null) {
            var stats = model.getStats();
            statsModel = new ElementStatsModel(null,
                    SearchRepository.toFloat(stats.get("ascent")), model.getLength(), null, SearchRepository.toInteger(model.getTime()));
        }

        ElementBreadcrumbsModel breadcrumbs = null;
        ArrayList<HikeElementModel> alternateHikes = null;
        ArrayList<HikeElementModel> nearbyHikes = null;

        // Alternate and nearby routes are available only from a lookup result, so routes built
        // from lists elsewhere leave them null.
        if (remoteResult != null) {
            // Use the breadcrumbs and related routes from the remote result
            breadcrumbs = toBreadcrumbs(remoteResult.getBreadcrumbs());
            alternateHikes = toKnownRouteElementModels(remoteResult.getAlternateRoutes());
            nearbyHikes = toKnownRouteElementModels(remoteResult.getNearbyRoutes());
        } else {
            breadcrumbs = toBreadcrumbs(model.getBreadcrumbs());
        }

        // Fall back to "/hike/<id>/<slug>/" when no permalink is given.
        String hikeUiPermalink;
        if (!TextUtils.isEmpty(model.getHikeUiPermalink())) {
            hikeUiPermalink = model.getHikeUiPermalink();
        } else if (model.getId() != null && model.getId() >= 0) {
            hikeUiPermalink = String.format(Locale.US, "/hike/%s/", model.getId());
            String slug = StringUtils.generateUrlSlug(resolveKnownRouteName(model, remoteResult));
            if (!TextUtils.isEmpty(slug)) {
                hikeUiPermalink = StringHelpers.concatThreeStrings(hikeUiPermalink, slug, "/");
            }
        } else {
            hikeUiPermalink = null;
        }

        var elementModel = new HikeElementModel.Builder(id)
                .setAlternateHikes(alternateHikes)
                .setBoundingBox(model.getBoundingBox())
                .setBreadcrumbs(breadcrumbs)
                .setElementDescriptionSectionModels(toDescriptionSectionModels(model.getInitialStaticDescription(), model.getUserGeneratedDescription()))
                .setCoverPhotoId(model.getCoverPhotoId())
                .setGeometry(GeometryUtil.parseGeometry(model.getGeometry()))
                .setHikeDifficulty(HikeDifficulty.fromDifficulty(model.getDifficulty()))
                .setElementStatsModel(statsModel)
                .setHikeType(HikeType.fromType(model.getType()))
                .setHikeUiPermalink(hikeUiPermalink)
                .setIconResourceId(ElementType.KNOWN_ROUTE.iconResourceId)
                .setJson(remoteResult != null ? remoteResult.getJson() : null)
                .setLandCount(model.getLandCount())
                .setLandRank(model.getLandRank())
                .setLandTitle(model.getLand())
                .setLocation(geometryStart)
                .setMonthlyVisits(model.getMonthlyHistogram())
                .setNearbyHikes(nearbyHikes)
                .setPhotoCount(model.getPhotoIds() != null ? model.getPhotoIds().size() : 0)
                .setPhotoIds(model.getPhotoIds())
                .setStars(model.getStars())
                .setTitle(resolveKnownRouteName(model, remoteResult))
                .build();

        return elementModel;
    }

    /**
     * Tries four sources in a fixed order and skips null or empty strings: the user-given name,
     * the remote name, the model's name, then the remote route title. Null only when all four are
     * empty.
     */
    public static String resolveKnownRouteName(KnownRoute model, @Nullable KnownRouteLookupResult remoteResult) {
        if (!TextUtils.isEmpty(model.getUserGeneratedName())) {
            return model.getUserGeneratedName();
        } else if (remoteResult != null && !TextUtils.isEmpty(remoteResult.getName())) {
            return remoteResult.getName();
        } else if (!TextUtils.isEmpty(model.getName())) {
            return model.getName();
        } else if (remoteResult != null && !TextUtils.isEmpty(remoteResult.getKnownRouteTitle())) {
            return remoteResult.getKnownRouteTitle();
        } else {
            return null;
        }
    }

    /**
     * Each nested route is built without a lookup result, so the returned hikes carry no alternate
     * or nearby routes of their own. A null list stays null rather than becoming empty.
     */
    public static ArrayList<HikeElementModel> toKnownRouteElementModels(List<KnownRoute> routes) {
        if (routes == null) {
            return null;
        }

        ArrayList<HikeElementModel> hikes = new ArrayList<>(routes.size());
        for (var hike : routes) {
            hikes.add(SearchRepository.getElementModelForKnownRoute(hike, null));
        }

        return hikes;
    }

    /**
     * User sections are used only if at least one has non-empty text. An empty user list also
     * falls back, because allMatch on an empty stream is true.
     */
    public static List<ElementDescriptionSectionModel> toDescriptionSectionModels(List<DescriptionSection> initialStaticDescription, List<DescriptionSection> userGeneratedDescription) {
        List<DescriptionSection> descriptionSections = (userGeneratedDescription != null
                && !userGeneratedDescription.stream().allMatch(d -> TextUtils.isEmpty(d.getText())))
                ? userGeneratedDescription : initialStaticDescription;

        if (descriptionSections == null) {
            return Collections.emptyList();
        }

        // Sorts the chosen list in place with a BoundedCache comparator, so the caller's own list
        // is reordered.
        Collections.sort(descriptionSections, new BoundedCache());

        ArrayList<ElementDescriptionSectionModel> descriptionSectionModels = new ArrayList<>(descriptionSections.size());
        for (var sectionModel : descriptionSections) {
            descriptionSectionModels.add(new ElementDescriptionSectionModel(sectionModel.getText(), sectionModel.getTitle()));
        }

        return descriptionSectionModels;
    }

    /**
     * Each level is a raw map read by string keys; a missing level leaves its name and uri null.
     * Values of another type throw ClassCastException, which is not caught here.
     */
    public static ElementBreadcrumbsModel toBreadcrumbs(Map breadcrumbs) {
        if (breadcrumbs == null) {
            return null;
        }

        // Read the name and uri of each breadcrumb level.
        var country = (Map) breadcrumbs.get("country");
        var countryName = country != null ? (String) country.get("name") : null;
        var countryUri = country != null ? (String) country.get("uri") : null;
        var state = (Map) breadcrumbs.get("state");
        var stateName = state != null ? (String) state.get("name") : null;
        var stateUri = state != null ? (String) state.get("uri") : null;
        var land = (Map) breadcrumbs.get("land");
        var landName = land != null ? (String) land.get("name") : null;
        var landUri = land != null ? (String) land.get("uri") : null;

        return new ElementBreadcrumbsModel(countryName, countryUri, stateName, stateUri, landName, landUri);
    }

    /**
     * Converts only Double, Float, Integer and String, and returns null for anything else, such as
     * Long or null. "12.5" gives 12.5f, while "abc" is logged and gives null.
     */
    public static Float toFloat(Object value) {
        try {
            if (value instanceof Double) {
                return ((Double) value).floatValue();
            } else if (value instanceof Float) {
                return (Float) value;
            } else if (value instanceof Integer) {
                return ((Integer) value).floatValue();
            } else if (value instanceof String) {
                return Float.valueOf((String) value);
            }
        } catch (ClassCastException | NumberFormatException e) {
            logger.warn("Failed to convert " + value + " to Float");
        }

        return null;
    }

    /**
     * A Float is truncated toward zero by intValue: 3.9f gives 3 and -3.9f gives -3. A null value
     * matches no branch and returns null.
     */
    public static Integer toInteger(Float value) {
        try {
            if ((Object) value instanceof Double) {
                return ((Double) (Object) value).intValue();
            } else if (value instanceof Float) {
                return value.intValue();
            } else if ((Object) value instanceof Integer) {
                return (Integer) (Object) value;
            } else if ((Object) value instanceof String) {
                return Integer.valueOf((String) (Object) value);
            }
        } catch (ClassCastException e) {
            logger.warn("Failed to convert " + value + " to Integer");
        }

        return null;
    }

    /**
     * Supplies the raw results for discover and search; it is filled by field injection and is
     * null until then.
     */
    @Inject
    public SearchService searchService;

    /**
     * Used only by the three fetch methods, for single route and OSM object lookups.
     */
    @Inject
    public AutocompleteSearchProvider autocompleteSearchProvider;

    /**
     * Holds at most five models with the default entry-count sizing. The least recently used entry
     * is evicted when a sixth is added.
     */
    public final LruCache<Long, ElementModel> knownRouteCache = new LruCache<>(5);

    /**
     * Keyed by the osm id passed to the fetch, not by the id in the built model, which a lookup
     * result may replace.
     */
    public final LruCache<Long, ElementModel> osmIdCache = new LruCache<>(5);

    /**
     * Keyed by the exact permalink string, so two spellings of the same path are cached as
     * separate entries.
     */
    public final LruCache<String, ElementModel> osmPermalinkCache = new LruCache<>(5);
}
