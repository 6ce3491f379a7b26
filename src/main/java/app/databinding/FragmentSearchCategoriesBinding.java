package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.d_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.search.RecentSearchAdapter;
import app.search.SearchCategoryPagerAdapter;
import app.viewmodel.SearchViewModel;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Binds the search categories screen: the recent searches adapter comes from weatherTabs, the
 * categories pager adapter from headerState, plus two included layouts.
 */
public final class FragmentSearchCategoriesBinding extends MainPagerBinding {

    public static final vl.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Includes take indexes 4 and 5 and the id views take 6 to 10, so the two tables never
        // share an index.
        sIncludes = new vl.c_2(11);
        sIncludes.x(
            0,
            new String[] {"layout_search_query"},
            new int[] {4},
            new int[] {R.layout.layout_search_query});
        int _previousIndex = 2;
        sIncludes.x(
            _previousIndex,
            new String[] {"layout_search_empty_state"},
            new int[] {5},
            new int[] {R.layout.layout_search_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ResourceIds.spacer_view_fragment_search_categories, 6);
        sViewsWithIds.put(R.ResourceIds.constraint_layout_fragment_search_categories_recent, 7);
        sViewsWithIds.put(R.ResourceIds.text_view_fragment_search_categories_recent, 8);
        sViewsWithIds.put(R.ResourceIds.swipe_refresh_fragment_search_categories, 9);
        sViewsWithIds.put(R.ResourceIds.frame_layout_fragment_search_categories_loading_state, 10);
    }

    // dirty flags, see the flag mapping at the end of the file
    public long mDirtyFlags;

    @Override
    public void V() {
        long _dirtyFlags = 0;
        // Bits are copied and cleared under the lock. A change that arrives during this pass sets
        // a new bit and is handled on the next pass instead of being lost.
        synchronized(this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once, so a setter running mid-pass only affects the next pass.
        SearchCategoryPagerAdapter headerState = mHeaderState;
        SearchViewModel weatherTabs = mWeatherTabs;

        RecentSearchAdapter largeAdaptersearch_recent = null;

        // 0x34 is recentSearches (0x4), weatherTabs (0x10) or the full rebind bit (0x20). With
        // weatherTabs null, the list adapter is set to null.
        final boolean flag_search_recent = (_dirtyFlags & 0x34L) != 0;
        if (flag_search_recent) {
            androidx.lifecycle.l0_2 weatherTabsRecentSearches = weatherTabs != null ? weatherTabs.recentSearches : null;
            // The 2 here is the same localFieldId that j0 routes to
            // onChangeWeatherTabsSearchRecent.
            s0(2, weatherTabsRecentSearches);
            if (weatherTabsRecentSearches != null) {
                largeAdaptersearch_recent = (RecentSearchAdapter) weatherTabsRecentSearches.getValue();
            }
        }
        if (flag_search_recent) {
            this.recentSearchList.setAdapter(largeAdaptersearch_recent);
        }
        // 0x28 is headerState (0x8) or the full rebind bit (0x20).
        if ((_dirtyFlags & 0x28L) != 0) {
            this.categoriesPager.setAdapter(headerState);
        }
        // These run on every pass, whatever bits were set. Bits 0x1 and 0x2 are never tested in
        // this method.
        this.emptyState.X();
        this.searchQuery.X();
    }

    @Override
    public boolean a0() {
        // True if this binding has pending bits or if either included binding reports true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.a0()) {
            return true;
        }
        if (searchQuery.a0()) {
            return true;
        }
        return false;
    }

    @Override
    public void d0() {
        synchronized(this) {
            // This assigns rather than ORs. 0x20 is in both masks tested in V, so both adapters
            // are set again on the next pass.
            mDirtyFlags = 0x20L;
        }
        emptyState.d0();
        searchQuery.d0();
        n0();
    }
    
    @Override
    public boolean j0(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 to 2 map to emptyState, searchQuery and recentSearches, and any other id
        // returns false. Each handler marks its bit only for fieldId 0.
        switch (localFieldId) {
        case 0 :
            return onChangeEmptyState((LinearLayoutBinding) object, fieldId);
        case 1 :
            return onChangeSearchQuery((SearchQueryBindingBase) object, fieldId);
        case 2 :
            return onChangeWeatherTabsSearchRecent((androidx.lifecycle.l0_2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(LinearLayoutBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchQuery(SearchQueryBindingBase SearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWeatherTabsSearchRecent(androidx.lifecycle.l0_2 WeatherTabsSearchRecent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void p0(@Nullable androidx.lifecycle.b0_2 owner) {
        super.p0(owner);
        emptyState.p0(owner);
        searchQuery.p0(owner);
    }
    
    @Override
    public boolean r0(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 41 are the same ids the setters pass to I. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (8 == variableId) {
            setHeaderState((SearchCategoryPagerAdapter) variable);
        }
        else if (41 == variableId) {
            setWeatherTabs((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHeaderState(@Nullable SearchCategoryPagerAdapter headerState) {
        this.mHeaderState = headerState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        I(8);
        n0();
    }

    @Override
    public void setWeatherTabs(@Nullable SearchViewModel weatherTabs) {
        this.mWeatherTabs = weatherTabs;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        I(41);
        n0();
    }

    public FragmentSearchCategoriesBinding(d_2 bindingComponent, @NonNull View root, ConstraintLayout rootLayout,
            FrameLayout loadingState, LinearLayoutBinding emptyState, SearchQueryBindingBase searchQuery,
            RecyclerView recentSearchList, ConstraintLayout recentLayout, SwipeRefreshLayout swipeRefresh,
            ViewPager categoriesPager) {
        super(bindingComponent, root, rootLayout, loadingState, emptyState, searchQuery, recentSearchList,
                recentLayout, swipeRefresh, categoriesPager);
    }
}
// flag mapping
//   flag 0 (0x1L): emptyState
//   flag 1 (0x2L): searchQuery
//   flag 2 (0x4L): weatherTabs.recentSearches
//   flag 3 (0x8L): headerState
//   flag 4 (0x10L): weatherTabs
//   flag 5 (0x20L): null
// end
