/*
 * Checks that a feature's details still compile when one of its GeoJSON properties is JSON null.
 */
package com.dalsatix.mapbox.interaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.mapbox.geojson.Feature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A tapped map feature's details are built from its style's template and its properties. */
@RunWith(RobolectricTestRunner.class)
public class FeatureDetailsTemplateTest {

    @Test
    public void aFeatureWithANullPropertyStillGetsItsDetails() {
        Feature trail = Feature.fromJson("{\"type\":\"Feature\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[-122.63,45.52]},"
                + "\"properties\":{\"name\":\"Creek Trail\",\"surface\":null}}");
        // Going by the assertions, the first template part gives the name and the third gives the
        // subtitle; the other two are left null.
        FeatureDetailsTemplate template = new FeatureDetailsTemplate("{{name}}", null, "{{surface}}", null);

        FeatureDetailsModel details = template.compile(trail);

        assertNotNull(details);
        assertEquals("Creek Trail", details.getName());
        // The null surface property renders as an empty subtitle, not as the text "null" and not
        // as a failure.
        assertEquals("", details.getSubtitle());
    }
}
