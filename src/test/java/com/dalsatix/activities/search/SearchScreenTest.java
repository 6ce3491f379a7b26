package com.dalsatix.activities.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.dalsatix.R;
import com.dalsatix.activities.FullScreenModalActivity;
import com.dalsatix.databinding.LayoutSearchQueryBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
}
