/*
 * Planning-line listener that is also told when the line's elevations change.
 */
package com.dalsatix.mapviews.behaviors;

public interface RoutePlanningLineListener extends PlanningLineListener {
    void onElevationsChanged();
}
