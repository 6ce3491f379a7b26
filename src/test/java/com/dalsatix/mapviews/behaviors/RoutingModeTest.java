/*
 * Checks how RoutingMode maps between stored names, enum constant names and router costings,
 * including its fallbacks.
 */
package com.dalsatix.mapviews.behaviors;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Route planning stores a routing mode by name and asks the router for a costing. */
public class RoutingModeTest {
    @Test
    public void storedNamesAndRouterCostings() {
        assertEquals(RoutingMode.CAR, RoutingMode.Companion.fromString("auto"));
        assertEquals(RoutingMode.PEDESTRIAN, RoutingMode.Companion.fromString("pedestrian"));
        // An unrecognized stored name falls back to POINT_TO_POINT rather than failing.
        assertEquals(RoutingMode.POINT_TO_POINT, RoutingMode.Companion.fromString("anything else"));
        // POLYGON and null both map to the "auto" costing, and POLYGON's stored constant name is
        // POINT_TO_POINT.
        assertEquals("auto", RoutingMode.Companion.toValhallaCosting(RoutingMode.POLYGON));
        assertEquals("auto", RoutingMode.Companion.toValhallaCosting(null));
        assertEquals("bicycle", RoutingMode.Companion.toValhallaCosting(RoutingMode.BICYCLE));
        assertEquals("POINT_TO_POINT", RoutingMode.POLYGON.toEnumConstantName());
        assertEquals("auto", RoutingMode.CAR.forSetRoutingMode().getValue());
    }
}
