package com.dalsatix.mapviews.behaviors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsatix.ActivityComponentImpl;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Lines drawn on the main map: route planning edits with undo and redo, measured distance and area. */
@RunWith(RobolectricTestRunner.class)
public class PlanningLineTest {
    private static final Point A = Point.fromLngLat(0.0, 0.0);
    private static final Point B = Point.fromLngLat(0.0, 0.01);
    private static final Point C = Point.fromLngLat(0.01, 0.01);
    private static final Point D = Point.fromLngLat(0.01, 0.0);

    private MainActivity activity;

    @Before
    public void mainActivityWithMap() {
        activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.mapView = new MapView(activity);
        ((MapApplicationImpl) RuntimeEnvironment.getApplication()).setMainActivity(activity);
        // Injected as its onCreate would: the app's launch work loads this main activity's inbox.
        activity.inject();
    }

    /** A route planning line as the main activity's component builds it, with map taps at the points. */
    private RoutePlanningLine routeLine(Point... taps) {
        RoutePlanningLine line = new RoutePlanningLine();
        ((ActivityComponentImpl) ((GeneratedComponentManagerHolder) activity).generatedComponent())
                .injectRoutePlanningLineMembers(line);
        line.attachLine(null);
        for (Point tap : taps) {
            line.onMapClick(tap);
            line.setPreventUndoStackPush(false);
        }
        return line;
    }

    @Test
    public void routeEditsUndoAndRedo() {
        RoutePlanningLine line = routeLine(A, B, C);
        assertEquals(3, line.getWaypoints().size());

        line.removePoint((SegmentedLinePointFeature) line.segmentedLine.getFeatures().get(2));
        assertEquals(2, line.getWaypoints().size());
        assertTrue(line.canUndo.getValue());

        line.undoLineState();
        assertEquals(3, line.getWaypoints().size());
        assertEquals(B, line.segmentedLine.getFeatures().get(2).getGeometry());
        line.undoLineState();
        assertEquals(3, line.getFeatureCount());
        assertTrue(line.canRedo.getValue());

        line.redoLineState();
        assertEquals(5, line.getFeatureCount());
        line.redoLineState();
        assertEquals(2, line.getWaypoints().size());
        assertFalse(line.canRedo.getValue());
    }

    /** Removing a line's only point changes nothing, so undo still goes back to the last edit. */
    @Test
    public void removingTheOnlyPointLeavesUndoOnTheLastEdit() {
        RoutePlanningLine line = routeLine(A, B);
        line.removePoint((SegmentedLinePointFeature) line.segmentedLine.getFeatures().get(2));
        line.removePoint((SegmentedLinePointFeature) line.segmentedLine.getFeatures().get(0));
        assertEquals(1, line.getWaypoints().size());

        line.undoLineState();
        assertEquals(2, line.getWaypoints().size());
    }

    @Test
    public void measuredDistanceAndArea() {
        // Two legs of 0.01 degree, along a meridian from the equator and then east.
        assertEquals(2224.6, routeLine(A, B, C).getTotalDistance(), 1.0);

        AreaPlanningBehaviorViewModel area = new AreaPlanningBehaviorViewModel();
        area.setRequestedPosition(A);
        area.initializeAreaPlanningLine();
        for (Point tap : new Point[] {B, C, D}) {
            area.areaPlanningLine.onMapClick(tap);
            area.areaPlanningLine.setPreventUndoStackPush(false);
        }
        AreaPlanningBehaviorViewModel.ViewState state = area.getViewState().getValue();
        assertTrue(state.isValid());
        assertEquals(1239203.0, state.getArea(), 100.0);
        assertEquals(4449.2, state.getPerimeter(), 1.0);
    }

    /** An area side's length label sits at its rhumb-line middle, along a parallel and across the antimeridian too. */
    @Test
    public void areaSideLabelSitsMidway() {
        AreaPlanningLineAnnotationFactory factory = new AreaPlanningLineAnnotationFactory(() -> null);
        Point alongParallel = factory.calculateMidpointAndBearing(Arrays.asList(B, C)).getMidpoint();
        assertEquals(0.005, alongParallel.longitude(), 1e-9);
        assertEquals(0.01, alongParallel.latitude(), 1e-9);

        Point acrossAntimeridian = factory.calculateMidpointAndBearing(
                Arrays.asList(Point.fromLngLat(170.0, 10.0), Point.fromLngLat(-160.0, 20.0))).getMidpoint();
        assertEquals(-175.18, acrossAntimeridian.longitude(), 0.01);
        assertEquals(15.0, acrossAntimeridian.latitude(), 1e-9);
    }
}
