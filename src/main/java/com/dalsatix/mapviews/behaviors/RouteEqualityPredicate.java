/*
 * Predicate that matches items equal to one WaypointFeature, using the candidate's equals; a null
 * or non-WaypointFeature candidate throws.
 */
package com.dalsatix.mapviews.behaviors;

import app.linedraw.WaypointFeature;

import java.util.function.Predicate;

public final class RouteEqualityPredicate implements Predicate {
    public final WaypointFeature target;

    public RouteEqualityPredicate(WaypointFeature target) {
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        return ((WaypointFeature) obj).equals(target);
    }
}
