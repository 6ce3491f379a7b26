/*
 * Turns one JSON source entry of a map style into a typed source object, choosing the class from
 * the entry's type field and binding it with the Jackson mapper field, which must be set first.
 */
package com.dalsatix.mapbox.mapstyles;

import android.net.Uri;
import android.text.TextUtils;

import app.search.SearchParamMap;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

public final class MapStyleSourceFactory {
    /**
     * Style source type names mapped to the class that each is bound to.
     */
    public static final SearchParamMap sourceTypes = new SearchParamMap();
    public ObjectMapper objectMapper;

    static {
        sourceTypes.put("vector", VectorMapStyleSource.class);
        sourceTypes.put("raster", RasterMapStyleSource.class);
        sourceTypes.put("raster-dem", RasterDemMapStyleSource.class);
        sourceTypes.put("geojson", GeoJsonMapStyleSource.class);
        sourceTypes.put("image", ImageMapStyleSource.class);
        sourceTypes.put("video", VideoMapStyleSource.class);
    }

    public final MapStyleSource createMapStyleSource(String sourceId, ObjectNode sourceNode) throws JsonProcessingException {
        MapStyleSource source = null;
        String sourceType = null;
        if (sourceNode.has("type")) {
            // textValue gives null for a non-text node, so a missing type and a non-string type
            // both lead to a lookup with a null key.
            sourceType = sourceNode.get("type").textValue();
        }
        Class<? extends MapStyleSource> sourceClass = (Class<? extends MapStyleSource>) sourceTypes.get(sourceType);
        // When the lookup gives no class, the method returns null without binding anything.
        if (sourceClass != null) {
            source = objectMapper.treeToValue(sourceNode, sourceClass);
            if (source != null) {
                if (source instanceof TiledMapStyleSource) {
                    TiledMapStyleSource tiledSource = (TiledMapStyleSource) source;
                    String[] tiles = tiledSource.getTiles();
                    if (tiles != null) {
                        for (String tile : tiles) {
                            if (tile != null && tile.startsWith("g://")) {
                                // A g:// tile URL names its source by the URI authority.
                                Uri tileUri = Uri.parse(tile);
                                String authority = tileUri.getAuthority();
                                if (!TextUtils.isEmpty(authority)) {
                                    source.setSourceId(authority);
                                    return source;
                                }
                            }
                        }
                    }
                }

                // Otherwise the key from the style's sources object becomes the id.
                source.setSourceId(sourceId);
            }
        }

        return source;
    }
}
