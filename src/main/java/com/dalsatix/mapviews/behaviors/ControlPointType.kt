/*
 * Marks whether a route control point is an ordinary point, the start or the end.
 */
package com.dalsatix.mapviews.behaviors

enum class ControlPointType {
    Normal,
    Start,
    End;
}
