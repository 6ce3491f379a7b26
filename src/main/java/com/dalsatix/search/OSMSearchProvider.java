/*
 * Searches the server's OSM endpoint for places by text and location, and turns each element of
 * the JSON array reply into a SearchResult with an icon chosen by its type. It also fetches a
 * single OSM object by a path-style id or by a numeric id. getSearchResults builds the query
 * string, runs the request synchronously and passes each element to parseSearchResult, which
 * centers the result on its extent and builds a subtitle through buildSubtitle. getDbObject later
 * maps a result's stored JSON to OsmRegionObject with the lenient mapper from createMapper. The
 * network methods block and need httpUtils injected first.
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
import com.dalsatix.R;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.di.ApplicationScope;
import com.dalsatix.elements.ElementType;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;

import unnamed.TextBuilder;

@ApplicationScope
public class OSMSearchProvider implements SearchResultProvider {
    public static final Logger logger = LogUtil.getLogger(OSMSearchProvider.class);

    public final String serverUrl = MapApplication.getInstance().gaiaCloudServerUrl();

    /**
     * Maps an element's type string to an icon; types not listed fall back to a generic icon in
     * parseSearchResult.
     */
    public final HashMap<String, Integer> iconResourceIds = new HashMap<>();

    @Inject
    public HttpUtils httpUtils;

    @Inject
    public OSMSearchProvider() {
        // The map is filled by a task handed to a background thread, not in the constructor body
        // itself.
        MapApplication.getInstance().runOnBackgroundThread(() -> {
            iconResourceIds.put("island", R.drawable.ic_island);
            iconResourceIds.put("water", R.drawable.ic_water);
            iconResourceIds.put("state", R.drawable.ic_state_vector);
            iconResourceIds.put("country", R.drawable.ic_placeholder_country);
            iconResourceIds.put("city", R.drawable.ic_city_vector);
            iconResourceIds.put("town", R.drawable.ic_area);
            iconResourceIds.put("park", R.drawable.ic_park_vector);
            iconResourceIds.put("waterfall", R.drawable.ic_waterfall_vector);
        });
    }

    @Override
    public String providerName() {
        return "OSM POI search";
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
        return false;
    }

    public final ObjectMapper createMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }

    @Nullable
    public final SearchResult parseSearchResult(JsonNode result) {
        try {
            ArrayNode bbox = (ArrayNode) result.get("extent");
            Integer iconResourceId = R.drawable.ic_location_misc;

            String type = result.get("type").textValue();
            String regionType = null;
            if (result.has("region_type")) {
                regionType = result.get("region_type").textValue();
            }
            String permalink = null;
            if (result.has("hikeui_permalink")) {
                permalink = result.get("hikeui_permalink").textValue();
            }

            // Types without an entry keep ic_location_misc.
            if (iconResourceIds != null && iconResourceIds.get(type) != null) {
                iconResourceId = iconResourceIds.get(type);
            }

            SearchResult.Builder builder = new SearchResult.Builder(this,
                -1L, (bbox.get(1).asDouble() + bbox.get(3).asDouble()) / 2,
                (bbox.get(0).asDouble() + bbox.get(2).asDouble()) / 2);

            return builder
                    .setIconResourceId(iconResourceId)
                    .setJsonData(result)
                    .setSubtitle(buildSubtitle(result))
                    .setTitle(result.get("title").textValue())
                    .setHikeUiPermalink(permalink)
                    .setType(type)
                    .setRegionType(regionType)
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
    public OsmObjectLookupResult fetchOsmObject(String osmId) {
        String url = Uri.parse(serverUrl).buildUpon()
                .appendEncodedPath("api/osm/v2")
                .appendEncodedPath(osmId != null && osmId.startsWith("/") ? osmId.substring(1) : osmId)
                .build().toString();
        OsmObjectLookupResult json = null;
        Response response = null;
        try {
            Request request = HttpUtils.jsonBuilder(url).get().build();
            response = httpUtils.getHttpClient().newCall(request).execute();
            if (response.code() == 200) {
                String jsonString = response.body().string();
                json = createMapper().readValue(jsonString, OsmObjectLookupResult.class);
                json.setJson(jsonString);
            }
        } catch (Exception e) {
            logger.error("Error loading OSM object", e);
        } finally {
            HttpUtils.tryClosingResponseBody(response);
        }
        return json;
    }

    @Nullable
    @WorkerThread
    public OsmObjectLookupResult fetchOsmObject(long osmId) {
        String url = Uri.parse(serverUrl).buildUpon()
                .appendEncodedPath("api/osm/v2/id")
                .appendPath(String.valueOf(osmId))
                .build().toString();
        OsmObjectLookupResult json = null;
        Response response = null;
        try {
            Request request = HttpUtils.jsonBuilder(url).get().build();
            response = httpUtils.getHttpClient().newCall(request).execute();
            if (response.code() == 200) {
                String jsonString = response.body().string();
                json = createMapper().readValue(jsonString, OsmObjectLookupResult.class);
                json.setJson(jsonString);
            }
        } catch (Exception e) {
            logger.error("Error loading OSM object", e);
        } finally {
            HttpUtils.tryClosingResponseBody(response);
        }
        return json;
    }

    @Override
    @Nullable
    @WorkerThread
    public List<SearchResult> getSearchResults(SearchOptionsModel optionsModel) {

        // optionsModel.getLocation is not consulted here; SearchService alone supplies the
        // location.
        Location location = SearchService.getSearchLocation(optionsModel);

        List<String> params = new ArrayList<>();

        if (location != null && !Double.isNaN(location.getLatitude()) && !Double.isNaN(location.getLongitude())) {
            // One decimal place, so 37.7749 is sent as "37.8"; without a usable location no
            // lat/lon is sent.
            params.add(String.format(Locale.US, "lat=%.1f", location.getLatitude()));
            params.add(String.format(Locale.US, "lon=%.1f", location.getLongitude()));
        }
        if (optionsModel.getQuery() != null) {
            // Only the free text needs Uri.encode; the coordinates are plain digits formatted with
            // Locale.US.
            params.add(String.format("query=%s", Uri.encode(optionsModel.getQuery())));
        }
        // With no parameters the URL ends in a bare "?".
        String url = serverUrl+"/api/osm/search/?" + TextUtils.join("&", params);

        Response response = null;
        try {
            Request request = HttpUtils.jsonBuilder(url).get().build();
            response = httpUtils.getHttpClient().newCall(request).execute();
            // A 200 reply yields a list, empty if the body is not an array; any other status or
            // failure falls through to return null.
            if (response.code() == 200) {
                ObjectMapper mapper = new ObjectMapper();
                JsonNode root = mapper.readTree(response.body().byteStream());
                List<SearchResult> results = new ArrayList<>();
                if (root.isArray()) {
                    for (JsonNode next : root) {
                        // Elements that fail to parse are skipped rather than failing the whole
                        // search.
                        SearchResult nextResult = parseSearchResult(next);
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
            HttpUtils.tryClosingResponseBody(response);
        }
        return null;
    }
    
    @Override
    public Object getDbObject(SearchResult result) {
        if (result.getJsonData() != null) {
            try {
                // Every result from this provider converts to OsmRegionObject; JSON fields the
                // class lacks are ignored.
                return createMapper().convertValue(result.getJsonData(), OsmRegionObject.class);
            } catch (IllegalArgumentException e) {
                logger.error("Failed to convert value.", e);
                return null;
            }
        }
        return null;
    }

    @Override
    public Set<ElementType> getSupportedElementTypes() {
        return ElementType.createSet(
                ElementType.CITY,
                ElementType.COUNTRY,
                ElementType.OTHER,
                ElementType.POI,
                ElementType.STATE,
                ElementType.TRAIL
        );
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
    public List<SearchResult> getAutoCompleteResults(SearchOptionsModel optionsModel) {
        // Autocomplete sends the same request as a full search.
        return getSearchResults(optionsModel);
    }
}
