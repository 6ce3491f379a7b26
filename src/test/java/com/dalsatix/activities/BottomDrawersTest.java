/*
 * Robolectric tests that launch GaiaMainActivity with a signed-in user and drive it the way a
 * finger would, through Finger taps, drags and back presses, then poll with MapMenuRulesTest.await
 * until the expected screen, stored row or started activity appears. StubServer is started once
 * for the class, and each test gets a fresh application whose login is written before the activity
 * starts. shownIn and awaitShown read a bottom drawer's nav host to find its current screen, and
 * awaitTabShows does the same for the selected tab. rowReading, showAboveFooter and tapEachBox
 * find rows, scroll forms and tap boxes. bindRecordingService must run before gpsFix, because
 * gpsFix feeds fixes to the service that bindRecordingService stores in recorder.
 */
package com.dalsatix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.SeekBar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment;
import com.dalsatix.activities.mapmenu.MapPresetDetailsFragment;
import com.dalsatix.Finger;
import com.dalsatix.activities.mapmenu.MapOverlayLayerDetailsFragment;
import com.dalsatix.activities.mapmenu.MapOverlayTileAdapter;
import com.dalsatix.activities.mapmenu.OverlayDetailsFragment;
import com.dalsatix.activities.mapmenu.OverlaySearchFragment;
import com.dalsatix.data.AppDatabase;
import com.dalsatix.data.MapPreset;
import com.dalsatix.subviews.EnterNameDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment;
import com.dalsatix.activities.details.DetailsExportTest;
import com.dalsatix.activities.legends.MapInfoFragment;
import com.dalsatix.activities.mapmenu.LayerSearchFragment;
import com.dalsatix.activities.mapmenu.MapMenuFragment;
import com.dalsatix.activities.mapmenu.MapMenuRulesTest;
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment;
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment;
import com.dalsatix.activities.privacy.PrivacySelectorFragment;
import com.dalsatix.activities.search.SearchCategoriesFragment;
import com.dalsatix.dialogs.CleanWebViewDialog;
import com.dalsatix.downloads.DownloadCenterFragment;
import com.dalsatix.locations.PrivacyAccessLevel;
import com.dalsatix.locations.Track;
import com.dalsatix.maps.MapSourceController;
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior;
import com.dalsatix.mapviews.behaviors.WaypointMarkingBehavior;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions;
import com.dalsatix.paywall.PurchaseSubscriptionActivity;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;
import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment;
import com.dalsatix.saveObjectFragments.SaveObjectFragment;
import com.dalsatix.saveObjectFragments.viewModels.WaypointIconPickerFragment;
import com.dalsatix.services.TrackRecordingService;
import com.dalsatix.util.UnitUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.compass.CompassView;

import ly.iterative.itly.MarkWaypoint;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * The launcher, signed in: each bottom drawer opens from the map and its screens reach their actions;
 * the downloads intent opens the download center, a recording started on the Trip tab is finished and
 * saved, and a long press on the map starts route planning; a layer's map info opens its legend.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomDrawersTest {
    private MapApplicationImpl app;

    /** The app's servers are up before the app starts, as for a user who opens it online. */
    @BeforeClass
    public static void serversUp() {
        // JUnit requires @BeforeClass methods to be static. The server is up before any test's
        // activity starts, so the calls the launch makes are answered from the first frame on.
        StubServer.start();
    }

    /**
     * Runs before each test, after serversUp, and before any activity is built.
     */
    @Before
    public void signedIn() {
        // Robolectric gives each test a new application, so this cast and the login below are made
        // again for each test and never carry over.
        app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // The login goes into settings before start builds the activity, so the launch already
        // reads a signed-in user.
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
    }

    /**
     * Every test starts through here, or through SignedInStart in AppLinksTest.
     */
    private static GaiaMainActivity start(Intent intent) {
        // setup() takes the activity through create, start, resume and visible in one call, with
        // the given intent as its launch intent.
        GaiaMainActivity activity = Robolectric.buildActivity(GaiaMainActivity.class, intent).setup().get();
        // Runs the main-thread work the launch posted before the test first acts, so taps land on
        // a laid-out screen and not on one still being built.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The screen a drawer shows, once that drawer is open. */
    private static Fragment shownIn(MainActivity activity, int navGraph) {
        // Null when no drawer exists for that graph or when it is closed, so a closed drawer
        // counts as showing nothing even if its fragments are still attached.
        BottomSheetDrawerFragment drawer = activity.getBottomDrawerForNavGraphResId(navGraph);
        if (drawer == null || !drawer.isDrawerShowing()) return null;
        // The drawer's content lives in a nav host inside the drawer's own child fragments, found
        // by the container id drawer_nav_host.
        Fragment host = drawer.getChildFragmentManager().findFragmentById(R.id.drawer_nav_host);
        // A NavHostFragment makes its current destination the primary navigation fragment of its
        // child manager, so this is the screen on top of the drawer's back stack.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Polls until the drawer for navGraph is open and shows an instance of type, then returns it
     * cast. It fails with a message naming what the drawer showed instead, or null for a closed
     * drawer.
     */
    public static <T> T awaitShown(MainActivity activity, int navGraph, Class<T> type) throws Exception {
        // The lambda must hand back the fragment itself, or null to keep waiting, so shownIn is
        // asked once for the check and again for the value.
        Fragment shown = MapMenuRulesTest.await(() -> type.isInstance(shownIn(activity, navGraph)) ? shownIn(activity, navGraph) : null);
        // The message calls shownIn again, so it describes the screen at the moment of failure and
        // not the one from the last poll.
        assertNotNull("no " + type.getSimpleName() + " in the drawer, it shows " + shownIn(activity, navGraph), shown);
        return type.cast(shown);
    }

    @Test
    public void tappingTheMapOpensTheFeaturesListAndDraggingItAwayTakesItsMarker() throws Exception {
        // An intent with no action and no data is a plain launch from the launcher.
        GaiaMainActivity activity = start(new Intent());
        // The map's overlays take no touch where they show nothing: a finger at the map's centre reaches the map.
        Finger.tap(activity.getMapView());
        // The tap at the map's centre opens the features list drawer for the tapped point.
        awaitShown(activity, R.navigation.features_nav_graph, FeaturesListFragment.class);
        // A finger drags the list's drawer down by its top edge to the bottom of the window: it closes, and the
        // marker of the tapped point goes with it.
        BottomSheetDrawerFragment drawer = activity.getBottomDrawerForNavGraphResId(R.navigation.features_nav_graph);
        // Before the drag, the interaction controller holds the tapped point's coordinate. Its
        // marker is what the drag is expected to take away.
        assertNotNull(activity.getInteractionController().getTapIndicatorCoordinate());
        // The drag starts 12 px below the sheet container's top edge at its horizontal centre,
        // inside the sheet, and ends at the bottom of the window.
        View sheet = drawer.requireView().findViewById(R.id.bottom_sheet_container);
        // The end y is a coordinate local to the sheet. For a sheet whose top is at window y 600
        // in a 1000 px tall root view, it is 1000 - 600 = 400, which lands on window y 1000.
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        Finger.drag(sheet, sheet.getWidth() / 2f, 12, sheet.getWidth() / 2f, sheet.getRootView().getHeight() - at[1]);
        // The lambda answers true once the drawer has closed and null to keep waiting.
        // assertNotNull turns a wait that never sees true into a failure.
        assertNotNull(MapMenuRulesTest.await(() -> drawer.isDrawerShowing() ? null : true));
        // Closing the drawer cleared the tap indicator, so the marker is gone from the map.
        assertNull(activity.getInteractionController().getTapIndicatorCoordinate());

        // Two more taps: the second tap's list replaces the first's, so one back closes the drawer.
        View map = activity.getMapView();
        // This list is kept so the next wait can tell it apart from the list opened by the second
        // tap.
        Finger.tap(map);
        FeaturesListFragment first = awaitShown(activity, R.navigation.features_nav_graph, FeaturesListFragment.class);
        // A tap a third of the way down, not at the centre, picks a different point from the
        // earlier tap.
        Finger.tapAt(map, map.getWidth() / 2f, map.getHeight() / 3f);
        // Both lists are FeaturesListFragment instances, so the wait compares identity: only a new
        // instance shows that the second tap replaced the first's list.
        assertNotNull(MapMenuRulesTest.await(() -> {
            Fragment shown = shownIn(activity, R.navigation.features_nav_graph);
            return shown instanceof FeaturesListFragment && shown != first ? true : null;
        }));
        // One back press closes the drawer. It is checked at once, without waiting, so the
        // replaced list left nothing behind in the back stack.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerShowing());
    }

    /** The first view of that type under view, itself included (the compass, wherever the screen has put it). */
    private static <T> T firstIn(View view, Class<T> type) {
        // A depth-first, pre-order search: the view itself first, then each child subtree in child
        // order. The first match found wins.
        if (type.isInstance(view)) return type.cast(view);
        // Views that are not a ViewGroup never enter the loop, so a non-matching leaf ends up
        // returning null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = firstIn(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The map follows the user's heading (the locate button tapped twice); a tap on the compass lets go of it. */
    @Test
    public void tappingTheCompassLetsGoOfTheHeading() throws Exception {
        // Location permissions are granted before the launch, so the locate button can lock onto
        // the user's position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        GaiaMainActivity activity = start(new Intent());
        ImageView locate = activity.findViewById(R.id.locate_button);
        // The first tap locks the map to the location and the second to the heading. The check
        // reads the resource id that Robolectric records for the button's drawable.
        Finger.tap(locate);
        Finger.tap(locate);
        assertEquals(R.drawable.ic_locate_heading, shadowOf(locate.getDrawable()).getCreatedFromResId());
        // The compass is found anywhere under the decor view, because its place depends on the
        // screen's layout. The cast lets Finger.tap take it as a plain View.
        Finger.tap((View) firstIn(activity.getWindow().getDecorView(), CompassView.class));
        // After the compass tap the locate button shows the unlocked drawable.
        assertEquals(R.drawable.ic_locate_nolock, shadowOf(locate.getDrawable()).getCreatedFromResId());
    }

    /** Full screen hides the map's buttons and brings them back; info opens the map info. */
    @Test
    public void theMapsFullScreenAndInfoButtonsDoWhatTheyName() throws Exception {
        GaiaMainActivity activity = start(new Intent());
        // The buttons are searched only under the map's control container, so a button with the
        // same id elsewhere in the window is never matched.
        View map = activity.findViewById(R.id.controlContainer);
        View fullScreen = SignedInStart.find(map, R.id.fullscreen_button);
        Finger.tap(fullScreen);
        // find answering null is taken to mean the layers button has gone while full screen is on.
        assertNull(SignedInStart.find(map, R.id.map_layers_button));
        Finger.tap(fullScreen);
        assertNotNull(SignedInStart.find(map, R.id.map_layers_button));

        // The info button opens the map info screen in the map menu's drawer, not in a drawer of
        // its own.
        Finger.tap(SignedInStart.find(map, R.id.info_button));
        awaitShown(activity, R.navigation.map_menu_nav_graph, MapInfoFragment.class);
    }

    /** Leaving full screen brings the map's search button back with the other buttons. */
    @Test
    public void theMapsSearchButtonComesBackAfterFullScreen() throws Exception {
        GaiaMainActivity activity = start(new Intent());
        View map = activity.findViewById(R.id.controlContainer);
        View fullScreen = SignedInStart.find(map, R.id.fullscreen_button);
        Finger.tap(fullScreen);
        // The search button is gone in full screen just like the layers button, and the second tap
        // on the full screen button brings it back.
        assertNull(SignedInStart.find(map, R.id.home_search_button));
        Finger.tap(fullScreen);
        assertNotNull(SignedInStart.find(map, R.id.home_search_button));
    }

    @Test
    public void theMapsSearchButtonOpensTheSearchPage() throws Exception {
        GaiaMainActivity activity = start(new Intent());
        // The search button is also looked up under the control container and opens the search
        // drawer on its categories screen.
        Finger.tap(SignedInStart.find(activity.findViewById(R.id.controlContainer), R.id.home_search_button));
        awaitShown(activity, R.navigation.search_nav_graph, SearchCategoriesFragment.class);
    }

    @Test
    public void mapMenuOpensTheLayerCatalogAndCloses() throws Exception {
        // The catalog reached through the add button needs the app to be online.
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        // showMapMenu is called directly on the activity, not through a button tap.
        activity.showMapMenu();
        MapMenuFragment menu = awaitShown(activity, R.navigation.map_menu_nav_graph, MapMenuFragment.class);
        // The close button is checked at once: mapMenuVisible is false right after the tap,
        // without a wait.
        Finger.tap(menu.requireView().findViewById(R.id.close_button));
        assertFalse(activity.mapMenuVisible());

        // When the menu is shown again, the drawer builds a new MapMenuFragment, so the wait asks
        // for an instance other than the closed one.
        activity.showMapMenu();
        MapMenuFragment closed = menu;
        MapMenuFragment reopened = MapMenuRulesTest.await(() -> {
            Fragment shown = shownIn(activity, R.navigation.map_menu_nav_graph);
            return shown instanceof MapMenuFragment && shown != closed ? (MapMenuFragment) shown : null;
        });
        // Waits until the reopened menu's add button is shown, since a tap on a button that is not
        // yet visible would not open the catalog.
        MapMenuRulesTest.await(() -> reopened.requireView().findViewById(R.id.add_button).isShown() ? true : null);
        Finger.tap(reopened.requireView().findViewById(R.id.add_button));
        awaitShown(activity, R.navigation.map_menu_nav_graph, LayerSearchFragment.class);
    }

    /** The row the list draws that reads text, scrolled into view; null while no drawn row reads it. */
    private static View rowReading(RecyclerView list, String text) {
        // Runs pending main-thread work first, so the adapter's latest list is bound before
        // counting its items.
        shadowOf(Looper.getMainLooper()).idle();
        // Each position is visited in order, and the first row whose text matches is returned.
        // When there is no adapter or no row matches, the result is null, so callers retry it
        // inside await.
        for (int position = 0; list.getAdapter() != null && position < list.getAdapter().getItemCount(); position++) {
            // scrollToPosition only asks for a layout. The 20 ms of main looper time on the next
            // line lets the list lay out the row, so the view holder for that position exists.
            list.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // May be null when the row was not laid out. In that case this position is skipped and
            // the search moves on.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            if (row != null && reads(row.itemView, text)) return row.itemView;
        }
        return null;
    }

    /**
     * Whether view or any view below it is a TextView, EditText included, whose whole text equals
     * text.
     */
    private static boolean reads(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled (spanned) text
        // still matches a plain String. Only an exact match of the whole text counts, not a
        // substring.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (reads(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Waits until the start has updated the sources from the server (once the map styles are loaded). */
    private void awaitTheServersSources() throws Exception {
        // The wait needs both conditions: the downloaded sources file in the app directory and the
        // controller no longer updating. The file alone does not show that the update has
        // finished.
        MapSourceController sources = app.getMapSourceController();
        File downloaded = new File(app.fileUtil.getAppDir(), "mapsourcesV2.json");
        assertNotNull("the start never updated the sources from the server", MapMenuRulesTest.await(
                () -> downloaded.exists() && !sources.getUpdatingMapSourceDataFromServer$pro() ? true : null));
    }

    /** Whether the paywall has opened since the last look. */
    private boolean paywallOpened() {
        // Idles first so any start the last tap posted is recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean opened = false;
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // the next call only sees later starts. Starts without a component are skipped.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // With |= any one start of the paywall makes the answer true. For a queue holding
            // another activity and then the paywall, the result is true and the queue ends up
            // empty.
            opened |= next.getComponent() != null
                    && PurchaseSubscriptionActivity.class.getName().equals(next.getComponent().getClassName());
        }
        return opened;
    }

    @Test
    public void aFreeUserPicksTheFreeBaseMapAndAFreeCatalogSourceButMeetsThePaywallOnAPremiumOne() throws Exception {
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        // The catalog rows this test looks for are loaded from the server, so the test waits for
        // that update before it opens the menu.
        awaitTheServersSources();
        MapSourceController sources = app.getMapSourceController();

        // The layers button is searched across the whole window here, not just the control
        // container.
        Finger.tap(SignedInStart.find(activity.getWindow().getDecorView(), R.id.map_layers_button));
        MapMenuFragment menu = awaitShown(activity, R.navigation.map_menu_nav_graph, MapMenuFragment.class);
        // Called only for its side effect: it empties the queue of starts left by the launch, so
        // the later checks see only starts caused by this test's taps.
        paywallOpened();
        RecyclerView menuList = menu.requireView().findViewById(R.id.recycler);
        // Retries until the menu's list has bound a row with that exact title.
        View base = MapMenuRulesTest.await(() -> rowReading(menuList, "Gaia Topo (feet)"));
        // The base map row carries no premium label.
        assertFalse(reads(base, "Premium layer"));
        Finger.tap(base);
        // Tapping the free base map started no paywall.
        assertFalse("the free default base map showed the paywall", paywallOpened());
        Finger.tap(menu.requireView().findViewById(R.id.add_button));
        LayerSearchFragment catalog = awaitShown(activity, R.navigation.map_menu_nav_graph, LayerSearchFragment.class);
        RecyclerView offered = catalog.requireView().findViewById(R.id.recycler);
        // The server's catalog offers its premium base map too; adding it shows the paywall and leaves it off.
        View premium = MapMenuRulesTest.await(() -> rowReading(offered, "Satellite"));
        // Null here means the catalog never bound a row with that title within the wait.
        assertNotNull("the catalog doesn't offer the server's premium Satellite", premium);
        assertTrue(reads(premium, "Premium layer"));
        CompoundButton premiumSwitch = premium.findViewById(R.id.enabled_toggle);
        Finger.tap(premiumSwitch);
        // The premium switch tap started the paywall and left the switch unchecked, so the premium
        // base map was not added.
        assertTrue("the premium base map didn't show the paywall", paywallOpened());
        assertFalse(premiumSwitch.isChecked());
        // A free source of the server's catalog that the bundled sources file doesn't hold, added by its switch.
        View row = MapMenuRulesTest.await(() -> rowReading(offered, "Trail Shade"));
        assertNotNull("the catalog doesn't list the server's Trail Shade", row);
        assertFalse(reads(row, "Premium layer"));
        // The switch of this free row adds it without any paywall check being asserted here; that
        // check comes at the end.
        Finger.tap(row.findViewById(R.id.enabled_toggle));

        // Back in the map menu, the added source is listed; choosing it puts it on the map.
        activity.onBackPressed();
        // Back from the catalog, the drawer shows the map menu again, possibly as a new instance,
        // so its list is looked up afresh.
        MapMenuFragment back = awaitShown(activity, R.navigation.map_menu_nav_graph, MapMenuFragment.class);
        RecyclerView layers = back.requireView().findViewById(R.id.recycler);
        View added = MapMenuRulesTest.await(() -> rowReading(layers, "Trail Shade"));
        assertNotNull("the map menu doesn't list the added source", added);
        Finger.tap(added);
        // Polls the visible sources until one has the key trail-shade. orElse(null) keeps the wait
        // going while none does.
        assertNotNull(MapMenuRulesTest.await(() -> sources.getVisibleSources().stream()
                .filter(s -> s.getSourceKey().equals("trail-shade")).findFirst().orElse(null)));
        // Choosing the added free source started no paywall.
        assertFalse(paywallOpened());
    }

    /** Picking a base map writes the map sources while the menu is open; the menu still lists its maps. */
    @Test
    public void theMapMenuStillListsItsMapsAfterABaseMapIsPicked() throws Exception {
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        awaitTheServersSources();
        Finger.tap(SignedInStart.find(activity.getWindow().getDecorView(), R.id.map_layers_button));
        MapMenuFragment menu = awaitShown(activity, R.navigation.map_menu_nav_graph, MapMenuFragment.class);
        RecyclerView menuList = menu.requireView().findViewById(R.id.recycler);
        // The base map row is tapped as soon as it is bound.
        Finger.tap(MapMenuRulesTest.await(() -> rowReading(menuList, "Gaia Topo (feet)")));
        // Lets the write of the map sources and the menu's rebuild run on the main looper before
        // the list is checked again.
        shadowOf(Looper.getMainLooper()).idle();
        // The same row must be found again in the same list view, so the rebuilt menu still lists
        // its maps.
        assertNotNull("the map menu lost its maps", MapMenuRulesTest.await(() -> rowReading(menuList, "Gaia Topo (feet)")));
    }

    @Test
    public void aLayersLegendOpensFromItsMapInfo() throws Exception {
        // The layer link names the source that the server's update adds, so the test waits for the
        // sources first.
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        awaitTheServersSources();
        // The link is delivered to the running activity the way a second launch intent would be.
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://maplayer/trail-shade")));
        // Map info opens in the map menu drawer; its row of the source has the legend button.
        MapInfoFragment shown = awaitShown(activity, R.navigation.map_menu_nav_graph, MapInfoFragment.class);
        RecyclerView list = shown.requireView().findViewById(R.id.list);
        // Polls the first row of the map info list until its legend button exists and is shown.
        View info = MapMenuRulesTest.await(() -> {
            // Null while the row is not laid out, which keeps the wait going.
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
            View button = row == null ? null : row.itemView.findViewById(R.id.map_info_legends_button);
            return button != null && button.isShown() ? button : null;
        });
        assertNotNull("map info shows no legend button", info);
        // The list scrolls the button into its view.
        list.scrollBy(0, info.getBottom() - list.getHeight());
        // Lets the scroll settle before the tap, so the finger lands on the button where it is now
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        Finger.tap(info);
        // The legend dialog is looked up among the activity's fragments, not the drawer's.
        CleanWebViewDialog legend = MapMenuRulesTest.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), CleanWebViewDialog.class));
        assertNotNull("the legend didn't open", legend);
        // The legend is shown in the dialog's web view through loadDataWithBaseURL.
        WebView page = legend.requireView().findViewById(R.id.webview_wv);
        String url = "https://tiles.example/legends/trail-shade.png";
        // Robolectric's web view shadow keeps the last loadDataWithBaseURL call, and its HTML must
        // contain an img tag whose src is the legend URL for this source.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<img src=\"" + url + "\""));
    }

    @Test
    public void theWeatherOfATappedPointOpensItsForecast() throws Exception {
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        // The stand-in server's remote config (stubs/server/remote-config.json) turns weather on.
        MapMenuRulesTest.await(() -> activity.weatherController.getWeatherEnabled() == Boolean.TRUE ? true : null);
        Finger.tap(activity.getMapView());
        FeaturesListFragment features = awaitShown(activity, R.navigation.features_nav_graph, FeaturesListFragment.class);
        // ViewModelProvider hands back the ViewModel already scoped to the fragment, so this is
        // the same instance the list's screen uses.
        FeaturesListViewModel point = new ViewModelProvider(features).get(FeaturesListViewModel.class);
        // Waits until the point's weather has arrived, meaning the live data holds a non-null
        // value.
        MapMenuRulesTest.await(() -> point.getWeatherLiveData().getValue());
        // The list's weather panel shows the point's weather icon.
        ImageView icon = features.requireView().findViewById(R.id.current_weather).findViewById(R.id.temp_icon);
        // getDrawable as a supplier: null until the icon is set, non-null once drawn.
        assertNotNull(MapMenuRulesTest.await(icon::getDrawable));

        // Tapping the weather panel opens the forecast screen in the same features drawer.
        Finger.tap(features.requireView().findViewById(R.id.current_weather));
        WeatherDetailsFragment weather = awaitShown(activity, R.navigation.features_nav_graph, WeatherDetailsFragment.class);
        View forecast = weather.requireView().findViewById(R.id.weather_forecast3);
        // The wait is for the third forecast row to become visible, and then each visibility is
        // asserted with clear messages.
        MapMenuRulesTest.await(() -> forecast.getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.VISIBLE, weather.requireView().findViewById(R.id.weather_content).getVisibility());
        assertEquals(View.VISIBLE, forecast.getVisibility());
        // The high temperature of that forecast row has some text, not an empty field.
        assertTrue(((TextView) forecast.findViewById(R.id.temp_high)).getText().length() > 0);
    }

    @Test
    public void theWeatherOfATappedPointHidesTheNoWeatherMessage() throws Exception {
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        // As in the forecast test, this waits for weather to be turned on before the map tap.
        MapMenuRulesTest.await(() -> activity.weatherController.getWeatherEnabled() == Boolean.TRUE ? true : null);
        Finger.tap(activity.getMapView());
        FeaturesListFragment features = awaitShown(activity, R.navigation.features_nav_graph, FeaturesListFragment.class);
        View panel = features.requireView().findViewById(R.id.current_weather);
        ImageView icon = panel.findViewById(R.id.temp_icon);
        // A drawn weather icon shows the point's weather has been bound into the panel.
        assertNotNull(MapMenuRulesTest.await(icon::getDrawable));
        // With the point's weather shown, the no-weather message is hidden.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.weather_content).getVisibility());
        // The no-weather message is GONE, not INVISIBLE, so it takes no space in the panel.
        assertEquals(View.GONE, panel.findViewById(R.id.no_weather_message).getVisibility());
    }

    @Test
    public void addPackOpensThePresetSelection() throws Exception {
        // With map packs turned on before the launch, the map menu drawer opens on the presets
        // menu instead of MapMenuFragment.
        app.settingsController.putBoolean(app.settingsKeys.KEY_MAP_PACKS(), true);
        GaiaMainActivity activity = start(new Intent());
        activity.showMapMenu();
        MapPresetMainMenuFragment menu =
                awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetMainMenuFragment.class);
        // The add tile's handler is called directly rather than through a finger tap.
        menu.onAddTileClicked();
        awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetSelectionFragment.class);
    }

    /** What the app's database answers to read, asked off the main thread as Room requires. */
    private <T> T stored(java.util.function.Function<AppDatabase, T> read) throws Exception {
        // The database is read through the maps provider that the application holds.
        AppDatabase database = app.mapsProviderUtils.get().getAppDatabase();
        // Each call gets a new single-thread executor, and the calling thread blocks on get()
        // until the read returns. A failure inside read comes back as an ExecutionException.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(() -> read.apply(database)).get();
        } finally {
            // Shutting down in finally stops the executor's thread even when the read throws.
            io.shutdown();
        }
    }

    /** The map packs menu of the map menu drawer, its servers' sources loaded. */
    private MapPresetMainMenuFragment mapPacks(GaiaMainActivity activity) throws Exception {
        // The server's sources are loaded before the menu opens, so the packs menu lists the
        // catalog's overlays.
        awaitTheServersSources();
        activity.showMapMenu();
        return awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetMainMenuFragment.class);
    }

    @Test
    public void anOverlaysOpacityIsKeptAfterSave() throws Exception {
        app.settingsController.putBoolean(app.settingsKeys.KEY_MAP_PACKS(), true);
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        // The packs menu opens only after the server's sources have loaded.
        MapPresetMainMenuFragment menu = mapPacks(activity);
        RecyclerView overlays = menu.requireView().findViewById(R.id.map_overlays_list);
        // A long press on the overlay's row opens its details.
        MapMenuRulesTest.await(() -> rowReading(overlays, "Air Quality Today")).performLongClick();
        OverlayDetailsFragment details = awaitShown(activity, R.navigation.map_menu_nav_graph, OverlayDetailsFragment.class);
        // The finger drags the thumb from where it is drawn to 35 %.
        SeekBar slider = details.requireView().findViewById(R.id.opacity_slider);
        // The thumb's x lies on the track between the paddings, at start + track × progress / max.
        // For a 500 px slider with 25 px paddings and max 100, track is 450, so progress 100 sits
        // at 475 and 35 at 182.5.
        float start = slider.getPaddingLeft();
        float track = slider.getWidth() - start - slider.getPaddingRight();
        Finger.drag(slider, start + track * slider.getProgress() / slider.getMax(), slider.getHeight() / 2f,
                start + track * 35 / slider.getMax(), slider.getHeight() / 2f);
        // Waits until the details' view model holds its overlay before saving.
        MapMenuRulesTest.await(details.getViewModel$pro().getOverlayLiveData()::getValue);
        // Runs the drawer toolbar's menu item with id 1 as if it were chosen. The next step then
        // expects the opacity in the database.
        activity.getBottomDrawerForNavGraphResId(R.navigation.map_menu_nav_graph).getToolbar().getMenu().performIdentifierAction(1, 0);
        // Polls the database off the main thread until the first overlay row with that source key
        // has opacity 0.35, the slider's 35.
        assertNotNull("the opacity wasn't stored", MapMenuRulesTest.await(() -> stored(db -> db.mapOverlayDao()
                .getBySourceKey("air-quality-today").get(0).getOpacity() == 0.35 ? true : null)));

        // Opened again, the details show the saved opacity.
        MapPresetMainMenuFragment back = awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetMainMenuFragment.class);
        // Back on the packs menu, the overlays list is looked up again from the menu's new view.
        RecyclerView again = back.requireView().findViewById(R.id.map_overlays_list);
        // Once the menu's tiles have taken the stored change.
        MapMenuRulesTest.await(() -> ((MapOverlayTileAdapter) again.getAdapter()).getCurrentList().stream()
                .anyMatch(tile -> tile != null && tile.getMapSource().getOpacity() == 0.35f) ? true : null);
        MapMenuRulesTest.await(() -> rowReading(again, "Air Quality Today")).performLongClick();
        OverlayDetailsFragment reopened = awaitShown(activity, R.navigation.map_menu_nav_graph, OverlayDetailsFragment.class);
        // The reopened slider shows 35 again, read back from what was stored.
        assertEquals(35, ((SeekBar) reopened.requireView().findViewById(R.id.opacity_slider)).getProgress());
    }

    @Test
    public void theCatalogSearchFiltersTheCatalogByTheTypedQuery() throws Exception {
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        // The catalog rows checked below come from the server's update, so the test waits for it
        // first.
        awaitTheServersSources();
        activity.showMapMenu();
        MapMenuFragment menu = awaitShown(activity, R.navigation.map_menu_nav_graph, MapMenuFragment.class);
        Finger.tap(menu.requireView().findViewById(R.id.add_button));
        LayerSearchFragment catalog = awaitShown(activity, R.navigation.map_menu_nav_graph, LayerSearchFragment.class);
        // The user taps the search field.
        catalog.binding.searchView.findViewById(androidx.appcompat.R.id.search_src_text).requestFocus();
        LayerSearchResultsFragment results = awaitShown(activity, R.navigation.map_menu_nav_graph, LayerSearchResultsFragment.class);
        RecyclerView list = results.requireView().findViewById(R.id.recycler);
        // Before any query is typed, the results list the catalog's Contour Lines.
        assertNotNull(MapMenuRulesTest.await(() -> rowReading(list, "Contour Lines")));
        // false for submit: only the text change has to filter the list.
        results.binding.searchView.setQuery("shade", false);
        // Each poll searches the list twice. It passes only once Trail Shade is listed and Contour
        // Lines is gone.
        assertNotNull("typing shade didn't filter the catalog", MapMenuRulesTest.await(() ->
                rowReading(list, "Trail Shade") != null && rowReading(list, "Contour Lines") == null ? true : null));
    }

    @Test
    public void mapPacksAddOverlaysListsTheCatalogsOverlays() throws Exception {
        app.settingsController.putBoolean(app.settingsKeys.KEY_MAP_PACKS(), true);
        LauncherTest.goOnline(app);
        GaiaMainActivity activity = start(new Intent());
        // As in the opacity test, map packs are turned on and the server's sources loaded before
        // the menu opens.
        MapPresetMainMenuFragment menu = mapPacks(activity);
        RecyclerView overlays = menu.requireView().findViewById(R.id.map_overlays_list);
        // The Add overlays entry is a row of the overlays list, found by its text like the overlay
        // rows.
        Finger.tap(MapMenuRulesTest.await(() -> rowReading(overlays, "Add overlays")));
        OverlaySearchFragment add = awaitShown(activity, R.navigation.map_menu_nav_graph, OverlaySearchFragment.class);
        RecyclerView list = add.requireView().findViewById(R.id.recycler);
        View trailShade = MapMenuRulesTest.await(() -> rowReading(list, "Trail Shade"));
        assertNotNull("Add overlays doesn't list the catalog's Trail Shade", trailShade);
        // Its row opens the overlay's details.
        Finger.tap(trailShade.findViewById(R.id.info_touch_target));
        awaitShown(activity, R.navigation.map_menu_nav_graph, MapOverlayLayerDetailsFragment.class);
    }

    @Test
    public void aPresetsNewNameAndItsCopyWithItsSourceAreStored() throws Exception {
        app.settingsController.putBoolean(app.settingsKeys.KEY_MAP_PACKS(), true);
        GaiaMainActivity activity = start(new Intent());
        activity.showMapMenu();
        MapPresetMainMenuFragment menu = awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetMainMenuFragment.class);
        RecyclerView presets = menu.requireView().findViewById(R.id.map_presets_list);
        // A long press on the preset's row opens its details.
        MapMenuRulesTest.await(() -> rowReading(presets, "Topo")).performLongClick();
        MapPresetDetailsFragment details = awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetDetailsFragment.class);
        Finger.tap(details.requireView().findViewById(R.id.edit_info_button));
        // The name dialog lives among the details screen's own child fragments.
        EnterNameDialog dialog = MapMenuRulesTest.await(() -> SignedInStart.shown(details.getChildFragmentManager(), EnterNameDialog.class));
        ((EditText) dialog.getDialog().findViewById(R.id.title)).setText("Topo Hike");
        // The dialog's positive button confirms the new name.
        Finger.tap(((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Lets the rename run before back leaves the details.
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        // Polls the database until a preset with the new name exists and reads its source id. Null
        // keeps the wait going while there is none.
        String source = MapMenuRulesTest.await(() -> stored(db -> db.mapPresetDao().getMapPresetsByName("Topo Hike")
                .stream().findFirst().map(MapPreset::getSourceId).orElse(null)));
        assertNotNull("the new name wasn't stored with the preset's source", source);

        // After back, the drawer shows the presets menu again, and its list is looked up afresh.
        MapPresetMainMenuFragment back = awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetMainMenuFragment.class);
        RecyclerView again = back.requireView().findViewById(R.id.map_presets_list);
        MapMenuRulesTest.await(() -> rowReading(again, "Topo Hike")).performLongClick();
        Finger.tap(awaitShown(activity, R.navigation.map_menu_nav_graph, MapPresetDetailsFragment.class)
                .requireView().findViewById(R.id.save_copy_btn));
        // The copy must be stored with the name followed by " copy" and with the same source id as
        // the renamed preset.
        assertNotNull("the copy wasn't stored with its source", MapMenuRulesTest.await(() -> stored(db -> db.mapPresetDao()
                .getAllMapPresets().stream().anyMatch(p -> p.getName().equals("Topo Hike copy") && source.equals(p.getSourceId())) ? true : null)));
    }

    /** The screen the selected tab shows, once it is of the given type. */
    private static <T> T awaitTabShows(MainActivity activity, Class<T> type) throws Exception {
        // Polls until the selected tab's current screen is of type, then returns it cast.
        return type.cast(MapMenuRulesTest.await(() -> {
            // The activity's primary navigation fragment is the selected tab's nav host, and its
            // own primary child is the screen. Tabs therefore sit two levels deep, unlike drawers,
            // which add the drawer fragment in between.
            Fragment tab = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
            Fragment screen = tab == null ? null : tab.getChildFragmentManager().getPrimaryNavigationFragment();
            return type.isInstance(screen) ? screen : null;
        }));
    }

    @Test
    public void theDownloadsIntentOpensTheDownloadCenter() throws Exception {
        // An intent whose action is the string downloads, given at launch, opens the download
        // center on the selected tab.
        assertNotNull(awaitTabShows(start(new Intent("downloads")), DownloadCenterFragment.class));
    }

    @Test
    public void aNewWaypointIsSavedBySaveUnlessItsNameIsEmptyOrItsLatitudeIs95() throws Exception {
        // Latitude 95 lies outside the valid range of -90 to 90, so this waypoint has an
        // impossible position.
        GaiaMainActivity activity = start(new Intent());
        Location far = new Location("gps");
        far.setLatitude(95);
        far.setLongitude(7);
        // Starts waypoint creation directly on the main map behavior, as a long tap on the map
        // would, with the name Spring.
        activity.getMainMapBehavior().startWaypointCreation(
                MarkWaypoint.Location.MAP_LONG_TAP, com.dalsatix.util.ItlyEventSource.MAP_LONG_TAP, far, "Spring");
        awaitShown(activity, R.navigation.edit_waypoint_nav_graph, EditWaypointFragment.class);
        View save = activity.getBottomDrawerForNavGraphResId(R.navigation.edit_waypoint_nav_graph)
                .requireView().findViewById(R.id.right_button);
        // With the out-of-range latitude, Save stores nothing and the count stays 0.
        Finger.tap(save);
        assertEquals(0, waypoints());

        // The user cancels that form; the add menu's waypoint marks the map's centre.
        Finger.tap(activity.getBottomDrawerForNavGraphResId(R.navigation.edit_waypoint_nav_graph)
                .requireView().findViewById(R.id.left_button));
        // The add menu's waypoint starts from the map's centre rather than from the impossible
        // point.
        View decor = activity.getWindow().getDecorView();
        Finger.tap(SignedInStart.find(decor, R.id.add_button));
        Finger.tap(SignedInStart.find(decor, R.id.add_waypoint));
        EditWaypointFragment form = awaitShown(activity, R.navigation.edit_waypoint_nav_graph, EditWaypointFragment.class);
        EditText name = form.requireView().findViewById(R.id.waypoint_name);
        // An empty name is the second case that Save must refuse.
        name.setText("");
        // The Save button is looked up again because the drawer's view was built again for the new
        // form.
        save = activity.getBottomDrawerForNavGraphResId(R.navigation.edit_waypoint_nav_graph)
                .requireView().findViewById(R.id.right_button);
        Finger.tap(save);
        // An empty name stores nothing either, so the count is still 0.
        assertEquals(0, waypoints());

        // The user picks an icon and comes back to the form, whose footer is back: its Save saves the waypoint.
        Finger.tap(showAboveFooter(form.requireView().findViewById(R.id.icon_button)));
        // The icon picker opens in the same drawer as the form.
        WaypointIconPickerFragment picker = awaitShown(activity, R.navigation.edit_waypoint_nav_graph, WaypointIconPickerFragment.class);
        // The picker's list is the first RecyclerView under the icon_picker view.
        RecyclerView icons = firstIn(picker.requireView().findViewById(R.id.icon_picker), RecyclerView.class);
        // Waits until at least two children are drawn, then taps the second.
        Finger.tap(MapMenuRulesTest.await(() -> icons.getChildCount() > 1 ? icons.getChildAt(1) : null));
        // The picker's back button returns to the same form instance, so the name field below is
        // still the form's own.
        Finger.tap(picker.requireView().findViewById(R.id.back_button));
        awaitShown(activity, R.navigation.edit_waypoint_nav_graph, EditWaypointFragment.class);
        ((EditText) form.requireView().findViewById(R.id.waypoint_name)).setText("Spring");
        // Save is found from the drawer again and tapped with a name set and the icon picked.
        Finger.tap(activity.getBottomDrawerForNavGraphResId(R.navigation.edit_waypoint_nav_graph)
                .requireView().findViewById(R.id.right_button));
        // Exactly one waypoint is stored now.
        assertEquals(1, waypoints());
        // try-with-resources closes the cursor even when an assertion throws.
        try (Cursor saved = app.getLocationProviderUtils().getWaypointsCursor("name=?", 10, new String[] {"Spring"})) {
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            // The chosen icon was stored with the waypoint, so its marker_decoration column is not
            // null.
            assertNotNull(saved.getString(saved.getColumnIndexOrThrow("marker_decoration")));
        }
        // The Saved tab lists it; its row opens its page.
        assertNotNull(DetailsExportTest.openPage(activity, "Spring"));
    }

    @Test
    public void aNewWaypointsFormShowsTheElevationOfItsPoint() throws Exception {
        LauncherTest.goOnline(app);
        // A map link puts the map at the point; the add menu's waypoint marks the map's centre.
        GaiaMainActivity activity = start(SignedInStart.view(Uri.parse("https://www.trailmaps.example/map/12/-122.6/45.5")));
        // A tolerance of 1e-6 degrees: the camera must sit at the linked point itself, not merely
        // near it.
        SignedInStart.await("the map at the link's place", () -> {
            Point center = activity.getMapView().getMapboxMap().getCameraState().getCenter();
            return Math.abs(center.latitude() - 45.5) < 1e-6 && Math.abs(center.longitude() + 122.6) < 1e-6;
        });
        // Half a second later the link opens the point's features list, as a tap there does; its drawer covers the
        // add button, so the user closes it with back.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        awaitShown(activity, R.navigation.features_nav_graph, FeaturesListFragment.class);
        BottomSheetDrawerFragment list = activity.getBottomDrawerForNavGraphResId(R.navigation.features_nav_graph);
        Finger.back(activity);
        // Integer.valueOf(...).equals(...) stays false rather than throwing while the drawer's
        // state is null.
        assertNotNull("the features list stays open", MapMenuRulesTest.await(
                () -> Integer.valueOf(BottomSheetBehavior.STATE_HIDDEN).equals(list.getState()) ? true : null));
        View decor = activity.getWindow().getDecorView();
        Finger.tap(SignedInStart.find(decor, R.id.add_button));
        Finger.tap(SignedInStart.find(decor, R.id.add_waypoint));
        // The new waypoint's form opens with the map's centre, which is the linked point.
        EditWaypointFragment form = awaitShown(activity, R.navigation.edit_waypoint_nav_graph, EditWaypointFragment.class);
        TextView elevation = form.requireView().findViewById(R.id.elevation_text);

        // The elevation service's height for that point is 782.2 m.
        String expected = app.getString(R.string.elevation_format, UnitUtils.getUnreducedDistanceString(782.2, 0));
        // The expected text is built from the app's own format string and unit text, so it does
        // not hardcode units. The wait gives the elevation lookup time to answer before the exact
        // check.
        MapMenuRulesTest.await(() -> expected.contentEquals(elevation.getText()) ? true : null);
        assertEquals(expected, elevation.getText().toString());
    }

    /** The add menu's waypoint shows its draggable marker on the map, where the form puts the waypoint. */
    @Test
    public void aWaypointBeingMarkedHasItsMarkerOnTheMap() throws Exception {
        GaiaMainActivity activity = start(new Intent());
        View decor = activity.getWindow().getDecorView();
        Finger.tap(SignedInStart.find(decor, R.id.add_button));
        Finger.tap(SignedInStart.find(decor, R.id.add_waypoint));
        awaitShown(activity, R.navigation.edit_waypoint_nav_graph, EditWaypointFragment.class);
        // While a waypoint is being marked, the map's current behavior is a
        // WaypointMarkingBehavior. The cast would fail on any other behavior.
        WaypointMarkingBehavior marking = (WaypointMarkingBehavior) activity.getMapFragment().getCurrentBehavior();
        // Waits until the behavior has made its marker.
        CustomPointAnnotationOptions marker = MapMenuRulesTest.await(marking::getPointAnnotation);
        assertNotNull("the waypoint has no marker", marker);
        assertTrue(marker.isDraggable());
        // The view model's location value is a pair, and its first part is the waypoint's
        // location. The marker must sit there to 1e-9 degrees.
        Location at = marking.getViewModel().getLocationLiveData().getValue().getFirst();
        assertEquals(at.getLatitude(), marker.getGeometry().latitude(), 1e-9);
        assertEquals(at.getLongitude(), marker.getGeometry().longitude(), 1e-9);
    }

    /**
     * The number of stored waypoints, read with no selection.
     */
    private int waypoints() {
        try (Cursor cursor = app.getLocationProviderUtils().getWaypointsCursor(null, 100)) {
            // The cursor is closed once it has been counted.
            return cursor.getCount();
        }
    }

    @Test
    public void longPressingTheMapStartsRoutePlanning() throws Exception {
        // Plain launch; the map view takes raw touch events below.
        GaiaMainActivity activity = start(new Intent());
        View map = activity.getMapView();
        // Both events share this down time, so the system sees one gesture that lasts 1000 ms.
        long now = SystemClock.uptimeMillis();
        // A finger goes down at (100, 100) on the map view without moving.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // A second of looper time passes while the finger is held, longer than the long press
        // timeout, so the press counts as long before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 100, 100, 0));
        // The long press switched the map to route planning.
        assertNotNull(MapMenuRulesTest.await(() -> activity.getMapFragment().getCurrentBehavior() instanceof RoutePlanningBehavior ? true : null));
        // Runs two more seconds of queued main-thread work after the check.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * The recording service that gpsFix feeds. It is only set by bindRecordingService, so that
     * must run first in any test that records.
     */
    private TrackRecordingService recorder;

    /** Fine location is granted and the system binds the app's own recording service. */
    private void bindRecordingService() {
        // The service needs fine location to record.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A real instance of the app's service, built by Robolectric.
        TrackRecordingService service = Robolectric.buildService(TrackRecordingService.class).create().get();
        recorder = service;
        // Robolectric hands this binder to any bindService call for that component, so the app
        // binds to this same instance and its fixes reach the running recording.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TrackRecordingService.class), service.onBind(new Intent()));
    }

    /** A GPS fix as the location manager hands it to the recording service. */
    private void gpsFix(double lat, long time) throws InterruptedException {
        // Longitude is fixed at 7 and altitude follows latitude as 1500 + (lat - 45) × 1000: 45.0
        // gives 1500 m and 45.001 gives 1501 m. Accuracy is 5 m.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(7.0);
        fix.setAltitude(1500 + (lat - 45) * 1000);
        fix.setAccuracy(5f);
        fix.setTime(time);
        // The fix goes straight into the service's listener, without the location manager in
        // between.
        recorder.onLocationChanged(fix);
        // Five rounds of idling the main looper and sleeping 100 ms of real time, about half a
        // second, give work on other threads and the posts it makes back time to finish.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /** The [type] shown in the same drawer as [screen], once its view is made. */
    private static <T extends Fragment> T beside(Fragment screen, Class<T> type) throws Exception {
        // Polls the screen's own fragment manager, where the other screens of the same drawer sit,
        // until a fragment of type with a view exists.
        return type.cast(MapMenuRulesTest.await(() -> {
            for (Fragment fragment : screen.getParentFragmentManager().getFragments()) {
                // A fragment without a view is passed over, so a fragment that is added but not
                // yet built is never returned.
                if (type.isInstance(fragment) && fragment.getView() != null) return fragment;
            }
            return null;
        }));
    }

    /** Opens the Trip tab and starts a recording with its record button; two fixes arrive. */
    private TripComputer recordOnTheTripTab(GaiaMainActivity activity) throws Exception {
        // Opens the Trip tab and waits until its screen is shown.
        activity.showTripTab();
        TripComputer trip = awaitTabShows(activity, TripComputer.class);
        // Before any recording this button starts one, and the next line waits until the
        // controller reports it.
        Finger.tap(trip.requireView().findViewById(R.id.pauseresumebutton));
        assertTrue(MapMenuRulesTest.await(() -> app.getTrackRecordingController().isRecording() ? true : null));
        // Fix times follow the wall clock. The two fixes are 30 s and 0.001 degrees of latitude
        // apart, about 111 m north.
        long now = System.currentTimeMillis();
        gpsFix(45.0, now);
        gpsFix(45.001, now + 30_000);
        return trip;
    }

    /** The record button's menu finishes the recording: its save screen opens. */
    private static SaveObjectFragment finishTheRecording(MainActivity activity, TripComputer trip) throws Exception {
        // During a recording, the same button opens a popup menu instead.
        Finger.tap(trip.requireView().findViewById(R.id.pauseresumebutton));
        // The menu's Finish item, tapped where its popup draws it.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The Finish row is found by the item's title in the popup's list and tapped there.
        DetailsExportTest.tapRow(menu.getMenuListView(), menu.getMenu().findItem(R.id.finish_track).getTitle().toString());
        // Finishing opens the save screen in the save and download drawer.
        return awaitShown(activity, R.navigation.save_and_download_nav_graph, SaveObjectFragment.class);
    }

    /**
     * On a wide screen each save screen, the second too, shows its boxes and its Save above the bottom bar: the
     * footer is not left where the last save's closing drawer slid it.
     */
    @Test
    @Config(qualifiers = "w900dp-h400dp")
    public void twoRecordingsAreSavedOnAWideScreen() throws Exception {
        // The service is bound before the launch, so the app binds to it from the start.
        bindRecordingService();
        GaiaMainActivity activity = start(new Intent());
        // Each round records, finishes and saves a new track with its own name.
        for (String typed : new String[] {"Morning", "Evening"}) {
            TripComputer trip = recordOnTheTripTab(activity);
            // The id is read while the recording runs. The saved name is then checked against this
            // track.
            long trackId = app.getTrackRecordingController().getRecordingTrackId();
            SaveObjectFragment saveScreen = finishTheRecording(activity, trip);
            // A track needs an activity before it can be saved.
            pickTheFirstActivity(saveScreen);
            tapEachBox(activity, saveScreen, R.id.name_save_privacy_box, R.id.name_save_appearance_box,
                    R.id.name_save_folder_box, R.id.download_maps_box);
            ((EditText) saveScreen.requireView().findViewById(R.id.name_save_name_box)).setText(typed);
            // The drawer's Save button, found from the drawer itself.
            Finger.tap(activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph)
                    .requireView().findViewById(R.id.right_button));
            // Polls until the track's stored name is the typed one.
            assertNotNull(MapMenuRulesTest.await(
                    () -> typed.equals(app.getLocationProviderUtils().getTrack(trackId).getName()) ? true : null));
        }
    }

    @Test
    public void finishingARecordingOpensTheSaveScreenAndSavingStoresTheTypedName() throws Exception {
        bindRecordingService();
        GaiaMainActivity activity = start(new Intent());
        // The recording runs before the save screen is opened.
        TripComputer trip = recordOnTheTripTab(activity);
        // The track id is taken before finishing, while it still names the recording track.
        long trackId = app.getTrackRecordingController().getRecordingTrackId();
        SaveObjectFragment saveScreen = finishTheRecording(activity, trip);

        // The save screen peeks; the user drags it up by its handle to the top of the window.
        BottomSheetDrawerFragment drawer = activity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph);
        // The drag starts at the handle's centre and ends at local y -at[1], the top of the
        // window. For a handle at window y 640, that is -640.
        View handle = drawer.requireView().findViewById(R.id.bottom_sheet_drag_handle);
        int[] at = new int[2];
        handle.getLocationInWindow(at);
        Finger.drag(handle, handle.getWidth() / 2f, handle.getHeight() / 2f, handle.getWidth() / 2f, -at[1]);
        // Checked right after the drag: the drawer is fully expanded.
        assertEquals(Integer.valueOf(BottomSheetBehavior.STATE_EXPANDED), drawer.getState());

        pickTheFirstActivity(saveScreen);

        // The privacy sheet closes on a pick and leaves the save screen open.
        Finger.tap(showAboveFooter(saveScreen.requireView().findViewById(R.id.name_save_privacy_box)));
        View sheet = beside(saveScreen, PrivacySelectorFragment.class).requireView();
        // Walks the three privacy options and taps only the one whose text starts with Private.
        for (int id : new int[] {R.id.privacy_access_level_public, R.id.privacy_access_level_followers,
                R.id.privacy_access_level_private}) {
            TextView option = sheet.findViewById(id);
            if (option.getText().toString().startsWith("Private")) {
                Finger.tap(option);
            }
        }
        // One second of looper time for the sheet to close. The save screen must still be added
        // afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(saveScreen.isAdded());

        // The folder picker's new-folder button makes a folder; the user picks it and saves the pick.
        Finger.tap(showAboveFooter(saveScreen.requireView().findViewById(R.id.name_save_folder_box)));
        // The folder picker opens in the same drawer as the save screen.
        ParentFolderSelectionFragment picker = awaitShown(activity, R.navigation.save_and_download_nav_graph, ParentFolderSelectionFragment.class);
        // The picker's icon button makes a new folder through a name dialog in the picker's child
        // fragments.
        Finger.tap(picker.requireView().findViewById(R.id.iconButton));
        EnterNameDialog folderName = MapMenuRulesTest.await(() -> SignedInStart.shown(picker.getChildFragmentManager(), EnterNameDialog.class));
        ((EditText) folderName.getDialog().findViewById(R.id.title)).setText("Ridges");
        Finger.tap(((AlertDialog) folderName.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView folders = picker.requireView().findViewById(R.id.picker_list);
        // Waits for the new folder's row to be bound, then ticks its checkbox.
        Finger.tap(MapMenuRulesTest.await(() -> rowReading(folders, "Ridges")).findViewById(R.id.checkBox));
        // The drawer's right button saves the pick, and the next line waits for the save screen to
        // come back.
        Finger.tap(drawer.requireView().findViewById(R.id.right_button));
        awaitShown(activity, R.navigation.save_and_download_nav_graph, SaveObjectFragment.class);
        // The form's other boxes come out from under the footer and take a tap too.
        tapEachBox(activity, saveScreen, R.id.name_save_appearance_box, R.id.download_maps_box);

        // The name is set directly in the field, with no typing.
        EditText name = saveScreen.requireView().findViewById(R.id.name_save_name_box);
        name.setText("Ridge walk");
        // The drawer is open fully: Save saves.
        Finger.tap(drawer.requireView().findViewById(R.id.right_button));
        // Each poll first idles the main looper. It passes only once the stored track has the
        // typed name, an activity containing hiking, private access and the folder Ridges.
        assertNotNull(MapMenuRulesTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            Track stored = app.getLocationProviderUtils().getTrack(trackId);
            return "Ridge walk".equals(stored.getName()) && stored.getActivity().contains("hiking")
                    && stored.getPrivacyAccessLevel() == PrivacyAccessLevel.PRIVATE && stored.getParentFolder() != null
                    && "Ridges".equals(stored.getParentFolder().getName()) ? true : null;
        }));
        // Two seconds of real time and five seconds of looper time let later work run. The name is
        // then read again, so a later write that changed it would fail the test.
        Thread.sleep(2000);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        assertEquals("Ridge walk", app.getLocationProviderUtils().getTrack(trackId).getName());
        // The Saved tab lists it by the typed name; its row opens its page.
        assertNotNull(DetailsExportTest.openPage(activity, "Ridge walk"));
    }

    /** A track needs an activity: the user picks the first one in the activities menu. */
    private static void pickTheFirstActivity(SaveObjectFragment saveScreen) throws Exception {
        // The activity box is brought above the footer first, since a tap on a covered box would
        // not reach it.
        Finger.tap(showAboveFooter(saveScreen.requireView().findViewById(R.id.name_save_endeavor_box)));
        // The activities menu opens beside the save screen, in the same drawer's fragment manager.
        ActivitiesMenuFragment activities = beside(saveScreen, ActivitiesMenuFragment.class);
        RecyclerView list = activities.requireView().findViewById(R.id.activities_list);
        // Waits until the list has drawn a row, then taps the first row drawn.
        Finger.tap(MapMenuRulesTest.await(() -> list.getChildCount() > 0 ? list.getChildAt(0) : null));
    }

    /**
     * A box of a drawer's form that lies under the drawer's footer or below the form: the user pushes the form up a
     * little at a time, from the middle of what it shows, until the box shows above the footer.
     */
    public static View showAboveFooter(View box) {
        // The box must sit inside a ScrollView that itself sits inside a view holding
        // footer_layout. Both walks up the parents depend on it.
        View form = box;
        while (!(form instanceof ScrollView)) form = (View) form.getParent();
        // The drawer is the nearest ancestor of the form that contains the footer.
        View drawer = form;
        while (drawer.findViewById(R.id.footer_layout) == null) drawer = (View) drawer.getParent();
        View footer = drawer.findViewById(R.id.footer_layout);
        // Pushes past the touch slop by what is still hidden, at most 48 dp, and rests before lifting: the form is
        // not pulled or flung past its end.
        float nudge = 48 * form.getResources().getDisplayMetrics().density;
        // A drag only starts scrolling after the finger moves past the touch slop, so every push
        // adds the slop on top of the distance it should scroll.
        int slop = ViewConfiguration.get(form.getContext()).getScaledTouchSlop();
        // At most 60 pushes. If the box is still hidden after them, it is returned anyway.
        for (int i = 0; i < 60; i++) {
            // The visible height of the form is the lowest of the footer's top, the drawer's
            // bottom and the form's bottom, less the form's top. For a form top at 200 and a
            // footer top at 700, it is 500 px.
            int shown = Math.min(Math.min(windowY(footer), windowY(drawer) + drawer.getHeight()),
                    windowY(form) + form.getHeight()) - windowY(form);
            // How far the box's bottom lies below the visible part. At 0 or less the box is fully
            // shown and the loop stops.
            int hidden = windowY(box) + box.getHeight() - windowY(form) - shown;
            if (hidden <= 0) break;
            // Each push starts at the middle of the visible part and moves up by the smaller of 48
            // dp and hidden + slop + 1. At density 2 with slop 16 and 30 px hidden, the push is 47
            // px, which scrolls about 31 px.
            Finger.dragAndRest(form, form.getWidth() / 2f, shown / 2f, form.getWidth() / 2f,
                    shown / 2f - Math.min(nudge, hidden + slop + 1));
        }
        return box;
    }

    /**
     * Each of the boxes the screen shows, top to bottom, is brought into view above the footer and tapped; back leaves
     * what it opens.
     */
    public static void tapEachBox(MainActivity activity, Fragment screen, int... ids) {
        // The controller of the nav graph that holds screen, used to tell whether a tap moved to
        // another destination.
        NavController nav = NavHostFragment.findNavController(screen);
        for (int id : ids) {
            View box = screen.requireView().findViewById(id);
            // Boxes that are not VISIBLE are skipped and never tapped.
            if (box.getVisibility() != View.VISIBLE) continue;
            // The destination before the tap. A different destination afterwards means the tap
            // navigated away.
            NavDestination shown = nav.getCurrentDestination();
            Finger.tap(showAboveFooter(box));
            // The latest dialog may be left over from an earlier tap. It is only closed if it is
            // still showing and the tap did not navigate.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (nav.getCurrentDestination() != shown) {
                // A tap that navigated is undone with the activity's back. A box that did nothing
                // leaves both branches untaken.
                activity.onBackPressed();
            } else if (dialog != null && dialog.isShowing()) {
                dialog.onBackPressed();
            }
            // Waits until the screen is resumed again at the same destination, and names the box
            // when the wait fails.
            SignedInStart.await("the screen back from " + screen.getResources().getResourceEntryName(id),
                    () -> screen.isResumed() && nav.getCurrentDestination() == shown);
        }
    }

    /**
     * The view's top edge in window coordinates, so views in different parents can be compared.
     */
    private static int windowY(View view) {
        int[] point = new int[2];
        view.getLocationInWindow(point);
        return point[1];
    }
}
