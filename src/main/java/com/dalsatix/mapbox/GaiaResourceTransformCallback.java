/*
 * Rewrites resource URLs that the Mapbox file source asks for: glyph and tile requests are routed
 * through the injected proxy server, and every other kind comes back unchanged.
 */
package com.dalsatix.mapbox;

import com.mapbox.mapboxsdk.storage.FileSource;
import com.dalsatix.di.ApplicationScope;
import com.dalsatix.server.MapTileProxyServer;

import javax.inject.Inject;

@ApplicationScope
public class GaiaResourceTransformCallback implements FileSource.ResourceTransformCallback {

    /**
     * Numbers match the kind values onURL receives; only GLYPHS (4) and TILE (3) change the URL.
     */
    public enum ResourceType {
        STYLE(1), TILEJSON(2), TILE(3), GLYPHS(4), SPRITE_PNG(5), SPRITE_JSON(6);
        private final int value;
        ResourceType(final int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }

    @Inject public MapTileProxyServer mapTileProxyServer;

    @Inject
    public GaiaResourceTransformCallback() {
    }

    /**
     * Kind 3 gives getProxyUrl(url, "tiles"), while kind 5 returns url untouched.
     * mapTileProxyServer must be injected before the first call.
     */
    @Override
    public String onURL(int kind, String url) {
        if (kind == ResourceType.GLYPHS.getValue()) {
            return mapTileProxyServer.getProxyUrl(url, "glyphs");
        }
        else if (kind == ResourceType.TILE.getValue()) {
            return mapTileProxyServer.getProxyUrl(url, "tiles");
        }
        else {
            return url;
        }
    }

}
