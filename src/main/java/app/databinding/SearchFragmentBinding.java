/*
 * Sets the search results adapter on the recycler from a SearchViewModel and carries two included
 * layouts, a query bar and an empty state, whose bindings run in the same pass. setViewModel sets
 * bit 8 and requests a rebind; onFieldChange sets bits 1, 2 or 4; invalidateAll sets 16 and resets
 * both included bindings. executeBindings clears the flags under the lock, swaps the adapter only
 * when mask 28 matches, then flushes both included bindings every time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.search.viewmodels.SearchViewModel;
import com.dalsatix.search.HikeSearchResultsAdapter;

/**
 * Bits: 1 query include, 2 empty-state include, 4 adapter live data, 8 view model, 16 full refresh
 * from invalidateAll().
 */
public final class SearchFragmentBinding extends ListBindingBase {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SearchViewModel searchViewModel = this.viewModel;
        // 28 = 16 | 8 | 4: full refresh, new view model or a change in the adapter live data. Bits
        // 1 and 2 fall outside it, so an include change never swaps the adapter.
        long adapterFlags = dirtyFlags & 28;
        HikeSearchResultsAdapter hikeSearchAdapter = null;
        if (adapterFlags != 0) {
            androidx.lifecycle.MutableLiveData adapterLiveData = searchViewModel != null ? searchViewModel.hikeSearchResultsAdapter : null;
            // updateLiveDataRegistration moves observation of local field 2 to the current live
            // data, so a later value comes back through onFieldChange as bit 4; passing null drops
            // the observation.
            updateLiveDataRegistration(2, adapterLiveData);
            if (adapterLiveData != null) {
                hikeSearchAdapter = (HikeSearchResultsAdapter) adapterLiveData.getValue();
            }
        }
        // hikeSearchAdapter is null when the view model or its value is missing, and that null is
        // set on the recycler, which detaches any earlier adapter.
        if (adapterFlags != 0) {
            this.recycler.setAdapter(hikeSearchAdapter);
        }
        // Both included bindings run on every pass, whatever the mask.
        executeBindingsOn(this.footerView);
        executeBindingsOn(this.headerView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Checks this binding's bits, then the footer and header bindings; the first one with
        // pending work ends the check.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerView.hasPendingBindings()) {
            return true;
        }
        if (this.headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Both included bindings are reset as well, before requestRebind(), so all three refresh on the
            // same pass.
            this.mDirtyFlags = 16L;
        }
        this.footerView.invalidateAll();
        this.headerView.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is the query include (bit 1), slot 1 the empty-state include (bit 2), slot 2 the
        // adapter live data (bit 4). Only fieldId 0 sets a bit; any other slot or id returns
        // false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId == 2) {
                    androidx.lifecycle.MutableLiveData adapterLiveData = (androidx.lifecycle.MutableLiveData) obj;
                    if (fieldId == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4L;
                            return true;
                        }
                    }
                }
            } else {
                com.dalsatix.databinding.LayoutSearchEmptyStateBinding emptyState = (com.dalsatix.databinding.LayoutSearchEmptyStateBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            com.dalsatix.databinding.LayoutSearchQueryBinding searchQuery = (com.dalsatix.databinding.LayoutSearchQueryBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner viewLifecycleOwner) {
        // The owner is passed to both included bindings so their live data observation follows the
        // same lifecycle.
        super.setLifecycleOwner(viewLifecycleOwner);
        this.footerView.setLifecycleOwner(viewLifecycleOwner);
        this.headerView.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 41 is claimed. A non-null variable of another type throws
        // ClassCastException in the cast.
        if (41 != variableId) {
            return false;
        }
        setViewModel((SearchViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(SearchViewModel searchViewModel) {
        // Bit 8 is in mask 28, so the adapter is read from the new view model on the next pass.
        this.viewModel = searchViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    static {
        // Eight slots. The query layout is included under the root (index 0) at slot 3 and the
        // empty-state layout under the view at index 1 at slot 4; view ids fill slots 5 through 7.
        IncludedLayouts includedLayouts = new IncludedLayouts(8);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_search_query"}, new int[]{3}, new int[]{R.layout.layout_search_query});
        sIncludes.setIncludes(1, new String[]{"layout_search_empty_state"}, new int[]{4}, new int[]{R.layout.layout_search_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer_view_fragment_search, 5);
        sViewsWithIds.put(R.id.swipe_refresh_fragment_search, 6);
        sViewsWithIds.put(R.id.frame_layout_fragment_search_loading_state, 7);
    }

    /**
     * mDirtyFlags is not set here, so it starts at 0 until invalidateAll() or the setter runs.
     */
    public SearchFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout, com.dalsatix.databinding.LayoutSearchEmptyStateBinding emptyState, com.dalsatix.databinding.LayoutSearchQueryBinding searchQuery, RecyclerView recyclerView, ConstraintLayout constraintLayout, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, root, frameLayout, emptyState, searchQuery, recyclerView, constraintLayout, swipeRefreshLayout);
    }
}
