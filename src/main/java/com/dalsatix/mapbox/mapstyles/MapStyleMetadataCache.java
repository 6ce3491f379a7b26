/*
 * Records, per style cache key, the sources parsed from a map style, along with glyphs URLs keyed
 * by hash and a default glyphs URL. cacheStyle is the entry point: it loads the style from the
 * loader when none is given and may replace the default glyphs URL. For each source entry it then
 * records the glyphs URL, builds a MapStyleSource, stores it and registers its first web tile URL.
 * Readers query sources by cache key and glyphs URLs by hash.
 */
package com.dalsatix.mapbox.mapstyles;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.dalsatix.annotations.CacheKey;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.StringUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;

/**
 * Caches information about already processed MapStyle specs, such as translated sources. Allows
 * retrieval of default glyphs URL, and glyphs urls by cache key, in addition to translated sources.
 */
@Singleton
public class MapStyleMetadataCache {

    public static final Logger log = LogUtil.getLogger(MapStyleMetadataCache.class);

    // map glyphs url cache key to url.
    public final HashMap<String, String> glyphsUrlsByHash;
    // map style cache key to map of source id to source.
    public final HashMap<String, Map<String, MapStyleSource>> sourcesByCacheKey;

    public String defaultGlyphsUrl;
    public String defaultStyleKey;

    @Inject
    public TileUrlCache tileUrlCache;

    @Inject
    public MapStyleLoader mapStyleLoader;

    @Inject
    public MapStyleSourceFactory mapStyleSourceFactory;

    @Inject
    public MapStyleMetadataCache() {
        glyphsUrlsByHash = new HashMap<>();
        sourcesByCacheKey = new HashMap<>();
        // Starting default; cacheStyle replaces it when the default style is cached with a
        // non-empty glyphs URL.
        defaultGlyphsUrl = "https://static.maptiles.example/topo/glyphs/{fontstack}/{range}.pbf";
    }

    /**
     * A null style triggers a read through the loader, and if that read fails or yields null,
     * nothing is cached. A key counts as the default style when it equals defaultStyleKey or ends
     * with a dash plus it: with "topo", both "topo" and "de-topo" match, but "detopo" does not.
     */
    public final void cacheStyle(String cacheKey, MapStyle style) {
        if (style == null) {
            try {
                style = mapStyleLoader.readCachedStyle(cacheKey, false);
            } catch (IOException e) {
                log.error("Failed to load related sources into cache for cacheKey " + cacheKey, e);
            }
        }

        if (style == null) {
            return;
        }

        if (style.getSources() == null) {
            log.error("MapStyle does not have sources.");
            return;
        }

        if (cacheKey != null
                && (cacheKey.equals(defaultStyleKey) || cacheKey.endsWith("-" + defaultStyleKey))) {
            String layersUrl = style.getGlyphsOriginalUrl();
            if (!TextUtils.isEmpty(layersUrl)) {
                defaultGlyphsUrl = layersUrl;
                log.info("Set default glyphs url to " + defaultGlyphsUrl);
            }
        }

        for (Map.Entry<String, ObjectNode> sourceEntry : style.getSources().entrySet()) {
            String name = sourceEntry.getKey();
            ObjectNode sourceObject = sourceEntry.getValue();
            try {
                // This call sits inside the loop, so a style with an empty sources map records no
                // glyphs URL.
                addMapStyleGlyphsUrl(cacheKey, style.getGlyphsOriginalUrl());
                MapStyleSource source = mapStyleSourceFactory.createMapStyleSource(name, sourceObject);

                // The factory can return null for a source; such an entry is neither stored nor
                // registered for tiles.
                if (source == null) {
                    continue;
                }
                addMapStyleSource(cacheKey, source);

                cacheTileUrls(source);
            } catch (IOException e) {
                log.error("Failed to parse MapStyleSource " + cacheKey + ", " + name, e);
            }
        }
    }

    /**
     * The map key is the MD5 of the value StringUtils.coalesce picks from the glyphs URL and cache
     * key, with a null pick hashed as an empty string; the stored value is the glyphs URL, even
     * when it is null.
     */
    public void addMapStyleGlyphsUrl(@CacheKey String cacheKey, String glyphsOriginalUrl) {
        String key = StringUtils.coalesce(glyphsOriginalUrl, cacheKey);
        String cacheKeyMd5 = StringUtils.md5(key == null ? "" : key);
        this.glyphsUrlsByHash.put(cacheKeyMd5, glyphsOriginalUrl);
    }

    /**
     * Creates the inner map on first use of a cache key; a later source with the same id under
     * that key replaces the earlier one.
     */
    public void addMapStyleSource(@CacheKey String cacheKey, MapStyleSource source) {
        Map<String, MapStyleSource> cacheSources = sourcesByCacheKey.get(cacheKey);
        if (cacheSources == null) {
            cacheSources = new HashMap<>();
            sourcesByCacheKey.put(cacheKey, cacheSources);
        }
        cacheSources.put(source.getSourceId(), source);
    }

    // Registers the first http(s) tile url of the source with the tile url cache.
    public final void cacheTileUrls(MapStyleSource source) {
        if (!(source instanceof MapStyleSourceWithTileUrls)) {
            return;
        }
        MapStyleSourceWithTileUrls sourceWithUrls = (MapStyleSourceWithTileUrls) source;
        String[] tileUrls = sourceWithUrls.getTiles();
        if (tileUrls == null) {
            return;
        }
        for (String tileUrl : tileUrls) {
            if (tileUrl.toLowerCase().startsWith("http://")
                    || tileUrl.toLowerCase().startsWith("https://")) {
                if (tileUrl.contains("@2x")) {
                    tileUrlCache.addTileHdUrl(source.getSourceId(), tileUrl);
                } else {
                    tileUrlCache.addTileUrl(source.getSourceId(), tileUrl);
                }
                return;
            }
        }
    }

    public String getDefaultGlyphsUrl() {
        return defaultGlyphsUrl;
    }

    /**
     * Expects the MD5 key built by addMapStyleGlyphsUrl, not a raw cache key; a missing or empty
     * entry falls back to the current default.
     */
    public String getGlyphsUrl(String cacheKey) {
        String glyphsUrl = glyphsUrlsByHash.get(cacheKey);
        return TextUtils.isEmpty(glyphsUrl) ? defaultGlyphsUrl : glyphsUrl;
    }

    @Nullable
    public Map<String, MapStyleSource> getMapStyleSources(@CacheKey String cacheKey) {
        return sourcesByCacheKey.get(cacheKey);
    }
}
