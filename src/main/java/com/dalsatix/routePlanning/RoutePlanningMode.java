/*
 * Planning modes a RoutePlanningSegment stores and compares through isMode.
 */
package com.dalsatix.routePlanning;

public enum RoutePlanningMode {

    POINT_TO_POINT,
    POLYGON,
    PEDESTRIAN,
    BICYCLE,
    CAR
}
