package app.cache;

import app.linedraw.FeatureHandler;

/**
 * For handlers whose caches can be trimmed or emptied entirely.
 */
public interface CacheClearable extends FeatureHandler {
    void trimAll();

    void clearAll();
}
