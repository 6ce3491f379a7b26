/*
 * Indexes the sources of loaded map styles so their tile URL templates and glyph URLs can be
 * looked up later. cacheRelatedSources takes a style, or fetches the cached one from the loader,
 * builds a source object from each source node through the factory, files it under the style key
 * and passes it to cacheTiles, which copies one web tile template into the resolver's maps. The
 * factory and resolver must be set before use, and the loader must be set whenever no style is
 * passed.
 */
package com.dalsatix.mapbox.mapstyles;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.internal.measurement.y4_2;
import com.dalsatix.maps.MapUrlResolver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.util3.LogSetup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MapStyleCache {
    public static final Logger log;
    public MapStyleManager loader;
    public MapUrlResolver tileUrls;
    public String defaultStyleId;
    public MapStyleSourceFactory sourceFactory;
    public final HashMap<String, String> glyphUrls = new HashMap<>();
    // key = map style key, second key = map source id
    public final HashMap<String, Map<String, MapStyleSource>> sourcesByKey = new HashMap<>();
    /**
     * Starting glyph URL; it is replaced by the default style's own glyphs URL once that style is
     * cached.
     */
    public String glyphsUrl = "https://static.tiles.example/topo/glyphs/{fontstack}/{range}.pbf";

    static {
        // Reading LogSetup first makes sure its class is initialized before the logger is created.
        boolean initialized = LogSetup.initialized;
        log = LoggerFactory.getLogger(MapStyleCache.class);
    }

    public final void cacheRelatedSources(String key, MapStyle style) {
        try {
            if (style == null) {
                // A null style is fetched from the loader's cache; when that also gives null,
                // nothing is cached and nothing is logged.
                style = loader.getCachedStyle(key, false);
            }
            if (style != null) {
                if (style.getSources() == null) {
                    log.error("MapStyle does not have sources.");
                    return;
                }
                // Matches the default id itself or any key ending in a dash plus that id, so with
                // default topo both topo and offline-topo qualify; an empty glyphs URL keeps the
                // previous value.
                if (key != null && (key.equals(defaultStyleId) || key.endsWith("-" + defaultStyleId))) {
                    String fontUrl = style.getGlyphsOriginalUrl();
                    if (!TextUtils.isEmpty(fontUrl)) {
                        glyphsUrl = fontUrl;
                        log.info("Set default glyphs url to " + glyphsUrl);
                    }
                }

                for (Map.Entry<String, ObjectNode> entry : style.getSources().entrySet()) {
                    final String sourceId = entry.getKey();
                    final ObjectNode sourceNode = entry.getValue();
                    try {
                        String glyphsOriginalUrl = style.getGlyphsOriginalUrl();

                        // Remember the original glyphs URL under a key derived from it and the style key.
                        String[] keyArgs = new String[]{glyphsOriginalUrl, key};
                        String joinedKey = y4_2.g(keyArgs);
                        if (joinedKey == null) {
                            joinedKey = "";
                        }
                        String glyphsOriginalUrlKey = y4_2.N(joinedKey);

                        glyphUrls.put(glyphsOriginalUrlKey, glyphsOriginalUrl);
                        MapStyleSource source = sourceFactory.createSource(sourceId, sourceNode);

                        if (source != null) {
                            Map<String, MapStyleSource> sourceMap = sourcesByKey.get(key);
                            if (sourceMap == null) {
                                sourceMap = new HashMap<>();
                                sourcesByKey.put(key, sourceMap);
                            }
                            // Sources are filed under the id the created source reports, which can
                            // differ from the key in the style's sources object, and a repeated id
                            // overwrites the earlier entry.
                            sourceMap.put(source.getSourceId(), source);
                            cacheTiles(source);
                        }
                    } catch (IOException e) {
                        // Only this source is skipped; the remaining sources of the style are
                        // still processed, while a failure to fetch the style ends the whole call.
                        log.error("Failed to parse MapStyleSource " + key + ", " + sourceId, e);
                    }
                }
            }
        } catch (IOException e) {
            log.error("Failed to load related sources into cache for cacheKey " + key, e);
        }
    }

    public final void cacheTiles(MapStyleSource source) {
        if (source instanceof TiledMapStyleSource) {
            TiledMapStyleSource tiledSource = (TiledMapStyleSource) source;
            String[] tiles = tiledSource.getTiles();
            if (tiles != null) {
                for (String tileUrl : tiles) {
                    if (tileUrl.toLowerCase().startsWith("http://") || tileUrl.toLowerCase().startsWith("https://")) {
                        if (tileUrl.contains("@2x")) {
                            tileUrls.deviceUrlTemplates.put(source.getSourceId(), tileUrl);
                        } else {
                            tileUrls.urlTemplates.put(source.getSourceId(), tileUrl);
                        }
                        break;
                    }
                }
            }
        }
    }
}
