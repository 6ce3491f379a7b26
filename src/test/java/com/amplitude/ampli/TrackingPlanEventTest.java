package com.amplitude.ampli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;
import org.junit.Test;

/** The tracking plan sends required properties always, optional ones only when set, enums by value. */
public class TrackingPlanEventTest {
    @Test
    public void eventCarriesPlanPropertiesByValue() {
        DeleteAreaPoint event = new DeleteAreaPoint(true, DeleteAreaPoint.RoutingMode.POINT_TO_POINT,
                null, null, DeleteAreaPoint.DrawingMode.FREEHAND, null, null, null);
        Map<String, Object> properties = event.getEventProperties();
        assertEquals("Delete Area Point", event.getEventType());
        assertEquals("point-to-point", properties.get("routingMode"));
        assertEquals("freehand", properties.get("drawingMode"));
        assertEquals(Boolean.TRUE, properties.get("isNewRoute"));
        assertFalse(properties.containsKey("carrier"));
        assertEquals(3, properties.size());
    }
}
