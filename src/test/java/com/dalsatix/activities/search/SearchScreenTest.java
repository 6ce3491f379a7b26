/*
 * Exercises the map's search screens end to end under Robolectric, mostly signed in through
 * SignedInStart, with StubServer answering searches. Tests reach the search categories screen by
 * tapping the home search button or by following a link, then type a query and wait in found until
 * no category search job is running. The page helper picks a result row by title, scrolls and
 * pulls it into view, taps it and waits for the element page. open calls page and then presses
 * back, checking that the search drawer and its results list return so the test can keep
 * searching. pullIntoView, sheetOf and listOf walk the real view tree and send touch events to its
 * root.
 */
package com.dalsatix.activities.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.BottomSheetDrawerFragment;
import com.dalsatix.activities.FullScreenModalActivity;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.WeatherDetailsFragment;
import com.dalsatix.activities.search.models.DiscoverOptionsModel;
import com.dalsatix.databinding.LayoutSearchQueryBinding;
import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter;
import com.dalsatix.elementpages.ui.ElementPageFragment;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.routing.GuidanceTest;
import com.dalsatix.search.CategorySearchResultsAdapter;
import com.dalsatix.search.DiscoverSearchView;
import com.dalsatix.search.SearchCategory;
import com.dalsatix.search.viewmodels.SearchViewModel;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The search tab's graph opens SearchFragment inside a Hilt activity, and fragment_search inflates with its includes. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {

    @Test
    public void searchGraphOpensSearchFragmentWithItsViews() {
        FullScreenModalActivity activity = Robolectric.buildActivity(FullScreenModalActivity.class).setup().get();
        NavHostFragment host =
                (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.on_nav_host);
        // Setting the graph on the modal activity's host shows the search start destination
        // without the main activity; idling the looper commits that fragment.
        host.getNavController().setGraph(R.navigation.search_nav_graph);
        ShadowLooper.idleMainLooper();

        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(String.valueOf(shown), shown instanceof SearchFragment);
        View root = shown.requireView();
        assertNotNull(root.findViewById(R.id.recycler_view_fragment_search));
        assertNotNull(root.findViewById(R.id.swipe_refresh_fragment_search));
        View query = root.findViewById(R.id.search_view_search_query);
        assertNotNull(query);
        assertNotNull(root.findViewById(R.id.button_search_query));
        // The includes are checked through data binding: the footer binding's search view must be
        // the same object that findViewById found.
        LayoutSearchQueryBinding footer = ((app.databinding.ListBindingBase)
                androidx.databinding.DataBindingUtil.getBinding(root)).footerView;
        assertEquals(query, footer.searchViewSearchQuery);
    }

    /** The titles the search screen lists under [category] once the search for [query] has answered. */
    private static List<String> found(SearchCategoriesFragment screen, String query, SearchCategory category) {
        ((DiscoverSearchView) screen.requireView().findViewById(R.id.search_view_search_query)).setQuery(query, true);
        // Submitting the query starts a search. The lambda yields the adapter only when
        // categorySearchJob is null and an adapter has been posted, so titles are read once no
        // search job is running.
        CategorySearchResultsAdapter adapter = StubServer.await(() -> {
            CategorySearchResultsAdapter shown = screen.getViewModel().getCategorySearchResultsAdapter(category).getValue();
            return screen.getViewModel().categorySearchJob == null && shown != null ? shown : null;
        });
        List<String> titles = new ArrayList<>();
        for (ElementModel model : adapter.resultModels) {
            titles.add(model.getTitle());
        }
        return titles;
    }

    @Test
    public void aTypedPlaceNameAndATrailNameFindTheServersPlaces() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.start(null);
        Finger.tap(activity.getMapFragment().getMainBehavior().homeSearchButton);
        SearchCategoriesFragment screen = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        assertNotNull(screen);

        // Lower-case typing must still find the place under the title the results give it.
        assertTrue(found(screen, "mount hood", SearchCategory.PLACES).contains("Mount Hood"));
        assertEquals("Mount Hood", open(activity, screen, "Mount Hood").getTitle().getValue());
        // After open has gone back, the categories fragment is fetched again from the fragment
        // manager before the next search.
        screen = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        List<String> trails = found(screen, "Wildwood", SearchCategory.TRAILS);
        // Exact list: the trails category must hold this one result and nothing else.
        assertEquals(List.of("Wildwood Trail"), trails);
        assertEquals("Wildwood Trail", open(activity, screen, "Wildwood Trail").getTitle().getValue());
        screen = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        assertTrue(found(screen, "Wildwood", SearchCategory.HIKES).contains("Wildwood Trail to Pittock Mansion"));
    }

    /** Taps the row titled title on the search screen's All page, as its list draws it; the page it opens, once titled. */
    private static ElementPageViewModel open(GaiaMainActivity activity, SearchCategoriesFragment screen, String title) {
        // A page counts as ready once its view model has a title, which is what the callers
        // compare against.
        return open(activity, screen, title, page -> page.getViewModel().getTitle().getValue() != null);
    }

    /** Taps the row titled title on the search screen's All page; the page it opens, once ready holds. */
    private static ElementPageViewModel open(GaiaMainActivity activity, SearchCategoriesFragment screen, String title,
                                             Predicate<ElementPageFragment> ready) {
        // Before going back, the drawer is looked up by the page's drawer id so that its state can
        // be checked after the back press.
        ElementPageFragment page = page(activity, screen, title, ready);
        // One back closes the page's drawer and shows the search's results again.
        BottomSheetDrawerFragment drawer = activity.getBottomDrawerForId(page.getDrawerId());
        Finger.back(activity);
        // One second of idle time lets the drawer finish closing before its state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(drawer.isDrawerShowing());
        assertEquals(activity.getBottomDrawerForNavGraphResId(R.navigation.search_nav_graph), activity.getVisibleBottomDrawer());
        assertTrue(SignedInStart.shown(screen.getChildFragmentManager(), CategorySearchFragment.class).requireView()
                .findViewById(R.id.recycler_view_fragment_category_search).isShown());
        return page.getViewModel();
    }

    /** Taps the row titled title on the search screen's All page; the page it opens, once ready holds. */
    private static ElementPageFragment page(GaiaMainActivity activity, SearchCategoriesFragment screen, String title,
                                            Predicate<ElementPageFragment> ready) {
        CategorySearchFragment all = SignedInStart.shown(screen.getChildFragmentManager(), CategorySearchFragment.class);
        RecyclerView list = all.requireView().findViewById(R.id.recycler_view_fragment_category_search);
        CategorySearchResultsAdapter adapter = (CategorySearchResultsAdapter) list.getAdapter();
        // A linear search for the first row with this title. If no row matches, get runs past the
        // end and throws IndexOutOfBoundsException.
        int position = 0;
        while (!title.equals(adapter.resultModels.get(position).getTitle())) {
            position++;
        }
        // Copied into a final local so the wait lambda can use it.
        int at = position;
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(at, 0);
        View row = StubServer.await(() -> {
            RecyclerView.ViewHolder drawn = list.findViewHolderForAdapterPosition(at);
            // A holder with zero height has not been laid out yet, so it is not counted as drawn.
            return drawn != null && drawn.itemView.getHeight() > 0 ? drawn.itemView : null;
        });
        assertNotNull("no drawn row for " + title + " in a list " + list.getHeight() + " px tall", row);
        // The row can be laid out below the visible part of a drawer at its peek, where a tap
        // would miss it.
        pullIntoView(row);
        Finger.tap(row);
        ElementPageFragment page = StubServer.await(() -> {
            ElementPageFragment shown = SignedInStart.shown(activity.getSupportFragmentManager(), ElementPageFragment.class);
            // ready lets callers wait for more than the fragment existing, such as a title or a
            // button's text.
            return shown != null && ready.test(shown) ? shown : null;
        });
        assertNotNull("no page for " + title, page);
        return page;
    }

    /**
     * After a GPX import, a hike found by name opens its page, whose Guide me button starts guidance to the hike
     * before the phone knows where it is; a fix then gives the distance.
     */
    @Test
    public void aHikesPageGuideMeButtonStartsGuidance() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        LauncherTest.goOnline(app);
        // Both location permissions are granted before start, so the fix sent later can reach
        // guidance without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx("wildwood.gpx",
                SignedInStart.GPX.replace("Ridge Loop", "Wildwood Loop"));
        Finger.tap(activity.getMapFragment().getMainBehavior().homeSearchButton);
        SearchCategoriesFragment screen = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        // The hikes search runs only so its results are in place before page looks for the row;
        // its titles are not checked here.
        found(screen, "Wildwood", SearchCategory.HIKES);
        String guideMe = app.getString(R.string.guide_me_item);
        // The page counts as ready only once its view holds the Guide me text, which the tap below
        // needs.
        ElementPageFragment page = page(activity, screen, "Wildwood Trail to Pittock Mansion",
                shown -> shown.getView() != null && SignedInStart.reading(shown.requireView(), guideMe) != null);
        // The page shows on a drawer at its peek: the hiker pulls it up to the action buttons.
        pullIntoView(SignedInStart.reading(page.requireView(), guideMe));
        Finger.tap(SignedInStart.reading(page.requireView(), guideMe));
        // The guidance panel's name label appearing shows that guidance started, before any fix
        // exists.
        TextView target = StubServer.await(() -> activity.findViewById(R.id.name_label));
        assertNotNull("the guidance panel", target);
        // Once the phone knows where it is, the panel tells how far the point it leads to lies: the hike's point
        // nearest the fix, its second (45.518 N, 122.708 W), some 660 m away.
        GuidanceTest.gpsFix(45.52, -122.70);
        // The distance label is looked up in the name label's parent, the same panel.
        TextView distance = ((View) target.getParent()).findViewById(R.id.distance_label);
        assertNotNull("the guidance panel tells no distance",
                StubServer.await(() -> target.isShown() && distance.getText().length() > 0 ? true : null));
        float[] meters = new float[1];
        // The expected text is derived the same way: about 662 m over 1609.344 m per mile is 0.41,
        // formatted with Locale.US as "0.4 mi".
        Location.distanceBetween(45.52, -122.70, 45.518, -122.708, meters);
        assertEquals(String.format(Locale.US, "%.1f mi", meters[0] / 1609.344), distance.getText().toString());
    }

    /** Each form of the point 45.5 N 122.6 W typed in the map's search gives that point; a tap on the UTM one opens its page there. */
    @Test
    public void typedCoordinatesGiveTheirPointAndOpenIt() {
        GaiaMainActivity activity = SignedInStart.start(null);
        Finger.tap(activity.getMapFragment().getMainBehavior().homeSearchButton);
        SearchCategoriesFragment screen = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        List<Location> points = new ArrayList<>();
        // Decimal degrees, degrees-minutes-seconds and two grid forms of the same point. Each must
        // come back as the single result, titled exactly as typed.
        for (String typed : List.of("45.5, -122.6", "45\u00b030'0\"N 122\u00b036'0\"W", "10T ER 31251 38574", "10T 531251E 5038574N")) {
            assertEquals(List.of(typed), found(screen, typed, SearchCategory.ALL));
            // Each result's location is kept for the shared check below.
            points.add(screen.getViewModel().getCategorySearchResultsAdapter(SearchCategory.ALL).getValue().resultModels.get(0).getLocation());
        }
        // The opened page's location is checked as well, not only the location the search result
        // carried.
        points.add(open(activity, screen, "10T 531251E 5038574N").getLocation().getValue());
        for (Location point : points) {
            // A tolerance of 1e-4 degree of latitude is about 11 m.
            assertEquals(45.5, point.getLatitude(), 1e-4);
            assertEquals(-122.6, point.getLongitude(), 1e-4);
        }
    }

    /** A place's page and a typed point's page, opened from the map's search, show the weather there; a tap on it shows the forecast. */
    @Test
    public void aPlaceAndATypedPointShowTheirWeather() {
        LauncherTest.goOnline((MapApplicationImpl) RuntimeEnvironment.getApplication());
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.start(null);
        Finger.tap(activity.getMapFragment().getMainBehavior().homeSearchButton);
        // The typed point must come back titled as typed, just like the place name.
        for (String place : List.of("Mount Hood", "45.5, -122.6")) {
            SearchCategoriesFragment screen = StubServer.await(
                    () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
            assertTrue(found(screen, place, SearchCategory.ALL).contains(place));
            // The ready predicate performs the weather check itself. tapsWeather returns false
            // until the row is drawn, so page keeps polling it; once it has tapped the row and
            // come back from the forecast, it returns true.
            assertNotNull(open(activity, screen, place, page -> tapsWeather(activity, page)));
        }
    }

    /**
     * Once the page's list draws its weather row with a temperature, taps that row and asserts that the weather
     * screen shows a forecast, then goes back to the page; false while the row is not drawn so.
     */
    private static boolean tapsWeather(GaiaMainActivity activity, ElementPageFragment page) {
        ElementRowDefinitionsAdapter rows = page.getViewModel().getElementRowDefinitionsAdapter();
        // Searches the page's whole view tree for the RecyclerView bound to this adapter. While
        // none is found it is null, and the loop below ends at once and returns false.
        RecyclerView list = listOf(page.requireView(), rows);
        for (int position = 0; list != null && position < rows.getItemCount(); position++) {
            // Only the first position whose view type is 1031 is acted on; rows of other types are
            // skipped.
            if (rows.getItemViewType(position) == 1031) {
                list.scrollToPosition(position);
                // Idling lets the scroll lay out the target position before its holder is read.
                SignedInStart.idle();
                RecyclerView.ViewHolder drawn = list.findViewHolderForAdapterPosition(position);
                TextView high = drawn == null ? null : drawn.itemView.findViewById(R.id.temp_high);
                // A row without a shown, filled-in high temperature is treated as not ready yet,
                // so the caller's wait asks again.
                if (high == null || !high.isShown() || high.getText().length() == 0) {
                    return false;
                }
                pullIntoView(drawn.itemView);
                // The holder is fetched again after the pull, rather than tapping the earlier
                // reference.
                Finger.tap(list.findViewHolderForAdapterPosition(position).itemView);
                View forecast = StubServer.await(() -> {
                    WeatherDetailsFragment weather = SignedInStart.shown(activity.getSupportFragmentManager(), WeatherDetailsFragment.class);
                    View card = weather == null || weather.getView() == null ? null : weather.requireView().findViewById(R.id.weather_forecast1);
                    // The forecast counts only when its first card is shown with a high
                    // temperature filled in.
                    return card != null && card.isShown() && ((TextView) card.findViewById(R.id.temp_high)).getText().length() > 0 ? card : null;
                });
                assertNotNull("no forecast after a tap on the weather row", forecast);
                // Back from the forecast returns to the element page, and open then presses back
                // again to leave it.
                Finger.back(activity);
                SignedInStart.idle();
                return true;
            }
        }
        return false;
    }

    /** The bottom sheet that holds view. */
    private static View sheetOf(View view) {
        // Climbs parents until it reaches the bottom sheet container id. A view outside any such
        // container ends in an exception once the walk passes the root view.
        while (view.getId() != R.id.bottom_sheet_container) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** When row lies below the bottom of its window, a finger pulls the drawer that holds it open by its top edge. */
    private static void pullIntoView(View row) {
        int[] at = new int[2];
        row.getLocationInWindow(at);
        View root = row.getRootView();
        // A row whose bottom lies within the root's height is left alone. For example, a row at y
        // 1700 and 120 tall in a root 1800 tall ends at 1820, so it is pulled.
        if (at[1] + row.getHeight() <= root.getHeight()) {
            return;
        }
        View sheet = sheetOf(row);
        sheet.getLocationInWindow(at);
        // The finger lands at the middle of the sheet, 12 px below its top edge.
        float x = at[0] + sheet.getWidth() / 2f;
        float y = at[1] + 12;
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves, 20 ms apart, bring y down in equal tenths to the window top. From a start
            // at 812, the moves go to 730.8, 649.6 and so on down to 0.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20L * step, MotionEvent.ACTION_MOVE, x, y * (10 - step) / 10f, 0));
        }
        // The lift comes at 220 ms and at y 0, where the last move ended.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, 0, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The list under view that shows adapter. */
    private static RecyclerView listOf(View view, RecyclerView.Adapter<?> adapter) {
        // Matches by adapter identity, depth first in child order; the first match wins.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() == adapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listOf(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The search drawer's hike list, dragged up by its top edge, opens fully and does not search its hikes again. */
    @Test
    public void draggingTheSearchDrawerDoesNotSearchAgain() {
        LauncherTest.goOnline((MapApplicationImpl) RuntimeEnvironment.getApplication());
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.start(null);
        Finger.tap(activity.getMapFragment().getMainBehavior().homeSearchButton);
        assertNotNull(StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class)));
        // Back from the typed search shows the drawer's first page, the hikes near the map.
        Finger.back(activity);
        SearchFragment hikes = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchFragment.class));
        assertNotNull(hikes);
        SearchViewModel search = hikes.getViewModel$pro();
        // Waits for a settled hike state, neither unset nor LOADING, so the drag starts after the
        // first search has finished.
        assertNotNull(StubServer.await(() -> search.getHikeSearchState().getValue() != null
                && search.getHikeSearchState().getValue() != SearchViewModel.SearchState.LOADING ? true : null));
        List<SearchViewModel.SearchState> states = new ArrayList<>();
        // observeForever delivers the current value at once, so the list is cleared right after;
        // anything left in it later was posted during or after the drag.
        search.getHikeSearchState().observeForever(states::add);
        states.clear();
        View sheet = sheetOf(hikes.requireView());
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        // The end point lies at[1] pixels above the start, which is the sheet's distance from the
        // window top, so the drag carries the top edge up toward the window top.
        Finger.drag(sheet, sheet.getWidth() / 2f, 12, sheet.getWidth() / 2f, 12 - at[1]);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (int) activity.getBottomDrawerForId(hikes.getDrawerId()).getState());
        // No state was posted at all, so no new hike search started during or after the drag.
        assertEquals(List.of(), states);
    }

    /** The saved items of an imported GPX file, searched for through the opensearch link and by typing. */
    @Test
    public void theOpenSearchLinkAndTypedNamesFindSavedItems() throws Exception {
        LauncherTest.goOnline((MapApplicationImpl) RuntimeEnvironment.getApplication());
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        // %20 in the link's query decodes to a space, so the field reads Ridge Loop.
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://opensearch?query=Ridge%20Loop")));
        SearchCategoriesFragment screen = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        DiscoverSearchView query = screen.requireView().findViewById(R.id.search_view_search_query);
        assertEquals("Ridge Loop", query.getQuery().toString());

        for (String name : List.of("Ridge Loop", "Creek Route", "Spring Camp")) {
            // The first name is already the query from the link, so setQuery runs only for the
            // later names.
            if (!name.equals(query.getQuery().toString())) {
                query.setQuery(name, true);
            }
            StubServer.await(() -> {
                CategorySearchResultsAdapter shown = screen.getViewModel().getCategorySearchResultsAdapter(SearchCategory.ALL).getValue();
                // Waits for a finished search whose results include a row with this exact title;
                // other rows may come with it.
                if (screen.getViewModel().categorySearchJob != null || shown == null) {
                    return null;
                }
                return shown.resultModels.stream().anyMatch(m -> Objects.equals(name, m.getTitle())) ? name : null;
            });
        }
        // Opening the last result shows a page carrying the saved item's title.
        assertEquals("Spring Camp", open(activity, screen, "Spring Camp").getTitle().getValue());
    }

    /** Filters saved in metres open in feet: a 2,000 m minimum gain, beyond the feet slider's 5,000 ft top stop, stands at that stop. */
    @Test
    public void anElevationGainSavedInMetresOpensTheFiltersInFeet() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // Both settings are written before the app starts, so the filters screen reads them the
        // first time it opens.
        app.settingsController.putBoolean(app.settingsKeys.KEY_METRIC_UNITS(), false);
        app.settingsController.putFloat(app.settingsKeys.KEY_SEARCH_ELEVATION_GAIN_MIN(), 2000f);
        LauncherTest.goOnline(app);
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.start(null);
        Finger.tap(activity.getMapFragment().getMainBehavior().homeSearchButton);
        SearchCategoriesFragment screen = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        NavHostFragment.findNavController(screen).navigate(SearchCategoriesFragmentDirections
                .actionSearchCategoriesFragmentToSearchFiltersFragment(new DiscoverOptionsModel.Builder().build()));
        SearchFiltersFragment shown = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchFiltersFragment.class));
        assertNotNull(shown);
        RangeSlider gain = shown.requireView().findViewById(R.id.range_seekbar_fragment_search_filters_elevation_gain);
        // Drawing the slider once onto a 200 by 50 bitmap runs its draw pass before its values are
        // read.
        gain.draw(new Canvas(Bitmap.createBitmap(200, 50, Bitmap.Config.ARGB_8888)));
        assertEquals(List.of(50f, 50f), gain.getValues());
    }
}
