/*
 * Builds map style JSON for map sources and keeps the results on disk in the StylesDownloaded,
 * StylesGenerated and StylesMerged app subdirectories. Remote styles go through fetchStyle, which
 * downloads or revalidates a style, stores the downloaded copy and passes it to generateStyleFile.
 * generateStyleFile prefixes source, layer, interaction-layer and template ids with the source's
 * cache key, expands TileJSON "url" sources into tile lists, and rewrites fonts and glyphs before
 * writing the generated copy. Raster sources skip downloading: createRasterMapStyle builds a
 * one-layer style directly. readCachedStyle serves the generated copy and rebuilds it from the
 * downloaded one when missing, while clearCachedStyles and purgeStyleRegion remove files and
 * offline regions.
 */
package com.dalsatix.mapbox.mapstyles;

import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableSet;
import com.mapbox.maps.GlyphsRasterizationMode;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionManager;
import com.mapbox.maps.OfflineRegionTilePyramidDefinition;
import com.mapbox.maps.ResourceOptions;
import com.mapbox.maps.ResourceOptionsManager;
import com.dalsatix.MapApplication;
import com.dalsatix.ServiceKey;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.IOUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;

import unnamed.ActionConsumer;
import unnamed.MiscUtils;
import unnamed.MultiCallbackDispatcher;
import unnamed.OfflineRegionsTask;
import unnamed.StringHelpers;
import unnamed.SwitchCallback;

public class MapStyleLoader {
    /**
     * Layer ids that generateStyleFile adds to the interaction layers, ahead of the style's own
     * ids, when isGaiaTopoCacheKey accepts the cache key.
     */
    public static final ImmutableSet<String> clusterLayerIds =
            ImmutableSet.of("poi-clusters", "poi-clusters-minzoom");

    /**
     * Layer properties whose text values generateStyleFile passes through prefixId, so a layer's
     * own id and the source it points at both carry the cache key.
     */
    public static final ImmutableSet<String> reservedPropertyNames =
            ImmutableSet.of("id", "ref", "source");

    public static final Logger logger = LogUtil.getLogger(MapStyleLoader.class);

    /**
     * Evaluated once, when the class is first loaded, so a MapApplication instance must already
     * exist by then. A density of 2 or more turns on the HD tile URL in createRasterMapStyle.
     */
    public static final boolean highDensity =
            MapApplication.getInstance().getResources().getDisplayMetrics().density >= 2f;

    /**
     * The constructor leaves these injected collaborators unset, and most methods below
     * dereference them, so they must be assigned before any instance method is called.
     */
    public MapApplication app;
    public FileUtil fileUtil;
    public HttpUtils httpUtils;
    public DisplayMetrics displayMetrics;
    public SettingsController settingsController;
    public SettingsKeys settingsKeys;
    public ServiceKey serviceKey;
    public final ObjectMapper objectMapper;

    @Inject
    public MapStyleLoader(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
        // This changes the mapper that was passed in, not a copy, so every holder of that same
        // instance also omits null fields. Written style files therefore never contain explicit
        // nulls.
        this.objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
    }

    /**
     * Creates an offline region for one style URL. It spans zoom 0 to 20 over
     * GeoMath.NULL_ISLAND_BOUNDS, uses the app's screen density as pixel ratio, and does not
     * rasterize glyphs locally. The result goes to a SwitchCallback built with the loader and the
     * source.
     */
    public static void createStyleOfflineRegion(
            MapStyleLoader loader, OfflineRegionManager manager, MapSource source, String styleUrl) {
        manager.createOfflineRegion(
                new OfflineRegionTilePyramidDefinition.Builder()
                        .styleURL(styleUrl)
                        .bounds(GeoMath.NULL_ISLAND_BOUNDS)
                        .minZoom(0.0)
                        .maxZoom(20.0)
                        .pixelRatio(loader.app.getResources().getDisplayMetrics().density)
                        .glyphsRasterizationMode(GlyphsRasterizationMode.NO_GLYPHS_RASTERIZED_LOCALLY)
                        .build(),
                new SwitchCallback(17, loader, source));
    }

    public static void purgeStyleRegion(OfflineRegion region, Runnable callback) {
        OfflineRegionTilePyramidDefinition tilePyramidDefinition = region.getTilePyramidDefinition();
        // Stays null when the region has no tile pyramid definition or its URL yields no usable
        // last segment. The null is still handed to the purge callback.
        String styleName = null;
        if (tilePyramidDefinition != null) {
            String styleURL = region.getTilePyramidDefinition().getStyleURL();
            int lastSlashIndex = styleURL.lastIndexOf("/");
            /* Use the last path segment of the style URL as the style name */
            if (lastSlashIndex > 0 && lastSlashIndex < styleURL.length() - 1) {
                styleName = styleURL.substring(lastSlashIndex + 1);
            }
        }
        region.purge(new SwitchCallback(15, styleName, callback));
    }

    /**
     * Returns true only for an ArrayNode whose elements are all strings. An empty array returns
     * true, and null or an object returns false. This is what decides whether a font value is a
     * plain font list or an expression.
     */
    public static boolean isTextArray(JsonNode node) {
        if (!(node instanceof ArrayNode)) {
            return false;
        }
        for (JsonNode element : node) {
            if (!element.isTextual()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: prefix "k1" and id "layer" give "k1__layer". Because any id already containing "__"
     * is returned as it is, applying the prefix a second time does not stack it.
     */
    public static String prefixId(String prefix, String id) {
        /* Ids that already carry a prefix are left unchanged */
        return !id.contains("__") ? StringHelpers.concatThreeStrings(prefix, "__", id) : id;
    }

    /**
     * Builds a single raster-source, single-layer style for a source without a style URL, writes
     * it as the light generated style file and returns it. Returns null without writing anything
     * when no tile URL is available.
     */
    public final MapStyle createRasterMapStyle(MapSource source, boolean saveStyleUpdatedTime) {
        int tileSize;

        MapSource.DataFileType type = source.getDataFileType();
        String url;
        if (type == MapSource.DataFileType.MBTILES || type == MapSource.DataFileType.TIF) {
            url =
                    "g://"
                            + source.getCacheKey()
                            + "/{z}/{x}/{y}";
            tileSize = source.getTileSize();
        } else if (highDensity && !TextUtils.isEmpty(source.getTileUrlHD())) {
            url = source.getTileUrlHD();
            tileSize = source.getTileSizeHd();
        } else {
            url = source.getTileUrl();
            tileSize = source.getTileSize();
        }

        if (TextUtils.isEmpty(url)) {
            logger.error("Failed to create MapStyle for raster source due to invalid tileUrl.");
            return null;
        }

        // Zero or negative sizes from the source fall back to the common 256-pixel tile.
        if (tileSize <= 0) {
            tileSize = 256;
        }

        // The source key is the bare cache key, while the layer id is prefixed ("abc__layer"). The
        // layer's "source" property must match the key used in setSources below.
        String cacheKey = source.getCacheKey();
        final String sourceKey = cacheKey;
        final String fontPrefix = cacheKey;

        ArrayNode bounds = objectMapper.createArrayNode();
        bounds.add(source.getSwLon());
        bounds.add(source.getSwLat());
        bounds.add(source.getNeLon());
        bounds.add(source.getNeLat());

        ArrayNode tiles = objectMapper.createArrayNode();
        tiles.add(url);

        ObjectNode newSource = objectMapper.createObjectNode();
        newSource.put("type", "raster");
        newSource.put(
                "attribution",
                source.getAttribution() != null ? source.getAttribution() : "User Added");
        newSource.set("bounds", bounds);
        // "tms" tells the renderer that tile rows count from the bottom. It is chosen when the
        // source reports a reversed Y axis.
        newSource.put("scheme", source.getReversedYAxis() ? "tms" : "xyz");
        newSource.set("tiles", tiles);
        newSource.put("minzoom", source.getMinZoom());
        newSource.put("maxzoom", source.getMaxZoom());
        // Density is a float, so this is float division with density capped at 2. Example: 512 at
        // density 3 gives 256, and 512 at density 1.5 gives about 341.3.
        newSource.put("tileSize", tileSize / Math.min(displayMetrics.density, 2));

        ObjectNode newLayer = objectMapper.createObjectNode();
        newLayer.put("id", prefixId(fontPrefix, "layer"));
        newLayer.put("type", "raster");
        newLayer.put("source", sourceKey);

        MapStyle style = new MapStyle();
        style.setGlyphsOriginalUrl("https://static.maps.example/TopoGL/glyphs/{fontstack}/{range}.pbf");
        style.setGlyphs("g://{fontstack}/{range}");
        style.setSources(Collections.singletonMap(sourceKey, newSource));
        style.setLayers(new ObjectNode[] {newLayer});

        // A failed write is only logged. The style is still returned, so the caller gets a usable
        // style even without a file on disk.
        try {
            objectMapper.writeValue(getGeneratedStyleFile(cacheKey, false), style);
        } catch (IOException e) {
            logger.error("Failed to write generated MapStyle to disk.");
        }

        // Stamps the source with the current time in epoch seconds and saves it, for callers that
        // treat this as a style refresh.
        if (saveStyleUpdatedTime) {
            source.setStyleUpdatedTime(System.currentTimeMillis() / 1000);
            source.save(false, false);
        }

        return style;
    }

    /**
     * Deletes files from the downloaded, generated and merged style directories and returns how
     * many deletions succeeded. Each directory has its own try, so a SecurityException in one does
     * not stop the others. The count covers only these three loops. The offline regions are passed
     * to a MultiCallbackDispatcher, and that work is not counted.
     */
    public final int clearCachedStyles() {
        int deleteCount = 0;
        try {
            File styles = fileUtil.getSubDirInAppDir("StylesDownloaded");
            // A missing or non-directory folder is skipped. listFiles can still return null on an
            // I/O error, so that is checked as well.
            if (styles != null && styles.isDirectory()) {
                File[] stylesFiles =
                        styles.listFiles(new FileNameFilter(0));
                if (stylesFiles != null) {
                    for (File f : stylesFiles) {
                        if (f.delete()) deleteCount++;
                    }
                }
            }
        } catch (SecurityException e) {
            logger.error("Failed to delete downloaded styles.", e);
        }

        try {
            File styles = fileUtil.getSubDirInAppDir("StylesGenerated");
            if (styles != null && styles.isDirectory()) {
                File[] stylesFiles =
                        styles.listFiles(new FileNameFilter(1));
                if (stylesFiles != null) {
                    for (File f : stylesFiles) {
                        if (f.delete()) deleteCount++;
                    }
                }
            }
        } catch (SecurityException e) {
            logger.error("Failed to delete generated styles.", e);
        }

        try {
            File styles = fileUtil.getSubDirInAppDir("StylesMerged");
            if (styles != null && styles.isDirectory()) {
                File[] stylesFiles =
                        styles.listFiles(new FileNameFilter(2));
                if (stylesFiles != null) {
                    for (File f : stylesFiles) {
                        if (f.delete()) {
                            deleteCount++;
                        }
                    }
                }
            }
        } catch (SecurityException e) {
            logger.error("Failed to delete merged styles.", e);
        }

        // Offline region access needs resource options built with the app's Mapbox token.
        final ResourceOptions resourceOptions =
                ResourceOptionsManager.Companion.getDefault(app, serviceKey.getMapboxToken())
                        .getResourceOptions();
        final OfflineRegionManager offlineRegionManager =
                new OfflineRegionManager(resourceOptions);

        offlineRegionManager.getOfflineRegions(new MultiCallbackDispatcher(this, 9));
        return deleteCount;
    }

    /**
     * Removes both the downloaded and the generated file for one light or dark variant. Files that
     * do not exist are ignored, and a failed delete is only logged.
     */
    public final void deleteStyleFiles(final String sourceCacheKey, final boolean isDarkStyle) {
        File downloadedStyleFile = getDownloadedStyleFile(sourceCacheKey, isDarkStyle);
        if (downloadedStyleFile.exists() && !downloadedStyleFile.delete()) {
            logger.error(
                    "Failed to delete downloaded style file "
                            + downloadedStyleFile.getAbsolutePath());
        }

        File generatedStyleFile = getGeneratedStyleFile(sourceCacheKey, isDarkStyle);
        if (generatedStyleFile.exists() && !generatedStyleFile.delete()) {
            logger.error(
                    "Failed to delete generated style file " + generatedStyleFile.getAbsolutePath());
        }
    }

    /**
     * Downloads or revalidates one style variant and returns the parsed style, or null on a
     * non-200/304 status or any exception. A successful result is also written to the downloaded
     * file and passed through generateStyleFile. A task is posted to the main thread in every
     * case, even after a failure.
     */
    public final MapStyle fetchStyle(
            final MapSource source, final String url, final boolean isDarkStyle) {
        Response response = null;
        InputStream responseStream = null;
        OutputStream fileStream = null;
        MapStyle newStyle = null;

        final String requestUrl;
        if (url.startsWith("mapbox://")) {
            requestUrl =
                    String.format(
                            Locale.US,
                            "https://api.mapbox.com/%s?access_token=%s",
                            url.substring(9)
                                    .replace(
                                            "styles/",
                                            "styles/v1/"),
                            serviceKey.getMapboxToken());
        } else {
            requestUrl = url;
        }
        File styleFile = getDownloadedStyleFile(source.getCacheKey(), isDarkStyle);

        try {
            Request.Builder builder = HttpUtils.jsonBuilder(requestUrl).get();

            // A conditional request is made only when a downloaded copy exists and the source has
            // a stored update time. This guarantees the 304 branch below has a file to read.
            if (styleFile.exists() && source.getStyleUpdatedTime() > 0) {
                builder.addHeader(
                        "If-Modified-Since",
                        DateUtils.dateStringFromEpochTime(source.getStyleUpdatedTime()));
            }
            Request request = builder.build();
            response = httpUtils.getHttpClient().newCall(request).execute();

            // On 200 the body is parsed and re-serialized into the downloaded file, rather than
            // copied byte for byte, so the file holds only what MapStyle maps and no null fields.
            if (response.code() == 200 && response.body() != null) {
                responseStream = response.body().byteStream();
                fileStream = new FileOutputStream(styleFile, false);
                newStyle = readStyle(responseStream);
                objectMapper.writeValue(fileStream, newStyle);
                fileStream.close();
                responseStream.close();
            } else if (response.code() == 304) {
                newStyle = objectMapper.readValue(styleFile, MapStyle.class);
            }

            if (newStyle != null) {
                // The update time comes from the response's Date header rather than the device
                // clock.
                newStyle.styleUpdatedTime =
                        DateUtils.epochTimeFromDateString(response.header("Date"));
                generateStyleFile(source.getCacheKey(), newStyle, isDarkStyle);
            }

            // The ETag is stored for any response that arrives, including error statuses, and is
            // cleared when the header is absent.
            if (isDarkStyle) {
                source.setStyleEtagDark(response.header("ETag", null));
            } else {
                source.setStyleETag(response.header("ETag", null));
            }
        } catch (SocketTimeoutException e) {
            logger.error("Timeout when requesting style from " + url);
        } catch (UnknownHostException e) {
            logger.error("UnknownHostException when requesting style from " + url);
        } catch (Exception e) {
            logger.error("Error requesting style from server", e);
        } finally {
            if (fileStream != null) {
                IOUtils.closeStream(fileStream);
            }

            if (responseStream != null) {
                IOUtils.closeStream(responseStream);
            }

            HttpUtils.tryClosingResponseBody(response);
        }

        app.runOnMainThread(new OfflineRegionsTask(this, source, 1));

        return newStyle;
    }

    /**
     * Refreshes a source's styles and returns the requested variant. It returns null, without a
     * network call, when the source, its cache key or the URL for the requested variant is
     * missing.
     */
    public final MapStyle refreshStyle(MapSource mapSource, boolean isDarkStyle) {
        if (mapSource == null) {
            logger.error("Invalid mapSource");
            return null;
        }

        if (TextUtils.isEmpty(mapSource.getCacheKey())) {
            logger.error("Invalid cacheKey");
            return null;
        }

        final String styleUrl = mapSource.getStyleUrl();
        final String styleUrlDark = mapSource.getStyleUrlDark();
        if (!isDarkStyle && TextUtils.isEmpty(styleUrl)) {
            logger.error("Invalid styleUrl");
            return null;
        }

        if (isDarkStyle && TextUtils.isEmpty(styleUrlDark)) {
            logger.error("Invalid styleUrlDark");
            return null;
        }

        // The light style is fetched in both modes when a light URL exists. The dark style is
        // fetched whenever a dark URL exists, even when the light one was requested.
        final MapStyle newStyle = TextUtils.isEmpty(styleUrl) ? null : fetchStyle(mapSource, styleUrl, false);
        MapStyle newStyleDark = null;
        if (!TextUtils.isEmpty(styleUrlDark)) {
            newStyleDark = fetchStyle(mapSource, styleUrlDark, true);
        }

        // Example: light Date 1000 and dark Date 1200 store 1200. If both fetches failed or had no
        // Date, the current time in seconds is stored instead. The source is saved either way.
        final long epochTime =
                Math.max(
                        newStyle != null ? newStyle.styleUpdatedTime : 0,
                        newStyleDark != null ? newStyleDark.styleUpdatedTime : 0);
        mapSource.setStyleUpdatedTime(epochTime > 0 ? epochTime : System.currentTimeMillis() / 1000);
        mapSource.save(false, false);
        return isDarkStyle ? newStyleDark : newStyle;
    }

    /**
     * Example: cache key "abc" gives "abc.json" for light and "abc-dark.json" for dark, in
     * StylesDownloaded.
     */
    public final File getDownloadedStyleFile(String cacheKey, boolean isDarkStyle) {
        final String ext = isDarkStyle ? "-dark.json" : ".json";
        return new File(fileUtil.getSubDirInAppDir("StylesDownloaded"), StringHelpers.concat(cacheKey, ext));
    }

    /**
     * Same naming as the downloaded file, but in StylesGenerated. This is the file readCachedStyle
     * serves.
     */
    public final File getGeneratedStyleFile(String cacheKey, boolean isDarkStyle) {
        final String ext = isDarkStyle ? "-dark.json" : ".json";
        return new File(fileUtil.getSubDirInAppDir("StylesGenerated"), StringHelpers.concat(cacheKey, ext));
    }

    /**
     * Mutates the given style in place and writes it as the generated file. Ids are prefixed with
     * the cache key so that several sources' styles can coexist without id clashes. An IOException
     * from the final write reaches the caller, while TileJSON fetch failures are only logged.
     */
    public final void generateStyleFile(String cacheKey, MapStyle mapStyle, boolean isDarkStyle)
            throws IOException {
        /* Update detail view template layer ids to be prefixed with cacheKey */
        final Map<String, ObjectNode> detailsTemplates = mapStyle.getDetailsTemplates();
        if (detailsTemplates != null) {
            final HashMap<String, ObjectNode> remappedDetailsTemplates =
                    new HashMap<>(detailsTemplates.size());
            for (Map.Entry<String, ObjectNode> entry : detailsTemplates.entrySet()) {
                /* wildcard should remain wild */
                final String prefixedId =
                        "*".equals(entry.getKey())
                                ? "*"
                                : prefixId(cacheKey, entry.getKey());
                remappedDetailsTemplates.put(prefixedId, entry.getValue());
            }
            mapStyle.setDetailsTemplates(remappedDetailsTemplates);
        }

        /* Update interactionLayers layer ids to be prefixed with cacheKey */
        final String[] interactionLayerIds = mapStyle.getInteractionLayers();
        // Built even when the style has no interaction layers, so setInteractionLayers always
        // receives an array, possibly empty.
        final List<String> prefixedInteractionLayerIds = new ArrayList<>();
        if (MapSourceController.isGaiaTopoCacheKey(cacheKey)) {
            for (final String id : clusterLayerIds) {
                final String prefixed = prefixId(cacheKey, id);
                prefixedInteractionLayerIds.add(prefixed);
            }
        }
        if (interactionLayerIds != null) {
            for (final String id : interactionLayerIds) {
                final String prefixed = prefixId(cacheKey, id);
                // Skips ids already present, e.g. a style that also lists "poi-clusters" does not
                // add a second "abc__poi-clusters".
                if (!prefixedInteractionLayerIds.contains(prefixed)) {
                    prefixedInteractionLayerIds.add(prefixed);
                }
            }
        }
        String[] prefixedInteractionLayerArray = prefixedInteractionLayerIds.toArray(new String[0]);
        mapStyle.setInteractionLayers(prefixedInteractionLayerArray);

        /* Update source keys to be prefixed with cacheKey and fix incorrectly-formatted TileJSON sources. */
        final Map<String, ObjectNode> localMapSources = mapStyle.getSources();
        if (localMapSources != null) {
            final HashMap<String, ObjectNode> remappedSources =
                    new HashMap<>(localMapSources.size());
            for (Map.Entry<String, ObjectNode> entry : localMapSources.entrySet()) {
                final String sourceCacheKey = prefixId(cacheKey, entry.getKey());
                final ObjectNode sourceObj = entry.getValue();
                final JsonNode url = sourceObj.get("url");
                final String sourceType =
                        sourceObj.has("type") ? sourceObj.get("type").asText() : null;

                // Only sources with a textual "url" and no "tiles" field are expanded. Sources
                // that already have tiles are just re-keyed.
                if (!sourceObj.has("tiles") && (url != null && url.isTextual())) {
                    // A TileJSON URL was given in the "url" field instead of a "tiles" field, so fetch the
                    // TileJSON and build a proper source object JSON from its tile URLs.
                    final String tileJsonUrl = url.asText();
                    // Only Mapbox raster and raster-dem sources get the @2x tile rewrite below.
                    // Vector Mapbox sources keep their tile URLs unchanged.
                    final boolean isMapboxSource =
                            tileJsonUrl.startsWith("mapbox://")
                                    && ("raster".equalsIgnoreCase(sourceType)
                                            || "raster-dem".equalsIgnoreCase(sourceType));
                    TileJson tileJson = null;
                    if (!TextUtils.isEmpty(tileJsonUrl)) {
                        final String requestUrl;
                        if (tileJsonUrl.startsWith("mapbox://")) {
                            requestUrl =
                                    String.format(
                                            Locale.US,
                                            "https://api.mapbox.com/v4/%s.json?access_token=%s",
                                            tileJsonUrl.substring(9),
                                            serviceKey.getMapboxToken());
                        } else {
                            requestUrl = tileJsonUrl;
                        }
                        Response response = null;
                        InputStream responseStream = null;
                        try {
                            Request request = HttpUtils.jsonBuilder(requestUrl).get().build();
                            response = httpUtils.getHttpClient().newCall(request).execute();
                            if (response.code() == 200 && response.body() != null) {
                                responseStream = response.body().byteStream();
                                tileJson = objectMapper.readValue(responseStream, TileJson.class);
                                responseStream.close();
                            }
                        } catch (SocketTimeoutException e) {
                            logger.error("Timeout when requesting TileJson from " + tileJsonUrl);
                        } catch (Exception e) {
                            LogUtil.crashLibrary(e);
                            logger.error("Error requesting style from server", e);
                        } finally {
                            if (responseStream != null) {
                                IOUtils.closeStream(responseStream);
                            }
                            HttpUtils.tryClosingResponseBody(response);
                        }
                    } else {
                        logger.error("Invalid url");
                    }

                    // On any failure the source object keeps its original "url" field and is still
                    // added under its prefixed key.
                    if (tileJson == null) {
                        logger.error("Failed to download TileJson.");
                    } else if (tileJson.getTiles() == null || tileJson.getTiles().length == 0) {
                        logger.error("Failed to get tiles information from TileJson.");
                    } else {
                        final ArrayNode tilesArray = objectMapper.createArrayNode();
                        for (String tileUrl : tileJson.getTiles()) {
                            /* Mapbox raster sources: request the @2x variant of each tile */
                            if (isMapboxSource) {
                                // Rebuilds the path segment by segment so that only the last
                                // segment changes and the host and query survive. Example:
                                // ".../{z}/{x}/{y}.png?x=1" becomes ".../{z}/{x}/{y}@2x.png?x=1",
                                // and a last segment without a dot just gets "@2x" appended.
                                final Uri tileUri = Uri.parse(tileUrl);
                                final List<String> urlPathSegments = tileUri.getPathSegments();
                                final String urlLastPathSegment = tileUri.getLastPathSegment();
                                final Uri.Builder tileUriBuilder = tileUri.buildUpon();
                                tileUriBuilder.path(null);
                                for (int i = 0; i < urlPathSegments.size() - 1; ++i) {
                                    tileUriBuilder.appendEncodedPath(urlPathSegments.get(i));
                                }
                                final int dotIndex = urlLastPathSegment.lastIndexOf(".");
                                if (dotIndex < 0) {
                                    tileUriBuilder.appendEncodedPath(urlLastPathSegment + "@2x");
                                } else {
                                    tileUriBuilder.appendEncodedPath(
                                            urlLastPathSegment.substring(0, dotIndex)
                                                    + "@2x"
                                                    + urlLastPathSegment.substring(dotIndex));
                                }
                                tileUrl = tileUriBuilder.build().toString();
                            }

                            // Plain http tile URLs are upgraded to https. Only the leading scheme
                            // is replaced.
                            if (tileUrl != null && tileUrl.startsWith("http://")) {
                                tileUrl = tileUrl.replaceFirst("^http://", "https://");
                            }
                            tilesArray.add(tileUrl);
                        }
                        // Replacing "url" with "tiles" means the renderer uses the tile list
                        // directly and does not fetch the TileJSON again.
                        sourceObj.set("tiles", tilesArray);
                        sourceObj.remove("url");
                    }
                }

                remappedSources.put(sourceCacheKey, sourceObj);
            }
            mapStyle.setSources(remappedSources);
        }

        /* Update layer ids to be prefixed with cacheKey */
        final ObjectNode[] localMapLayers = mapStyle.getLayers();
        if (localMapLayers != null) {
            final List<ObjectNode> prefixedMapLayers = new ArrayList<>(localMapLayers.length);
            for (ObjectNode layerObj : localMapLayers) {
                /* Update reserved properties to have their value prefixed with our cacheKey */
                for (String property : reservedPropertyNames) {
                    if (layerObj.has(property)) {
                        layerObj.put(property, prefixId(cacheKey, layerObj.get(property).asText()));
                    }
                }

                prefixedMapLayers.add(layerObj);
            }
            mapStyle.setLayers(prefixedMapLayers.toArray(new ObjectNode[0]));
        }

        /* Process each layer with a hash of the glyphs URL, falling back to the cache key. */
        final String stylePath =
                StringUtils.coalesce(mapStyle.getGlyphs(), cacheKey);
        final String themeHash =
                StringUtils.md5(stylePath != null ? stylePath : "");
        Arrays.stream(mapStyle.getLayers() != null ? mapStyle.getLayers() : new ObjectNode[0])
                .forEach(new ActionConsumer(10, this, themeHash));

        /* Update glyphs format for font merging 2.0 */
        if (settingsController.getInt(settingsKeys.KEY_STYLE_MERGING_LOGIC_VERSION(), 2) > 1) {
            mapStyle.setGlyphsOriginalUrl(mapStyle.getGlyphs());
            mapStyle.setGlyphs("g://{fontstack}/{range}");
        }

        final String outputCacheKey = cacheKey;
        final MapStyle outputMapStyle = mapStyle;
        // Overwrites any earlier generated file for this key and variant.
        final OutputStream fileStream =
                new FileOutputStream(getGeneratedStyleFile(outputCacheKey, isDarkStyle), false);
        objectMapper.writeValue(fileStream, outputMapStyle);
        fileStream.close();
    }

    public final MapStyle readStyle(InputStream inputStream) throws IOException {
        return objectMapper.readValue(inputStream, MapStyle.class);
    }

    /**
     * Returns the generated style, or null when no generated file exists and none can be built. A
     * missing generated file is rebuilt from a non-empty downloaded file, which also writes it to
     * disk for later calls.
     */
    public final MapStyle readCachedStyle(String cacheKey, boolean isDarkStyle) throws IOException {
        final String outputCacheKey = cacheKey;
        File generatedFile = getGeneratedStyleFile(outputCacheKey, isDarkStyle);
        if (!generatedFile.exists()) {
            File downloadedFile = getDownloadedStyleFile(cacheKey, isDarkStyle);
            if (downloadedFile.exists() && downloadedFile.length() > 0) {
                MapStyle downloaded = objectMapper.readValue(downloadedFile, MapStyle.class);
                generateStyleFile(outputCacheKey, downloaded, isDarkStyle);
                generatedFile = getGeneratedStyleFile(outputCacheKey, isDarkStyle);
            }
        }

        return generatedFile.exists() ? objectMapper.readValue(generatedFile, MapStyle.class) : null;
    }

    /**
     * Walks a text-font value or a layout object and replaces each plain font list with the result
     * of buildFontStack, modifying the node in place. Array expressions are handled by their
     * operator in element 0, and arrays whose first element is not a string are left alone.
     */
    public final void prefixFontNames(String cacheKey, JsonNode node) {
        /*
         * Example raw values:
         * 		"text-font": ["Mapbox Black", "Arial Unicode MS Bold"],
         * 		"text-font": ["DIN Offc Pro Medium", "Arial Unicode MS Regular"],
         * 		"text-font": ["DIN Offc Pro Italic", "Arial Unicode MS Regular"],
         */
        if (node instanceof ArrayNode) {
            String firstTextValue = null;
            final JsonNode first = node.size() > 0 ? node.get(0) : null;
            if (first != null) {
                firstTextValue = first.textValue();
            }
            if (firstTextValue == null) return;

            switch (firstTextValue) {
                // Example: ["format", "A", {"text-font": [...]}, "B", {...}] visits indices 2 and
                // 4, the option objects, where the ObjectNode branch rewrites their text-font.
                case "format":
                    // Recurse every other starting from [2] to handle the ["format", "text1", {}, "text2", {}...] hybrid
                    // structure
                    for (int i = 2; i < node.size(); i += 2) {
                        prefixFontNames(cacheKey, node.get(i));
                    }
                    break;
                case "case":
                    // Recurse every other starting from [2] to handle the ["case", <condition>, <output>, <condition>,
                    // <output>, ... fallback] structure, and also recurse the fallback
                    for (int i = 2; i < node.size(); i += 2) {
                        prefixFontNames(cacheKey, node.get(i));
                    }
                    prefixFontNames(cacheKey, node.get(node.size() - 1));
                    break;
                // Example: ["match", x, "a", f1, "b", f2, f3] visits indices 3 and 5 (f1, f2) in
                // the loop, then f3 as the fallback.
                case "match":
                    // Recurse every other starting from [3] to handle the ["match", <input>, <condition>, <output>,
                    // <condition>, <output>, ... fallback] structure, and also recurse the fallback which is not
                    // included in those starting with [3]
                    for (int i = 3; i < node.size() - 1; i += 2) {
                        prefixFontNames(cacheKey, node.get(i));
                    }
                    prefixFontNames(cacheKey, node.get(node.size() - 1));
                    break;
                case "step":
                    // Recurse every other starting from [2] to handle the ["step", <input>, <output 0>, <input 1>,
                    // <output 1>, ...]
                    for (int i = 2; i < node.size(); i += 2) {
                        prefixFontNames(cacheKey, node.get(i));
                    }
                    break;
                case "literal":
                    // Only a ["literal", [strings]] pair is rewritten. An operand that is missing
                    // or not all text leaves the node unchanged.
                    if (isTextArray(node.get(1))) {
                        ((ArrayNode) node)
                                .set(
                                        1,
                                        buildFontStack(cacheKey, node.get(1)));
                    }
                    break;
            }
        } else if (node instanceof ObjectNode) {
            final JsonNode textFont = node.get("text-font");
            // A plain string list is replaced directly. Anything else, such as an expression or a
            // stops object, is walked recursively.
            if (textFont != null) {
                if (isTextArray(textFont)) {
                    ((ObjectNode) node)
                            .set(
                                    "text-font",
                                    buildFontStack(cacheKey, textFont));
                } else {
                    prefixFontNames(cacheKey, textFont);
                }
            }
            JsonNode stops = node.get("stops");
            // Recurse stops arrays to handle the ['interpolate', ['linear'], ['zoom'], 8, ['literal', ['Regular']], 10,
            // ['literal', ['Bold']]] structure
            if (stops != null) {
                // Each stop is expected as [zoom, fonts], and the font array is replaced.
                // Iteration ends at the first entry that is not a two-element array.
                for (JsonNode stop : stops) {
                    if (!(stop instanceof ArrayNode) || stop.size() != 2) {
                        break;
                    }
                    ArrayNode stopArray = (ArrayNode) stop;
                    if (stopArray.get(1) instanceof ArrayNode) {
                        stopArray.set(
                                1,
                                buildFontStack(cacheKey, stopArray.get(1)));
                    }
                }
            }
        }
    }

    /**
     * Returns a new one-element array holding the combined font name, leaving the input unchanged.
     * Under version 2 logic, an input with no usable names returns an empty array.
     */
    public final ArrayNode buildFontStack(String cacheKey, JsonNode textFontNode) {
        final ArrayNode newTextFont = objectMapper.createArrayNode();
        final List<String> fontValues = new ArrayList<>(textFontNode.size());

        for (JsonNode fontNode : textFontNode) {
            // Null, non-text and empty entries are skipped, so ["", "Noto Sans"] keeps only "Noto
            // Sans".
            if (!TextUtils.isEmpty(fontNode.textValue())) {
                fontValues.add(fontNode.textValue());
                continue;
            }
            logger.error("Skipping empty font value");
        }

        if (settingsController.getInt(settingsKeys.KEY_STYLE_MERGING_LOGIC_VERSION(), 2) > 1) {
            if (!fontValues.isEmpty()) {
                // Example: cache key "abc" with ["Open Sans Bold", "Arial Unicode MS Regular"]
                // gives ["abc__Open Sans Bold,Arial Unicode MS Regular"], one combined fontstack
                // name per source.
                newTextFont.add(
                        StringHelpers.builderOf(cacheKey, "__")
                                .append(TextUtils.join(",", fontValues))
                                .toString());
            } else {
                logger.error("Incoming MapStyle has an empty text-font node.");
            }
        } else {
            // Older logic maps the lowercased, comma-joined names to one of six fixed fonts,
            // checked in this order. Example: "din offc pro italic,arial unicode ms regular"
            // contains "italic" but not "bold", so it becomes "Italic".
            String fontStackStr = TextUtils.join(",", fontValues).toLowerCase();
            if (fontStackStr.contains("gaiafont")) {
                newTextFont.add("GaiaFont");
            } else if (fontStackStr.contains("gaiasquare")) {
                newTextFont.add("GaiaSquare");
            } else if (fontStackStr.contains("bold") && fontStackStr.contains("italic")) {
                newTextFont.add("BoldItalic");
            } else if (fontStackStr.contains("bold")) {
                newTextFont.add("Bold");
            } else if (fontStackStr.contains("italic")) {
                newTextFont.add("Italic");
            } else {
                newTextFont.add("Regular");
            }
        }

        return newTextFont;
    }
}
