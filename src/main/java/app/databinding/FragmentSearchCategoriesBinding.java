/*
 * Binds a search-categories screen to two variables, a category adapter and a search view model,
 * and to two included layouts. Setters record a dirty bit and request a rebind; executeBindings
 * takes and clears the bits under the lock and updates only the views whose bits are set, putting
 * the view model's recent-searches adapter into the recycler and the category adapter into the
 * pager. Included bindings are invalidated, given the lifecycle owner and executed together with
 * this one, and their changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalsatix.search.RecentSearchesAdapter;
import com.dalsatix.search.CategorySearchAdapter;
import com.dalsatix.search.viewmodels.SearchViewModel;
import com.dalsatix.android.gaiagps.pro.R;

public final class FragmentSearchCategoriesBinding extends MainPagerBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Eleven binding slots in all; slot 0 includes the query layout at index 4, and slot 2
        // includes the empty-state layout at index 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_search_query"},
            new int[] {4},
            new int[] {R.layout.layout_search_query});
        int _previousIndex = 2;
        sIncludes.setIncludes(
            _previousIndex,
            new String[] {"layout_search_empty_state"},
            new int[] {5},
            new int[] {R.layout.layout_search_empty_state});
        sViewsWithIds = new SparseIntArray();
        // Views bound only by id take slots 6 to 10, after the included layouts.
        sViewsWithIds.put(R.id.spacer_view_fragment_search_categories, 6);
        sViewsWithIds.put(R.id.constraint_layout_fragment_search_categories_recent, 7);
        sViewsWithIds.put(R.id.text_view_fragment_search_categories_recent, 8);
        sViewsWithIds.put(R.id.swipe_refresh_fragment_search_categories, 9);
        sViewsWithIds.put(R.id.frame_layout_fragment_search_categories_loading_state, 10);
    }

    // dirty flags, see the flag mapping at the end of the file
    public long mDirtyFlags;

    @Override
    public void executeBindings() {
        long _dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // bits for the next pass instead of having them lost.
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CategorySearchAdapter headerState = this.headerState;
        SearchViewModel weatherTabs = this.weatherTabs;

        RecentSearchesAdapter largeAdaptersearch_recent = null;

        // 0x34 covers the live data (0x4), the view model (0x10) and full invalidation (0x20);
        // after setWeatherTabs the flags are 0x10, 0x10 & 0x34 is nonzero, so the adapter is read
        // again.
        final boolean flag_search_recent = (_dirtyFlags & 0x34L) != 0;
        if (flag_search_recent) {
            androidx.lifecycle.MutableLiveData weatherTabsRecentSearches = weatherTabs != null ? weatherTabs.recentSearchesAdapter : null;
            // Re-registers local field 2 on the current live data and drops any earlier one, so a
            // new view model's live data is observed and a null one ends observation.
            updateLiveDataRegistration(2, weatherTabsRecentSearches);
            if (weatherTabsRecentSearches != null) {
                largeAdaptersearch_recent = (RecentSearchesAdapter) weatherTabsRecentSearches.getValue();
            }
        }
        if (flag_search_recent) {
            // Also runs when the view model or its value is null, which clears the recycler's
            // adapter.
            this.resultsRecycler.setAdapter(largeAdaptersearch_recent);
        }
        // 0x28 is headerState (0x8) or full invalidation (0x20); a null headerState clears the
        // pager adapter.
        if ((_dirtyFlags & 0x28L) != 0) {
            this.pager.setAdapter(headerState);
        }
        // Included bindings are flushed after this one's views, so their pending changes apply in
        // the same pass.
        this.searchLayout.executePendingBindings();
        this.searchQuery.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for this binding.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (searchQuery.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 falls in both masks, 0x34 and 0x28, so both adapter branches run on the
            // next pass.
            mDirtyFlags = 0x20L;
        }
        searchLayout.invalidateAll();
        searchQuery.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 are the included bindings and 2 is the recent-searches live data;
        // returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeEmptyState((LinearLayoutBinding) object, fieldId);
        case 1 :
            return onChangeSearchQuery((SearchQueryBindingBase) object, fieldId);
        case 2 :
            return onChangeWeatherTabsSearchRecent((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyState(LinearLayoutBinding EmptyState, int fieldId) {
        // fieldId 0 marks a change of the whole object; any other field id returns false and sets
        // no bit. Bits 0x1 and 0x2 are not tested in executeBindings and only keep
        // hasPendingBindings true until the next pass.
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
    private boolean onChangeWeatherTabsSearchRecent(androidx.lifecycle.MutableLiveData WeatherTabsSearchRecent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        // Passing the owner down lets live data inside the included layouts be observed under the
        // same lifecycle.
        super.setLifecycleOwner(owner);
        searchLayout.setLifecycleOwner(owner);
        searchQuery.setLifecycleOwner(owner);
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 8 and 41 are accepted; any other id returns false so the caller knows it was
        // not handled.
        if (8 == variableId) {
            setHeaderState((CategorySearchAdapter) variable);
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
    public void setHeaderState(@Nullable CategorySearchAdapter headerState) {
        this.headerState = headerState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Listeners of property 8 are notified before the rebind is scheduled.
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void setWeatherTabs(@Nullable SearchViewModel weatherTabs) {
        this.weatherTabs = weatherTabs;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    public FragmentSearchCategoriesBinding(DataBindingComponent bindingComponent, @NonNull View root, ConstraintLayout rootLayout,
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
