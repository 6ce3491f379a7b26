/*
 * Queries the server's trip search endpoint for known routes, turns each element of the JSON reply
 * into a SearchResult, and fetches a single known route by id. getSearchResults converts a
 * SearchOptionsModel into query parameters and runs the request synchronously on the shared HTTP
 * client. It passes each array element to parseSearchResult, which picks a center point and builds
 * a subtitle through buildSubtitle. getDbObject later maps a result's stored JSON to a model class
 * with the lenient mapper from createMapper. The network methods block the calling thread and need
 * httpUtils injected before they run.
 */
package com.dalsatix.search;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.mapbox.geojson.BoundingBox;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.di.ApplicationScope;
import com.dalsatix.elements.ElementType;
import com.dalsatix.elements.HikeDifficulty;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.Range;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;

import unnamed.TextBuilder;

@ApplicationScope
public class HikeSearchProvider implements SearchResultProvider {
    /**
     * Shared by all instances; parse and network failures are logged here and swallowed rather
     * than thrown.
     */
    public static final Logger logger = LogUtil.getLogger(HikeSearchProvider.class);

    /**
     * Base server address, read once when the provider is constructed; every request URL in this
     * class is built on it.
     */
    public final String serverUrl = MapApplication.getInstance().gaiaCloudServerUrl();

    /**
     * Left null by the constructor and set by injection afterwards; fetchKnownRoute and
     * getSearchResults use it inside their try blocks, so an unset value ends up logged with null
     * returned.
     */
    @Inject
    public HttpUtils httpUtils;

    @Inject
    public HikeSearchProvider() {
    }

    @Override
    public String providerName() {
        return "Hike search";
    }

    @Override
    public boolean requiresNetwork() {
        return true;
    }

    @Override
    public boolean providesAutoCompleteResults() {
        return true;
    }

    @Override
    public boolean providesSearchResults() {
        return true;
    }

    @Override
    public boolean providesMapResults() {
        // False pairs with getMapResults, which throws, so callers that honour this flag never
        // reach it.
        return false;
    }

    /**
     * Each call returns a new mapper that ignores JSON fields the target class lacks, so extra
     * fields in server replies don't make readValue or convertValue fail.
     */
    public final ObjectMapper createMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }
    
    /**
     * Returns null instead of throwing when an element is malformed; the caller drops such
     * elements from the list.
     */
    public final SearchResult parseSearchResult(JsonNode result, @Nullable ElementType elementType) {
        try {
            double lat;
            double lon;
            // The icon stays null when no element type is given.
            Integer iconResourceId = null;
            if (elementType != null) {
                iconResourceId = elementType.iconResourceId;
            }
            String regionType = null;
            if (result.has("region_type")) {
                regionType = result.get("region_type").textValue();
            }
            
            if (result.has("extent")) {
                // center on bounding box
                ArrayNode bbox = (ArrayNode) result.get("extent");
                // extent is read with longitudes at indices 0 and 2 and latitudes at 1 and 3, so
                // [-122.0, 37.0, -121.0, 38.0] gives lat 37.5 and lon -121.5.
                lat = (bbox.get(1).asDouble() + bbox.get(3).asDouble()) / 2;
                lon = (bbox.get(0).asDouble() + bbox.get(2).asDouble()) / 2;
            } else if (result.has("stats")) {
                JsonNode stats = result.get("stats");
                lat = (stats.get("max_latitude").asDouble() + stats.get("min_latitude").asDouble()) / 2;
                lon = (stats.get("max_longitude").asDouble() + stats.get("min_longitude").asDouble()) / 2;
            } else {
                // With neither extent nor stats the result is kept but placed at 0,0.
                lat = 0.0;
                lon = 0.0;
            }

            // id and name are required: a missing field makes get return null, the call on it
            // throws, and the element is logged and skipped.
            SearchResult.Builder builder = new SearchResult.Builder(this,
                    result.get("id").intValue(), lat, lon);

            return builder
                    .setIconResourceId(iconResourceId)
                    .setJsonData(result)
                    .setRegionType(regionType)
                    .setSubtitle(buildSubtitle(result))
                    .setTitle(result.get("name").textValue())
                    .build();
        } catch (Exception e) {
            logger.error("Error parsing search result", e);
        }
        return null;
    }

    @Nullable
    public final String buildSubtitle(JsonNode result) {
        String country = null;
        if (result.has("country")) {
            country = result.get("country").textValue();
        }
        String state = null;
        if (result.has("state")) {
            state = result.get("state").textValue();
        }
        if (!TextUtils.isEmpty(state) && !TextUtils.isEmpty(country)) {
            return TextBuilder.join(state, ", ", country);
        } else if (!TextUtils.isEmpty(state)) {
            return state;
        } else if (!TextUtils.isEmpty(country)) {
            return country;
        } else {
            return null;
        }
    }

    @Nullable
    @WorkerThread
    public KnownRouteLookupResult fetchKnownRoute(long id) {
        String url = serverUrl + "/api/trip/hike/"+id+"/";
        KnownRouteLookupResult json = null;
        Response response = null;
        try {
            Request request = HttpUtils.jsonBuilder(url).get().build();
            response = httpUtils.getHttpClient().newCall(request).execute();
            if (response.code() == 200) {
                String jsonString = response.body().string();
                json = createMapper().readValue(jsonString, KnownRouteLookupResult.class);
                json.setJson(jsonString);
            }
        } catch (Exception e) {
            logger.error("Error loading known route", e);
        } finally {
            // Runs on every path, including after an exception, so the response body is always
            // released.
            HttpUtils.tryClosingResponseBody(response);
        }
        return json;
    }

    @Override
    @WorkerThread
    @Nullable
    public List<SearchResult> getSearchResults(SearchOptionsModel optionsModel) {
        Uri.Builder uriBuilder = Uri.parse(serverUrl).buildUpon()
                .appendPath("api").appendPath("trip").appendPath("search");

        uriBuilder.appendQueryParameter("search_type", "known_route");
        
        Location location = null;
        // A location set on the options wins; otherwise SearchService supplies one, which may be
        // null.
        if (optionsModel.getLocation() != null) {
            location = optionsModel.getLocation();
        } else {
            location = SearchService.getSearchLocation(optionsModel);
        }

        // Coordinates go out with two decimals, so 37.7749 becomes "37.77"; a missing or NaN
        // location sends no lat/lon at all.
        if (location != null && !Double.isNaN(location.getLatitude()) && !Double.isNaN(location.getLongitude())) {
            uriBuilder.appendQueryParameter("lat", String.format(Locale.US, "%.2f",
                    location.getLatitude()));
            uriBuilder.appendQueryParameter("lon", String.format(Locale.US, "%.2f",
                    location.getLongitude()));
        }
        if (optionsModel.getQuery() != null) {
            uriBuilder.appendQueryParameter("query", optionsModel.getQuery());
        }
        uriBuilder.appendQueryParameter("sort", optionsModel.getSort().getQueryValue());
        Set<HikeDifficulty> diffs = optionsModel.getHikeDifficulties();
        // The difficulty filter is sent only for a partial selection: none selected, or as many as
        // DEFAULT_HIKE_DIFFICULTIES holds, leaves it off. Values are comma-joined in HashSet
        // iteration order, which is not fixed.
        if (diffs.size() > 0 && diffs.size() < SearchOptionsModel.DEFAULT_HIKE_DIFFICULTIES.size()) {
            Set<Integer> numericValues = new HashSet<>();
            for (HikeDifficulty diff : diffs) {
                numericValues.add(diff.getNumericValue());
            }
            uriBuilder.appendQueryParameter("difficulty", TextUtils.join(",", numericValues));
        }
        Range<Float> lengths = optionsModel.getHikeLength();
        // A zero lower bound means no minimum and Float.MAX_VALUE as the upper bound means no
        // maximum; bounds are rounded to whole numbers, so 2.6 is sent as "3".
        if (lengths.getLower() > 0) {
            uriBuilder.appendQueryParameter("min_length", String.format(Locale.US, "%.0f",
                    lengths.getLower()));
        }
        if (lengths.getUpper() < Float.MAX_VALUE) {
            uriBuilder.appendQueryParameter("max_length", String.format(Locale.US, "%.0f",
                 lengths.getUpper()));
        }
        Range<Float> elevs = optionsModel.getElevationGain();
        // Elevation gain uses the same open-bound and rounding rules as length.
        if (elevs.getLower() > 0) {
            uriBuilder.appendQueryParameter("min_ascent", String.format(Locale.US, "%.0f",
                    elevs.getLower()));
        }
        if (elevs.getUpper() < Float.MAX_VALUE) {
            uriBuilder.appendQueryParameter("max_ascent", String.format(Locale.US, "%.0f",
                    elevs.getUpper()));
        }
        // A rating of zero sends no filter; others are rounded, so 3.5 goes out as "4".
        if (optionsModel.getMinimumRating() > 0) {
            uriBuilder.appendQueryParameter("min_stars", String.format(Locale.US, "%.0f",
                    optionsModel.getMinimumRating()));
        }
        String url = uriBuilder.build().toString();
        Response response = null;
        try {
            Request request = HttpUtils.jsonBuilder(url).get().build();
            response = httpUtils.getHttpClient().newCall(request).execute();
            if (response.code() == 200) {
                // readTree builds a plain tree without binding to a class, so the lenient mapper
                // is not needed here.
                ObjectMapper mapper = new ObjectMapper();
                JsonNode root = mapper.readTree(response.body().byteStream());
                List<SearchResult> results = new ArrayList<>();
                if (root.isArray()) {
                    Iterator<JsonNode> it = root.iterator();
                    SearchResult nextResult = null;
                    while (it.hasNext()) {
                        JsonNode next = it.next();
                        // Failed elements come back null and are left out instead of failing the
                        // whole list.
                        nextResult = parseSearchResult(next, ElementType.KNOWN_ROUTE);
                        if (nextResult != null) {
                            results.add(nextResult);
                        }
                    }
                }
                return results;
            } else {
                logger.error("Bad response code from search request:" + response.code());
            }
        } catch (Exception e) {
            logger.error("Error fetching search results", e);
        } finally {
            // Also runs after the return inside the try block.
            HttpUtils.tryClosingResponseBody(response);
        }
        return null;
    }
    
    @Override
    public Object getDbObject(SearchResult result) {
        if (result.getJsonData() != null) {
            try {
                // This source returns both region results and known route results; which kind
                // a result is can only be told by looking at what fields exist in the json data.
                if (result.getJsonData().get("known_route_count") != null) {
                    return createMapper().convertValue(result.getJsonData(), Land.class);
                } else {
                    return createMapper().convertValue(result.getJsonData(), KnownRoute.class);
                }
            } catch (IllegalArgumentException e) {
                logger.error("Failed to convert value.", e);
                return null;
            }
        }
        return null;
    }

    @Override
    public Set<ElementType> getSupportedElementTypes() {
        // KNOWN_ROUTE is the only type, matching the element type parseSearchResult is given.
        return ElementType.createSet(ElementType.KNOWN_ROUTE);
    }

    @Override
    public ArrayList<MarkerCategoryGroup> getMarkerCategories() {
        return null;
    }

    @Override
    @Nullable
    @WorkerThread
    public List<SearchResult> getMapResults(BoundingBox bounds, float currentZoom) {
        // Always throws; providesMapResults returns false.
        throw new UnsupportedOperationException("This provider does not provide map results.");
    }

    @Override
    @WorkerThread
    public List<SearchResult> getAutoCompleteResults(SearchOptionsModel optionsModel) {
        // Autocomplete sends the same request as a full search.
        return getSearchResults(optionsModel);
    }
}
