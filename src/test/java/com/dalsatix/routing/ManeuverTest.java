/*
 * Parses a three-maneuver route from JSON and builds ManeuverViewModel objects from pairs of its
 * maneuvers. Each model takes the ConversionUtils from the application's dependency graph. The
 * test checks the street text, the metre conversion of a length, the lookup from Valhalla type to
 * ValhallaManeuver, and the icon. In every pair, the second maneuver decides which text is
 * expected.
 */
package com.dalsatix.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.directions.TrackDirectionData;
import com.dalsatix.directions.TrackDirectionManeuver;
import com.dalsatix.util.ConversionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Valhalla maneuvers of a downloaded route map to the panel's street text, maneuver type, icon and length in metres. */
@RunWith(RobolectricTestRunner.class)
public class ManeuverTest {
    /**
     * Lengths are in kilometres, as the units field says. The first maneuver has a street name,
     * the second has only an instruction, and the third is type 5 with no length and equal begin
     * and end shape indexes.
     */
    private static final String ROUTE = "{\"trip\":{\"status\":0,\"units\":\"kilometers\",\"locations\":[],"
            + "\"summary\":{\"time\":60,\"length\":1.6},\"legs\":[{\"shape\":\"\",\"summary\":{\"time\":60,\"length\":1.6},"
            + "\"maneuvers\":["
            + "{\"type\":10,\"instruction\":\"Turn right onto Main Street.\",\"street_names\":[\"Main Street\"],\"length\":1.5,\"begin_shape_index\":0,\"end_shape_index\":4},"
            + "{\"type\":15,\"instruction\":\"Turn left.\",\"length\":0.1,\"begin_shape_index\":4,\"end_shape_index\":6},"
            + "{\"type\":5,\"instruction\":\"Your destination is on the right.\",\"begin_shape_index\":6,\"end_shape_index\":6}]}]}}";

    @Test
    public void maneuversGiveStreetTextDistanceAndIcon() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        ConversionUtils conversionUtils = (ConversionUtils) app.getDependencies().conversionUtilsProvider.get();
        TrackDirectionManeuver[] maneuvers = TrackDirectionData.Companion.fromJson(ROUTE).getTrip().getLegs()[0].getManeuvers();

        // The second maneuver has no street_names, so the expected text is its instruction
        // instead.
        ManeuverViewModel toLeft = new ManeuverViewModel(conversionUtils, maneuvers[0], maneuvers[1]);
        assertEquals("Turn left.", toLeft.streetText());
        // With the flag true, 1.5 is treated as kilometres: 1.5 × 1000 = 1500 m. With false it is
        // treated as miles: 1.5 × 1609.344 = 2414.016 m.
        assertEquals(1500.0, RoutingUtils.Companion.convertDistanceToMeters(maneuvers[0].getLength(), true), 1e-9);
        assertEquals(2414.016, RoutingUtils.Companion.convertDistanceToMeters(maneuvers[0].getLength(), false), 1e-9);
        // When the same maneuver is passed twice, the text is its first street name.
        assertEquals("Main Street", new ManeuverViewModel(conversionUtils, maneuvers[0], maneuvers[0]).streetText());
        // A type 5 maneuver as the second argument gives the arrival string resource in place of
        // its instruction.
        assertEquals(app.getString(R.string.turn_by_turn_arrival),
                new ManeuverViewModel(conversionUtils, maneuvers[1], maneuvers[2]).streetText());

        // Type 15 maps to LEFT, type 10 has useForDrawSplit set, and a type with no entry gives
        // null rather than a default.
        assertEquals(ValhallaManeuver.LEFT, ValhallaManeuver.fromType(maneuvers[1].getType()));
        assertTrue(ValhallaManeuver.fromType(maneuvers[0].getType()).getUseForDrawSplit());
        assertNull(ValhallaManeuver.fromType(99));
        // The model built from types 10 and 15 is expected to show the NONE icon, not LEFT's.
        assertEquals(ValhallaManeuver.NONE.getIcon(), toLeft.getIcon());
    }
}
