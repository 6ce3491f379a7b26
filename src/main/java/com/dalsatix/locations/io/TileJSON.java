/*
 * Reads a TileJSON document from a stream into a Jackson tree and turns it into a saved MapSource.
 * fromFile parses the text and checks the minimum fields. It returns null rather than throwing
 * when the text is not JSON or lacks those fields. toMapSource then finds or creates the MapSource
 * keyed by the document, copies the tree into it and saves it.
 */
package com.dalsatix.locations.io;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapSource;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;

public class TileJSON {

    public static final Logger LOG = LogUtil.getLogger(TileJSON.class);

    public final JsonNode json;
    public final String title;

    public static class Field {
        public static final String ATTRIBUTION = "attribution";
        public static final String BOUNDS = "bounds";
        public static final String CACHE_KEY = "uniqueTilecacheKey";
        public static final String CENTER = "center";
        public static final String DESCRIPTION = "description";
        public static final String FORMAT = "format";
        public static final String ICON = "icon";
        public static final String MAX_DOWNLOAD = "maxDownload";
        public static final String MAX_ZOOM = "maxzoom";
        public static final String MIN_ZOOM = "minzoom";
        public static final String NAME = "name";
        public static final String SCHEME = "scheme";
        public static final String STYLE_URL = "gl_style_url";
        public static final String TILES = "tiles";
        public static final String TITLE = "title";
        public static final String VERSION = "tilejson";
    }

    public static class Default {
        public static final int MIN_ZOOM = 0;
        public static final int MAX_ZOOM = 22;
        public static final int MAX_DOWNLOAD = 100000;
        /**
         * Whole-world extent as west, south, east, north: the full longitude range and the roughly
         * 85.05 degree latitude limit of a square Web Mercator map.
         */
        public static final Double[] BOUNDS = {-180.0, -85.05112877980659, 180.0, 85.0511287798066};
    }

    /**
     * Tile row numbering: xyz counts rows down from the north edge, tms counts them up from the
     * south.
     */
    public static class Scheme {
        public static final String XYZ = "xyz";
        public static final String TMS = "tms";
    }

    public TileJSON(String title, JsonNode json) {
        this.json = json;
        this.title = title;
    }

    /**
     * An IOException while reading the stream reaches the caller, but a JSON syntax error is only
     * logged and ends in the same null return as a failed field check.
     */
    public static TileJSON fromFile(String title, InputStream stream) throws IOException {
        JsonNode json = null;
        try {
            String string = IOUtils.toString(stream, StandardCharsets.UTF_8);
            ObjectMapper mapper = new ObjectMapper();
            json = mapper.readTree(string);
        } catch (JsonProcessingException e) {
            LOG.error("Unable to parse TileJSON file", e);
        }
        Boolean isTilejson = false;
        if (json != null) {
            JsonNode tilesNode = json.get(Field.TILES);
            // Requires tilejson and bounds keys and a tiles array with at least one entry, so a
            // tiles value of [] or a single string is rejected; this is what lets toMapSource read
            // element 0 of tiles for instances made here.
            isTilejson = json.has(Field.VERSION) &&
                    json.has(Field.BOUNDS) &&
                    tilesNode != null &&
                    tilesNode.isArray() &&
                    tilesNode.size() > 0;
        }
        if (!isTilejson) {
            LOG.error(title + " is not valid TileJSON");
            return null;
        } else {
            return new TileJSON(title, json);
        }
    }

    public MapSource toMapSource() {
        return toMapSource(false);
    }

    public MapSource toMapSource(boolean imported) {
        LOG.info("Parsing TileJSON version " + json.get(Field.VERSION));
        String tileUrl = json.get(Field.TILES).get(0).asText();
        // Without uniqueTilecacheKey the key is the MD5 of the first tile URL, so two imports that
        // share that URL and lack the key look up the same source key, and the second updates the
        // source the first saved.
        String cacheKey = json.has(Field.CACHE_KEY) ? json.get(Field.CACHE_KEY).textValue() : StringUtils.md5(tileUrl);
        MapSource mapSource = MapApplication
                .getInstance()
                .getMapsProviderUtils()
                .getMapSourceBySourceKey(cacheKey);
        if (mapSource == null) {
            mapSource = new MapSource();
            mapSource.setUserAdded(true);
            mapSource.setSourceKey(cacheKey);
        }
        mapSource.setValuesFromTileJson(json);
        // The caller's title is only a fallback, used when the TileJSON values leave the source's
        // title null or empty.
        if (mapSource.getTitle() == null || mapSource.getTitle().length() == 0) {
            mapSource.setTitle(title);
        }
        mapSource.setImported(imported);
        mapSource.save(true, false);
        return mapSource;
    }
}
