package com.dalsatix.mapviews.behaviors;

import app.bottomsheet.RoutePlanner;

/**
 * Supplies the bottom drawer title behavior (view or edit form) that goes with this object.
 */
public interface RouteSourceProvider {
    RoutePlanner getRoutePlanner();
}
