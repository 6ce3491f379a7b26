package com.dalsatix.mapviews.behaviors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amplitude.experiment.LocalExperimentClient;
import com.amplitude.experiment.Variant;
import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.BottomDrawersTest;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.DetailsExportTest;
import com.dalsatix.experimentation.ExperimentController;
import com.dalsatix.saveObjectFragments.SaveObjectFragment;
import com.dalsatix.widget.charts.ElevationChart;
import com.dalsatix.widget.charts.ElevationChartPoint;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

/** Route and area planning and the measure tool from the main map's add menu, with points tapped on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapPlanningTest {
    private ActivityController<GaiaMainActivity> controller;
    private GaiaMainActivity activity;
    private Uri locations;

    @Before
    public void servers() {
        StubServer.start();
    }

    private void signedIn() {
        SignedInStart.signIn();
        controller = Robolectric.buildActivity(GaiaMainActivity.class).setup();
        activity = controller.get();
        SignedInStart.idle();
        locations = Uri.parse("content://" + activity.getPackageName() + "_locations");
        // The map takes taps once its style has loaded and the map shows, as a user waits for it.
        assertNotNull(StubServer.await(() -> activity.getMapView().getMapboxMap().getStyle()));
    }

    /**
     * The experiment service turns the route builder feature on, as its server would for a user in
     * that experiment (the stand-in client answers every flag with its fallback, off).
     */
    @SuppressWarnings("unchecked")
    private static void routeBuilderFeatureOn() throws ReflectiveOperationException {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        ExperimentController experiments = app.accountController.get().getExperimentController();
        Field client = ExperimentController.class.getDeclaredField("experimentClient");
        client.setAccessible(true);
        Field variants = LocalExperimentClient.class.getDeclaredField("variants");
        variants.setAccessible(true);
        ((Map<String, Variant>) variants.get(client.get(experiments))).put("android-paywall-route-builder", new Variant("on"));
    }

    /** The boxes of a save screen's form, top to bottom; a form shows those its item has. */
    private static final int[] SAVE_BOXES = {R.id.name_save_name_box, R.id.name_save_notes_box, R.id.name_save_endeavor_box,
            R.id.name_save_privacy_box, R.id.name_save_appearance_box, R.id.name_save_folder_box, R.id.download_maps_box};

    private void add(int button) {
        Finger.tap(activity.findViewById(R.id.add_button));
        Finger.tap(activity.findViewById(button));
        SignedInStart.idle();
    }

    /** A finger taps the map at its point (x, y), through the window and whatever the map's overlays draw there. */
    private void tap(float x, float y) {
        Finger.tapAt(activity.getMapView(), x, y);
    }

    private void tapThreePoints() {
        tap(100, 100);
        tap(250, 100);
        tap(250, 300);
    }

    /** Rows of [table] that belong to the one saved track of that type, or null while there are none. */
    private Integer saved(String type, String table) {
        try (Cursor track = activity.getContentResolver().query(Uri.withAppendedPath(locations, "tracks"),
                new String[] {"_id"}, "ttype = ?", new String[] {type}, null)) {
            if (track == null || !track.moveToFirst()) {
                return null;
            }
            try (Cursor rows = activity.getContentResolver().query(Uri.withAppendedPath(locations, table),
                    new String[] {"_id"}, "trackid = ?", new String[] {String.valueOf(track.getLong(0))}, null)) {
                return rows == null || rows.getCount() == 0 ? null : rows.getCount();
            }
        }
    }

    @Test
    public void areaPointsTappedOnTheMapAreSavedAsItsPolygon() throws Exception {
        signedIn();
        add(R.id.add_area);
        tapThreePoints();
        // A valid area shows its size and no invalid-area message.
        assertTrue(((TextView) activity.findViewById(R.id.area_field)).getText().length() > 0);
        assertFalse(activity.findViewById(R.id.invalid_area_field).isShown());
        Finger.tap(activity.findViewById(R.id.behavior_toolbar_save_button));

        Integer points = StubServer.await(() -> saved("polygon", "trackpoints"));
        assertNotNull(points);
        // The three taps at least, the polygon closed.
        assertTrue(String.valueOf(points), points >= 4);
        // Its save screen: the user taps each box of its form, names it and taps Save in the footer (a first tap
        // opens a drawer not yet open fully); the Saved tab lists it by that name.
        SaveObjectFragment saveScreen = BottomDrawersTest.awaitShown(activity, R.navigation.save_and_download_nav_graph, SaveObjectFragment.class);
        BottomDrawersTest.tapEachBox(activity, saveScreen, SAVE_BOXES);
        ((EditText) saveScreen.requireView().findViewById(R.id.name_save_name_box)).setText("Meadow");
        BottomSheetDrawerFragment drawer = activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph);
        View save = drawer.requireView().findViewById(R.id.right_button);
        if (!Integer.valueOf(BottomSheetBehavior.STATE_EXPANDED).equals(drawer.getState())) {
            Finger.tap(save);
        }
        Finger.tap(save);
        assertNotNull(DetailsExportTest.openPage(activity, "Meadow"));
    }

    /** Waits until area planning or the measure tool has been left for the main map. */
    private void mainMapShown() {
        assertNotNull(StubServer.await(() -> activity.getMapFragment().getCurrentBehavior() instanceof MainMapBehavior ? true : null));
    }

    /**
     * The map's centre and one tap make no area: no size shows, and a save tells the user the area is not
     * valid and leaves area planning. A new area then draws with taps, and Cancel then Clear leaves it too.
     */
    @Test
    public void aTwoPointAreaIsNotSaved() {
        signedIn();
        add(R.id.add_area);
        tap(100, 100);
        assertEquals(0, ((TextView) activity.findViewById(R.id.area_field)).getText().length());
        Finger.tap(activity.findViewById(R.id.behavior_toolbar_save_button));
        // The refused save ends when area planning has been left.
        mainMapShown();
        assertEquals(activity.getString(R.string.invalid_area), ShadowToast.getTextOfLatestToast());
        assertNull(saved("polygon", "trackpoints"));

        add(R.id.add_area);
        tapThreePoints();
        assertTrue(((TextView) activity.findViewById(R.id.area_field)).getText().length() > 0);
        Finger.tap(activity.findViewById(R.id.behavior_toolbar_cancel_button));
        SignedInStart.idle();
        Finger.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        mainMapShown();
        assertNull(saved("polygon", "trackpoints"));
    }

    @Test
    public void areaUndoTakesBackTheLastTappedPoint() {
        signedIn();
        add(R.id.add_area);
        tapThreePoints();
        Finger.tap(activity.findViewById(R.id.area_edit_undo_fab));
        SignedInStart.idle();
        Finger.tap(activity.findViewById(R.id.behavior_toolbar_save_button));

        // The map's centre where planning began and the two taps left, the polygon closed.
        assertEquals(Integer.valueOf(4), StubServer.await(() -> saved("polygon", "trackpoints")));
    }

    /** Waits, as a user does, until the route line has been routed and its elevations looked up. */
    private void lineReady() {
        RoutePlanningBehavior planning = (RoutePlanningBehavior) activity.getMapFragment().getCurrentBehavior();
        assertNotNull(StubServer.await(() -> planning.isLineReady() ? true : null));
    }

    /** How far along the route the chart's profile reaches, in metres; null while it charts no more than two points. */
    private static Double chartedMetres(ElevationChart chart) {
        ILineDataSet profile = chart.chart.getData() == null ? null : chart.chart.getData().getDataSetByIndex(1);
        return profile == null || profile.getEntryCount() <= 2 ? null
                : ((ElevationChartPoint) profile.getEntryForIndex(profile.getEntryCount() - 1).getData()).getDistanceM();
    }

    /** The route's length the overlay shows, in metres. */
    private double shownMetres() {
        String[] shown = ((TextView) activity.findViewById(R.id.distance_field)).getText().toString().split(" ");
        return Double.parseDouble(shown[0].replace(",", "")) * (shown[1].startsWith("mile") ? 1609.344 : 0.3048);
    }

    /** Waits until the chart's profile reaches the end of the route the overlay shows (within 1%); its length in metres. */
    private Double chartedRoute(ElevationChart chart) {
        return StubServer.await(() -> {
            Double charted = chartedMetres(chart);
            return charted != null && Math.abs(charted - shownMetres()) < shownMetres() / 100 ? charted : null;
        });
    }

    /** A route of two points, then Cancel: one question, and its Clear leaves for the plain map with nothing saved. */
    @Test
    public void aClearedRouteAsksOnce() {
        signedIn();
        add(R.id.add_route);
        tap(100, 50);
        lineReady();
        Finger.tap(activity.findViewById(R.id.behavior_toolbar_cancel_button));
        SignedInStart.idle();
        Dialog question = ShadowDialog.getLatestDialog();
        Finger.tap(((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE));
        mainMapShown();
        SignedInStart.idle();
        assertSame("Clear asked again", question, ShadowDialog.getLatestDialog());
        assertFalse(question.isShowing());
        assertNull(saved("route", "trackpoints"));
    }

    @Test
    public void routePointsTappedOnTheMapWithTheLastUndoneAreSavedAsTheRouteAndItsWaypoints() throws Exception {
        signedIn();
        add(R.id.add_route);
        // Each tap waits, as a user does, for its leg to be routed; the taps miss the planner's buttons.
        tap(100, 50);
        lineReady();
        tap(180, 50);
        lineReady();
        tap(100, 105);
        lineReady();
        // The overlay charts the route's elevation profile, more than its two ends, to the route's end.
        ElevationChart chart = activity.findViewById(R.id.elevation_chart);
        Double routeEnd = chartedRoute(chart);
        assertNotNull(routeEnd);
        Finger.tap(activity.findViewById(R.id.route_edit_undo_fab));
        lineReady();
        // The chart follows the undo: the profile ends where the shorter route ends.
        Double undone = chartedRoute(chart);
        assertNotNull(undone);
        assertTrue(undone + " of " + routeEnd, undone < routeEnd - 1);
        Finger.tap(activity.findViewById(R.id.behavior_toolbar_save_button));

        // The save writes the track's points, then its waypoints one by one, off the main thread, and
        // opens the save screen when it is done.
        SaveObjectFragment saveScreen = BottomDrawersTest.awaitShown(activity, R.navigation.save_and_download_nav_graph, SaveObjectFragment.class);
        assertNotNull(StubServer.await(() -> saved("route", "trackpoints")));
        // Leaving the saved route for its save screen asks nothing: no question covers the screen.
        SignedInStart.idle();
        assertFalse("a question covers the save screen", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Each box of its form comes out from under the footer and takes a tap.
        BottomDrawersTest.tapEachBox(activity, saveScreen, SAVE_BOXES);
        // The map's centre where planning began and the two taps left after the undo.
        assertEquals(Integer.valueOf(3), saved("route", "waypoints"));
    }

    @Test
    public void measureToolShowsTheDistanceBetweenTwoTappedPoints() throws ReflectiveOperationException {
        routeBuilderFeatureOn();
        signedIn();
        add(R.id.measure_tool);
        tap(100, 100);
        tap(250, 100);

        MapboxMap map = activity.getMapView().getMapboxMap();
        double feet = TurfMeasurement.distance(map.coordinateForPixel(new ScreenCoordinate(100, 100)),
                map.coordinateForPixel(new ScreenCoordinate(250, 100)), TurfConstants.UNIT_FEET);
        // The tool's default unit for a user of imperial units counts in feet.
        String[] shown = ((TextView) activity.findViewById(R.id.distance_field)).getText().toString().split(" ");
        assertEquals("feet", shown[1]);
        assertEquals(feet, Double.parseDouble(shown[0].replace(",", "")), feet / 100);

        // Undo takes back the last tapped point: the one point left measures nothing.
        Finger.tap(activity.findViewById(R.id.route_edit_undo_fab));
        shown = ((TextView) activity.findViewById(R.id.distance_field)).getText().toString().split(" ");
        assertEquals(0, Double.parseDouble(shown[0].replace(",", "")), 0);

        // The back key leaves the measure tool for the plain map, with no drawer over it.
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        mainMapShown();
        SignedInStart.idle();
        assertNull(activity.getVisibleBottomDrawer());

        // Home and back to the app leave a tool with two points for the plain map: a next map tap adds no third.
        add(R.id.measure_tool);
        tap(100, 100);
        tap(250, 100);
        // Home: the app is paused and, after the launcher shows, stopped and its state saved; back: restarted.
        controller.pause();
        SignedInStart.idle();
        controller.stop().saveInstanceState(new Bundle());
        SignedInStart.idle();
        controller.restart().resume();
        mainMapShown();
        tap(250, 300);
        assertTrue(activity.getMapFragment().getCurrentBehavior() instanceof MainMapBehavior);
        View distance = activity.findViewById(R.id.distance_field);
        assertTrue(distance == null || !distance.isShown());
    }

    @Test
    public void measureToolIsNotOfferedWithoutTheRouteBuilderFeature() {
        signedIn();
        Finger.tap(activity.findViewById(R.id.add_button));
        assertEquals(View.GONE, activity.findViewById(R.id.measure_tool).getVisibility());
    }
}
