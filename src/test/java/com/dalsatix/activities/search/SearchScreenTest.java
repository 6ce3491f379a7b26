package com.dalsatix.activities.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.FullScreenModalActivity;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.LauncherTest;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.databinding.LayoutSearchQueryBinding;
import com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter;
import com.dalsatix.elementpages.ui.ElementPageFragment;
import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.search.CategorySearchResultsAdapter;
import com.dalsatix.search.DiscoverSearchView;
import com.dalsatix.search.SearchCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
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
        LayoutSearchQueryBinding footer = ((app.databinding.ListBindingBase)
                androidx.databinding.DataBindingUtil.getBinding(root)).footerView;
        assertEquals(query, footer.searchViewSearchQuery);
    }

    /** The titles the search screen lists under [category] once the search for [query] has answered. */
    private static List<String> found(SearchCategoriesFragment screen, String query, SearchCategory category) {
        ((DiscoverSearchView) screen.requireView().findViewById(R.id.search_view_search_query)).setQuery(query, true);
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
        activity.showSearchTab();
        SignedInStart.idle();
        SearchFragment search = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchFragment.class));
        search.requireView().findViewById(R.id.search_view_search_query).requestFocus();
        SearchCategoriesFragment screen = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        assertNotNull(screen);

        assertTrue(found(screen, "mount hood", SearchCategory.PLACES).contains("Mount Hood"));
        assertEquals("Mount Hood", open(activity, screen, "Mount Hood").getTitle().getValue());
        screen = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        List<String> trails = found(screen, "Wildwood", SearchCategory.TRAILS);
        assertEquals(List.of("Wildwood Trail"), trails);
        assertEquals("Wildwood Trail", open(activity, screen, "Wildwood Trail").getTitle().getValue());
        screen = StubServer.await(() -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        assertTrue(found(screen, "Wildwood", SearchCategory.HIKES).contains("Wildwood Trail to Pittock Mansion"));
    }

    /** Taps the row titled title on the search screen's All page, as its list draws it; the page it opens, once titled. */
    private static ElementPageViewModel open(GaiaMainActivity activity, SearchCategoriesFragment screen, String title) {
        return open(activity, screen, title, page -> page.getViewModel().getTitle().getValue() != null);
    }

    /** Taps the row titled title on the search screen's All page; the page it opens, once ready holds. */
    private static ElementPageViewModel open(GaiaMainActivity activity, SearchCategoriesFragment screen, String title,
                                             Predicate<ElementPageFragment> ready) {
        CategorySearchFragment all = SignedInStart.shown(screen.getChildFragmentManager(), CategorySearchFragment.class);
        RecyclerView list = all.requireView().findViewById(R.id.recycler_view_fragment_category_search);
        CategorySearchResultsAdapter adapter = (CategorySearchResultsAdapter) list.getAdapter();
        int position = 0;
        while (!title.equals(adapter.resultModels.get(position).getTitle())) {
            position++;
        }
        int at = position;
        View row = StubServer.await(() -> {
            RecyclerView.ViewHolder drawn = list.findViewHolderForAdapterPosition(at);
            return drawn != null && drawn.itemView.getHeight() > 0 ? drawn.itemView : null;
        });
        assertNotNull("no drawn row for " + title + " in a list " + list.getHeight() + " px tall", row);
        row.performClick();
        ElementPageViewModel page = StubServer.await(() -> {
            ElementPageFragment shown = SignedInStart.shown(activity.getSupportFragmentManager(), ElementPageFragment.class);
            return shown != null && ready.test(shown) ? shown.getViewModel() : null;
        });
        activity.onBackPressed();
        SignedInStart.idle();
        return page;
    }

    /** Each form of the point 45.5 N 122.6 W typed in the map's search gives that point; a tap on the UTM one opens its page there. */
    @Test
    public void typedCoordinatesGiveTheirPointAndOpenIt() {
        GaiaMainActivity activity = SignedInStart.start(null);
        activity.getMapFragment().getMainBehavior().homeSearchButton.performClick();
        SearchCategoriesFragment screen = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        List<Location> points = new ArrayList<>();
        for (String typed : List.of("45.5, -122.6", "45\u00b030'0\"N 122\u00b036'0\"W", "10T ER 31251 38574", "10T 531251E 5038574N")) {
            assertEquals(List.of(typed), found(screen, typed, SearchCategory.ALL));
            points.add(screen.getViewModel().getCategorySearchResultsAdapter(SearchCategory.ALL).getValue().resultModels.get(0).getLocation());
        }
        points.add(open(activity, screen, "10T 531251E 5038574N").getLocation().getValue());
        for (Location point : points) {
            assertEquals(45.5, point.getLatitude(), 1e-4);
            assertEquals(-122.6, point.getLongitude(), 1e-4);
        }
    }

    /** A place's page and a typed point's page, opened from the map's search, show the weather there. */
    @Test
    public void aPlaceAndATypedPointShowTheirWeather() {
        LauncherTest.goOnline((MapApplicationImpl) RuntimeEnvironment.getApplication());
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.start(null);
        activity.getMapFragment().getMainBehavior().homeSearchButton.performClick();
        for (String place : List.of("Mount Hood", "45.5, -122.6")) {
            SearchCategoriesFragment screen = StubServer.await(
                    () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
            assertTrue(found(screen, place, SearchCategory.ALL).contains(place));
            assertNotNull(open(activity, screen, place, SearchScreenTest::showsWeather));
        }
    }

    /** Whether the page lists a weather row that, bound as its list binds it, shows a temperature. */
    private static boolean showsWeather(ElementPageFragment page) {
        ElementRowDefinitionsAdapter rows = page.getViewModel().getElementRowDefinitionsAdapter();
        for (int position = 0; position < rows.getItemCount(); position++) {
            if (rows.getItemViewType(position) == 1031) {
                ElementRowDefinitionsAdapter.ViewHolder row = rows.createViewHolder((ViewGroup) page.requireView(), 1031);
                rows.bindViewHolder(row, position);
                return ((TextView) row.itemView.findViewById(R.id.temp_high)).getText().length() > 0;
            }
        }
        return false;
    }

    @Test
    public void theMapsSearchButtonOpensSearch() {
        GaiaMainActivity activity = SignedInStart.start(null);
        activity.getMapFragment().getMainBehavior().homeSearchButton.performClick();
        assertNotNull(StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class)));
    }

    /** The saved items of an imported GPX file, searched for through the opensearch link and by typing. */
    @Test
    public void theOpenSearchLinkAndTypedNamesFindSavedItems() throws Exception {
        LauncherTest.goOnline((MapApplicationImpl) RuntimeEnvironment.getApplication());
        StubServer.start();
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        activity.onNewIntent(SignedInStart.view(Uri.parse("gaiagps://opensearch?query=Ridge%20Loop")));
        SearchCategoriesFragment screen = StubServer.await(
                () -> SignedInStart.shown(activity.getSupportFragmentManager(), SearchCategoriesFragment.class));
        DiscoverSearchView query = screen.requireView().findViewById(R.id.search_view_search_query);
        assertEquals("Ridge Loop", query.getQuery().toString());

        for (String name : List.of("Ridge Loop", "Creek Route", "Spring Camp")) {
            if (!name.equals(query.getQuery().toString())) {
                query.setQuery(name, true);
            }
            StubServer.await(() -> {
                CategorySearchResultsAdapter shown = screen.getViewModel().getCategorySearchResultsAdapter(SearchCategory.ALL).getValue();
                if (screen.getViewModel().categorySearchJob != null || shown == null) {
                    return null;
                }
                return shown.resultModels.stream().anyMatch(m -> Objects.equals(name, m.getTitle())) ? name : null;
            });
        }
        assertEquals("Spring Camp", open(activity, screen, "Spring Camp").getTitle().getValue());
    }
}
