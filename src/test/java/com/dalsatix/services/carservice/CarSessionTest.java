/*
 * Runs the app's Android Auto session end to end on Robolectric. Before each test the phone is
 * signed in, the recording service is bound, and a fake host completes the handshake and the
 * create, start and resume calls. Tests then walk the session's screen stack. Helpers idle the
 * main looper before reading the top screen's template, tap actions and grid tiles through their
 * click delegates, and send GPS fixes through the shadow LocationManager. A saved route comes from
 * importing the sample GPX. The tests cover recording a track, dropping a waypoint, search with
 * filter and sort, the routes tile, a settings toggle, and turn-by-turn guidance to a route or a
 * waypoint.
 */
package com.dalsatix.services.carservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.car.app.CarAppService;
import androidx.car.app.CarContext;
import androidx.car.app.HandshakeInfo;
import androidx.car.app.IAppHost;
import androidx.car.app.ICarApp;
import androidx.car.app.ICarHost;
import androidx.car.app.ISurfaceCallback;
import androidx.car.app.IOnDoneCallback;
import androidx.car.app.OnDoneCallback;
import androidx.car.app.Screen;
import androidx.car.app.ScreenManager;
import androidx.car.app.model.Action;
import androidx.car.app.model.GridItem;
import androidx.car.app.model.GridTemplate;
import androidx.car.app.model.Item;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.ListTemplate;
import androidx.car.app.model.Row;
import androidx.car.app.model.SearchTemplate;
import androidx.car.app.model.SectionedItemList;
import androidx.car.app.model.Template;
import androidx.car.app.navigation.INavigationHost;
import androidx.car.app.navigation.model.NavigationTemplate;
import androidx.car.app.navigation.model.RoutingInfo;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.versioning.CarAppApiLevels;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.directions.TrackDirectionData;
import com.dalsatix.locations.Track;
import com.dalsatix.routing.GuidanceTest;
import com.dalsatix.services.TrackRecordingService;
import com.dalsatix.services.carservice.screen.MainScreen;
import com.dalsatix.services.carservice.screen.MenuScreen;
import com.dalsatix.services.carservice.screen.PhoneRouteTooltipScreen;
import com.dalsatix.services.carservice.screen.RouteScreen;
import com.dalsatix.services.carservice.screen.SearchFilterScreen;
import com.dalsatix.services.carservice.screen.SearchScreen;
import com.dalsatix.services.carservice.screen.SearchSortScreen;
import com.dalsatix.services.carservice.screen.SettingScreen;
import com.dalsatix.services.carservice.screen.TurnByTurnScreen;
import com.dalsatix.services.carservice.screen.WaypointCreatedScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

/**
 * Android Auto: a car host binds the app's car service, signed in on the phone, the way the host does on a device
 * (handshake, then create, start and resume through the service's binder), so the session's own car context is the
 * one its screens are given.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSessionTest {
    /**
     * The signed-in application from SignedInStart. Helpers use it for strings, settings and
     * stored data.
     */
    private MapApplicationImpl app;
    /**
     * Binder to the car service. Tests use it for the lifecycle calls and for navigate intents.
     */
    private ICarApp carApp;
    /**
     * Screen stack of the session's own car context, read only after the lifecycle calls have run.
     */
    private ScreenManager screens;
    /**
     * Each gpsFix adds 5 000 ms before using this value, so fix times strictly rise from the
     * test's start.
     */
    private long fixTime = System.currentTimeMillis();

    /** The host side: it takes the app's calls and shows nothing. */
    private static final class CarHost extends ICarHost.Stub {
        /**
         * Every callback does nothing, and openMicrophone returns null.
         */
        private final IAppHost.Stub appHost = new IAppHost.Stub() {
            @Override public void invalidate() { }
            @Override public void showToast(CharSequence text, int duration) { }
            @Override public void setSurfaceCallback(ISurfaceCallback callback) { }
            @Override public void sendLocation(Location location) { }
            @Override public void showAlert(Bundleable alert) { }
            @Override public void dismissAlert(int id) { }
            @Override public Bundleable openMicrophone(Bundleable request) { return null; }
        };
        private final INavigationHost.Stub navigationHost = new INavigationHost.Stub() {
            @Override public void navigationStarted() { }
            @Override public void navigationEnded() { }
            @Override public void updateTrip(Bundleable trip) { }
        };

        @Override public void startCarApp(Intent intent) { }
        @Override public android.os.IBinder getHost(String type) {
            // Any service type other than APP_SERVICE gets the navigation host.
            return CarContext.APP_SERVICE.equals(type) ? appHost : navigationHost;
        }
        @Override public void finish() { }
    }

    /**
     * Success responses are ignored; a failure raises an AssertionError, so a refused lifecycle
     * call fails the test.
     */
    private static final IOnDoneCallback.Stub ANSWERED = new IOnDoneCallback.Stub() {
        @Override public void onSuccess(Bundleable response) { }
        @Override public void onFailure(Bundleable response) {
            throw new AssertionError("the app refused the host's call");
        }
    };

    @Before
    public void theCarConnects() throws Exception {
        // Signing in first means the session comes up signed in.
        app = SignedInStart.signIn();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The system binds the app's own recording service.
        TrackRecordingService recorder = Robolectric.buildService(TrackRecordingService.class).create().get();
        // Routes bindService for the recording service's component to this instance's binder, so
        // the car side reaches the service built here.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TrackRecordingService.class), recorder.onBind(new Intent()));
        GaiaCarAppService service = Robolectric.buildService(GaiaCarAppService.class).create().get();
        // Binding with SERVICE_INTERFACE returns the ICarApp binder a host would use.
        carApp = ICarApp.Stub.asInterface(service.onBind(new Intent(CarAppService.SERVICE_INTERFACE)));
        // The host is an installed, signed package, as the service's host validator asks; here it calls from this process.
        PackageInfo host = new PackageInfo();
        host.packageName = "com.example.carhost";
        host.applicationInfo = new ApplicationInfo();
        host.applicationInfo.packageName = host.packageName;
        host.applicationInfo.uid = android.os.Process.myUid();
        host.signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(host.signingInfo)).setSignatures(new Signature[] {new Signature("0102")});
        // Installing the package lets the package manager find the host by its name during the
        // handshake.
        shadowOf(app.getPackageManager()).installPackage(host);
        // The calls run in the host's order: handshake, create, start, resume. Create receives the
        // CarHost that serves both the app host and the navigation host.
        carApp.onHandshakeCompleted(Bundleable.create(new HandshakeInfo("com.example.carhost", CarAppApiLevels.getLatest())), ANSWERED);
        carApp.onAppCreate(new CarHost(), new Intent(), app.getResources().getConfiguration(), ANSWERED);
        carApp.onAppStart(ANSWERED);
        carApp.onAppResume(ANSWERED);
        // Idling runs whatever the lifecycle posted before the screen manager is read.
        idle();
        // The screen manager comes from the session's own car context, so the screens it pushes
        // are the ones seen here.
        screens = service.getCurrentSession().getCarContext().getCarService(ScreenManager.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Screen top() {
        return screens.getTop();
    }

    /** The template the host asks of the screen on top. */
    private Template shown() {
        idle();
        // onGetTemplate is called fresh each time, so the template reflects state after the latest
        // idle.
        return top().onGetTemplate();
    }

    /**
     * Click and toggle delegates need a callback; its results are not checked.
     */
    private static final OnDoneCallback DONE = new OnDoneCallback() {
    };

    private void tap(Action action) {
        // Sends the click through the delegate as the host would, then idles so any screen push or
        // state change takes effect.
        action.getOnClickDelegate().sendClick(DONE);
        idle();
    }

    /** Taps the menu grid's tile of that title. */
    private void tapTile(int title) {
        for (Item item : ((GridTemplate) shown()).getSingleList().getItems()) {
            // Titles are compared as strings because GridItem titles are CharSequence; the first
            // tile that matches is tapped.
            if (app.getString(title).equals(String.valueOf(((GridItem) item).getTitle()))) {
                ((GridItem) item).getOnClickDelegate().sendClick(DONE);
                idle();
                return;
            }
        }
        // If no tile matches, the test fails naming the missing title.
        throw new AssertionError("no tile " + app.getString(title));
    }

    /**
     * Lists the titles of every menu tile in grid order.
     */
    private List<String> tileTitles() {
        List<String> titles = new ArrayList<>();
        for (Item item : ((GridTemplate) shown()).getSingleList().getItems()) {
            titles.add(String.valueOf(((GridItem) item).getTitle()));
        }
        return titles;
    }

    private void openMenu() {
        // Action 0 of the map's action strip opens the menu.
        tap(((NavigationTemplate) shown()).getActionStrip().getActions().get(0));
        assertTrue(top() instanceof MenuScreen);
    }

    private void gpsFix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(5);
        // fixTime += 5000 advances the shared clock before it is used, so the first fix is 5 s
        // after the test started.
        fix.setTime(fixTime += 5000);
        // Elapsed realtime is taken from the current SystemClock, alongside the wall-clock time
        // above.
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The fix goes through the shadow LocationManager to whatever listeners the app has
        // registered.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idle();
    }

    /** The phone imported the sample GPX (its "Creek Route" among them); the saved route of that name. */
    private Track importedRoute() throws Exception {
        // Imports the sample GPX through the phone flow, then reads the first track row whose
        // ttype is route.
        SignedInStart.startWithImportedGpx();
        android.database.Cursor routes = app.getLocationProviderUtils().getTracksCursor("ttype = 'route'", 0);
        assertTrue(routes.moveToFirst());
        Track route = new Track(routes);
        // The cursor is closed once the Track has been built from it.
        routes.close();
        // The first route row must be Creek Route, or the test fails here.
        assertEquals("Creek Route", route.getName());
        return route;
    }

    /**
     * Casts each item to Row, so this only works for lists made of rows.
     */
    private static List<String> rowTitles(List<Item> items) {
        List<String> titles = new ArrayList<>();
        for (Item item : items) {
            titles.add(String.valueOf(((Row) item).getTitle()));
        }
        return titles;
    }

    @Test
    public void signedInTheMapShowsAndTheMenuRecordsAndFinishesATrack() {
        assertTrue(top() instanceof MainScreen);
        openMenu();

        tapTile(R.string.record_track);
        // Starting a recording stores the same positive track id under both the last-recording key
        // and the recording key.
        long trackId = app.settingsController.getLong(app.settingsKeys.KEY_LAST_RECORDING_TRACK(), -1L);
        assertTrue(trackId > 0);
        assertEquals(trackId, app.settingsController.getLong(app.settingsKeys.KEY_RECORDING_TRACK(), -1L));
        // Two fixes are sent before finishing, and the finished track must hold exactly those two.
        gpsFix(45.5100, -122.6100);
        gpsFix(45.5110, -122.6120);
        tapTile(R.string.finish_track);

        assertNotNull(app.getLocationProviderUtils().getTrack(trackId));
        assertEquals(2, app.getLocationProviderUtils().getTrack(trackId).getLocations(true).size());
        // After finishing, the menu grid shows the record tile again.
        assertTrue(tileTitles().contains(app.getString(R.string.record_track)));
    }

    @Test
    public void aWaypointDroppedFromTheMapIsStoredAtTheNextFix() {
        // Action 1 of the map's action strip drops a waypoint. The WaypointCreatedScreen and the
        // stored row are only checked after the next fix.
        tap(((NavigationTemplate) shown()).getActionStrip().getActions().get(1));
        gpsFix(45.5105, -122.6105);

        assertTrue(top() instanceof WaypointCreatedScreen);
        // Exactly one waypoint row exists; the cursor is opened with no filter.
        assertEquals(1, SignedInStart.rows(app.getLocationProviderUtils().getWaypointsCursor((String) null, 0)));
    }

    @Test
    public void searchFindsASavedRouteByItsName() throws Exception {
        importedRoute();
        openMenu();
        tapTile(R.string.search);
        assertTrue(top() instanceof SearchScreen);

        ((SearchTemplate) shown()).getSearchCallbackDelegate().sendSearchTextChanged("creek", DONE);
        // Results arrive later, so searchShows polls until the rows equal the wanted titles.
        assertEquals(List.of("Creek Route"), searchShows(List.of("Creek Route")));

    }

    /** The rows the search screen shows once they equal what is wanted (else null after 30 s). */
    private List<String> searchShows(List<String> wanted) {
        // StubServer.await returns the first non-null value, or null once it times out. Each pass
        // idles first so posted updates land.
        return StubServer.await(() -> {
            idle();
            SearchTemplate template = (SearchTemplate) top().onGetTemplate();
            // A missing item list becomes null titles, so polling continues.
            List<String> titles = template.getItemList() == null ? null : rowTitles(template.getItemList().getItems());
            return wanted.equals(titles) ? titles : null;
        });
    }

    /** Searches the car's search screen, opened from the menu, for the query, and taps the one row found. */
    private void chooseFromSearch(String query, String title) {
        openMenu();
        tapTile(R.string.search);
        ((SearchTemplate) shown()).getSearchCallbackDelegate().sendSearchTextChanged(query, DONE);
        assertEquals(List.of(title), searchShows(List.of(title)));
        ((Row) ((SearchTemplate) shown()).getItemList().getItems().get(0)).getOnClickDelegate().sendClick(DONE);
        idle();
    }

    @Test
    public void searchLeavesOutFilteredTypesAndSortsByTitle() throws Exception {
        importedRoute();
        openMenu();
        tapTile(R.string.search);
        // As a user would, filter once the first list shows: the load's own post then can't land after the filter's.
        assertNotNull(StubServer.await(() -> {
            idle();
            ItemList shownList = ((SearchTemplate) top().onGetTemplate()).getItemList();
            // Polling continues while the list is missing or empty.
            return shownList == null || shownList.getItems().isEmpty() ? null : shownList;
        }));

        // Action 0 of the search screen's action strip opens the filter; action 1, used below,
        // opens the sort.
        tap(((SearchTemplate) shown()).getActionStrip().getActions().get(0));
        assertTrue(top() instanceof SearchFilterScreen);
        Row waypoints = (Row) ((ListTemplate) shown()).getSectionedLists().get(0).getItemList().getItems().get(0);
        assertEquals(app.getString(R.string.waypoints), String.valueOf(waypoints.getTitle()));
        // Turning off the first toggle, Waypoints, leaves waypoints out of the results.
        waypoints.getToggle().getOnCheckedChangeDelegate().sendCheckedChange(false, DONE);
        // Popping returns to the search screen.
        screens.pop();
        tap(((SearchTemplate) shown()).getActionStrip().getActions().get(1));
        assertTrue(top() instanceof SearchSortScreen);
        // Row 2 of the sort list is the title sort.
        Row byTitle = (Row) ((ListTemplate) shown()).getSectionedLists().get(0).getItemList().getItems().get(2);
        byTitle.getOnClickDelegate().sendClick(DONE);
        screens.pop();

        // With waypoints filtered out, only these two entries are expected, in title order.
        List<String> wanted = List.of("Creek Route", "Ridge Loop");
        assertEquals(wanted, searchShows(wanted));
    }

    @Test
    public void searchBeforeAFixListsRoutesThenTracksThenWaypoints() throws Exception {
        importedRoute();
        openMenu();
        tapTile(R.string.search);

        // Without a fix every distance is unknown, so the distance sort keeps the load's order.
        List<String> wanted = List.of("Creek Route", "Ridge Loop", "Spring Camp", "Lookout Rock");
        assertEquals(wanted, searchShows(wanted));
    }

    @Test
    public void aRouteFoundBySearchNearTheCarIsGuidedTurnByTurn() throws Exception {
        Track route = importedRoute();
        // Directions parsed from GuidanceTest's sample JSON are stored with the route; the test
        // without them expects the map to stay on top.
        app.getLocationProviderUtils().insertDirections(TrackDirectionData.Companion.fromJson(GuidanceTest.DIRECTIONS), route);
        // A fix close to the route comes before the search, so the route is found near the car.
        gpsFix(45.5205, -122.6205);
        chooseFromSearch("creek", "Creek Route");

        assertTrue(top() instanceof TurnByTurnScreen);
        assertTrue(shown() instanceof NavigationTemplate);
    }

    @Test
    public void theRoutesTileTellsOfPhoneRoutesOnceThenListsTheRoutesNearby() throws Exception {
        importedRoute();
        openMenu();
        // The first tap shows the phone-route tooltip; after it is popped, the second tap opens
        // the route list.
        tapTile(R.string.routes);
        assertTrue(top() instanceof PhoneRouteTooltipScreen);
        screens.pop();
        idle();

        tapTile(R.string.routes);
        assertTrue(top() instanceof RouteScreen);
        List<String> listed = StubServer.await(() -> {
            ListTemplate template = (ListTemplate) shown();
            // Polling continues while the template is loading or has no list.
            return template.isLoading() || template.getSingleList() == null ? null : rowTitles(template.getSingleList().getItems());
        });
        assertEquals(List.of("Creek Route"), listed);
    }

    @Test
    public void aSavedRouteSentToTheCarIsGuidedTurnByTurn() throws Exception {
        Track route = importedRoute();
        app.getLocationProviderUtils().insertDirections(TrackDirectionData.Companion.fromJson(GuidanceTest.DIRECTIONS), route);

        // The turn-by-turn service is bound before the navigate intent arrives.
        GuidanceTest.turnByTurnServiceOnBind();
        // The route id extra under this key tells the car service which saved route to guide.
        carApp.onNewIntent(new Intent(CarContext.ACTION_NAVIGATE).putExtra("androidauto.gaiacarappservice.route_id", route.getId()), ANSWERED);
        idle();

        assertTrue(top() instanceof TurnByTurnScreen);
        // A route it cannot guide along would put the map back over it.
        assertEquals(2, screens.getStackSize());
        assertTrue(shown() instanceof NavigationTemplate);
        // A fix on the route makes the current cue the bear-left step from the sample directions.
        gpsFix(45.5205, -122.621);
        NavigationTemplate guided = (NavigationTemplate) shown();
        assertEquals("Bear left onto Ridge Lane.", String.valueOf(((RoutingInfo) guided.getNavigationInfo()).getCurrentStep().getCue()));
        assertNotNull(guided.getDestinationTravelEstimate());
    }

    @Test
    public void aSavedRouteWithoutDirectionsSentToTheCarLeavesTheMapOnTop() throws Exception {
        Track route = importedRoute();

        // No directions were stored for this route, so after the navigate intent the main screen
        // is expected to stay on top.
        carApp.onNewIntent(new Intent(CarContext.ACTION_NAVIGATE).putExtra("androidauto.gaiacarappservice.route_id", route.getId()), ANSWERED);
        idle();

        assertTrue(top() instanceof MainScreen);
    }

    @Test
    public void aSavedRouteStartedAwayFromItsEndGuidesToTheRouteFirst() throws Exception {
        Track route = importedRoute();
        app.getLocationProviderUtils().insertDirections(TrackDirectionData.Companion.fromJson(GuidanceTest.DIRECTIONS), route);
        // The car is 1.4 km north of the route's end.
        gpsFix(45.5375, -122.628);

        GuidanceTest.turnByTurnServiceOnBind();
        carApp.onNewIntent(new Intent(CarContext.ACTION_NAVIGATE).putExtra("androidauto.gaiacarappservice.route_id", route.getId()), ANSWERED);
        idle();
        // The second fix is 0.0005° further south, about 55 m, and still far from the route's end.
        // It produces the first guidance update, whose cue is the proceed-to-route string.
        gpsFix(45.537, -122.628);
        NavigationTemplate guided = (NavigationTemplate) shown();
        assertEquals(app.getString(R.string.turn_by_turn_proceed_to_route),
                String.valueOf(((RoutingInfo) guided.getNavigationInfo()).getCurrentStep().getCue()));
    }

    @Test
    public void aWaypointChosenInTheCarIsGuidedTurnByTurn() throws Exception {
        // StubServer is started so the directions request for the waypoint gets an answer.
        StubServer.start();
        importedRoute();
        GuidanceTest.turnByTurnServiceOnBind();
        gpsFix(45.5205, -122.6205);
        chooseFromSearch("lookout", "Lookout Rock");

        // Polls until the top screen is turn-by-turn and its routing info has a current step.
        assertNotNull("a step from the directions", StubServer.await(() -> {
            idle();
            if (!(top() instanceof TurnByTurnScreen)) {
                return null;
            }
            RoutingInfo info = (RoutingInfo) ((NavigationTemplate) top().onGetTemplate()).getNavigationInfo();
            return info == null ? null : info.getCurrentStep();
        }));
    }

    @Test
    public void aSettingsToggleHidesWaypointsOnTheMap() {
        openMenu();
        tapTile(R.string.settings);
        assertTrue(top() instanceof SettingScreen);
        // Section 0 holds the overlays; its first row is Waypoints, which starts checked.
        SectionedItemList overlays = ((ListTemplate) shown()).getSectionedLists().get(0);
        Row waypoints = (Row) overlays.getItemList().getItems().get(0);
        assertEquals(app.getString(R.string.waypoints), String.valueOf(waypoints.getTitle()));
        assertTrue(waypoints.getToggle().isChecked());

        // After the toggle is unchecked and the looper idled, a fresh template must show the
        // toggle off.
        waypoints.getToggle().getOnCheckedChangeDelegate().sendCheckedChange(false, DONE);
        idle();

        Row after = (Row) ((ListTemplate) shown()).getSectionedLists().get(0).getItemList().getItems().get(0);
        assertFalse(after.getToggle().isChecked());
    }
}
