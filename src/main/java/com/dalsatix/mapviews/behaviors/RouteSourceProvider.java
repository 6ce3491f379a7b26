package com.dalsatix.mapviews.behaviors;

import bottomsheet.RouteSource;

/**
 * Supplies the RouteSource that goes with this object.
 */
public interface RouteSourceProvider {
    RouteSource getRouteSource();
}
