/*
 * Adds two no-argument operations, trimAll and clearAll, to the MapInteractionHandler contract.
 */
package app.cache;

import com.dalsatix.mapbox.interaction.MapInteractionHandler;

public interface CacheClearable extends MapInteractionHandler {
    void trimAll();

    void clearAll();
}
