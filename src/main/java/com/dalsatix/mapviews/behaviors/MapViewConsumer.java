/*
 * Declares one callback, bindMap, through which an implementer is handed a MainMapBehavior.
 */
package com.dalsatix.mapviews.behaviors;

public interface MapViewConsumer {
    void bindMap(MainMapBehavior mapBehavior);
}
