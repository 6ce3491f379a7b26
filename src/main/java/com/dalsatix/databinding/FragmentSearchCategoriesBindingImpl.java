/*
 * Implements the categories binding. The constructor maps the inflated hierarchy into an
 * eleven-slot array, casts each slot into the parent's fields and marks everything dirty. Setters
 * and observed changes OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the adapters whose bits are set. The
 * RecyclerView gets the adapter held in the view model's recent-searches LiveData, while the
 * ViewPager gets the separately set CategorySearchAdapter. The two included layouts are
 * invalidated, rebound and given the lifecycle owner together with this binding.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsatix.R;

public class FragmentSearchCategoriesBindingImpl extends FragmentSearchCategoriesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root container, includes the query layout into slot 4. Slot 2, a
        // FrameLayout, includes the empty-state layout into slot 5. Slots 6 to 10 are views
        // located by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_query"},
            new int[] {4},
            new int[] {R.layout.layout_search_query});
        sIncludes.setIncludes(2, 
            new String[] {"layout_search_empty_state"},
            new int[] {5},
            new int[] {R.layout.layout_search_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer_view_fragment_search_categories, 6);
        sViewsWithIds.put(R.id.constraint_layout_fragment_search_categories_recent, 7);
        sViewsWithIds.put(R.id.text_view_fragment_search_categories_recent, 8);
        sViewsWithIds.put(R.id.swipe_refresh_fragment_search_categories, 9);
        sViewsWithIds.put(R.id.frame_layout_fragment_search_categories_loading_state, 10);
    }

    public FragmentSearchCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 11-entry array from the include and id tables, so
        // the constructor's indices must match those tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSearchCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields are 0 for the empty-state binding, 1 for the query binding and 2 for
        // the recent-searches LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[10]
            , (com.dalsatix.databinding.LayoutSearchEmptyStateBinding) bindings[5]
            , (com.dalsatix.databinding.LayoutSearchQueryBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // Ties both included bindings to this one as their container.
        setContainedBinding(this.layoutFragmentSearchCategoriesEmptyState);
        setContainedBinding(this.layoutFragmentSearchCategoriesQuery);
        ((android.widget.FrameLayout) bindings[2]).setTag(null);
        // These views were found through mapping rather than by id, and their tags are cleared
        // once mapping is done.
        this.recyclerViewFragmentSearchCategoriesRecent.setTag(null);
        this.searchCategoriesContainer.setTag(null);
        this.viewPagerFragmentSearchCategories.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which appears in both masks in executeBindings, so one full
                // invalidation rebinds both adapters. The includes are invalidated separately
                // because they keep their own dirty state.
                mDirtyFlags = 0x20L;
        }
        layoutFragmentSearchCategoriesQuery.invalidateAll();
        layoutFragmentSearchCategoriesEmptyState.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either include still has dirty bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFragmentSearchCategoriesQuery.hasPendingBindings()) {
            return true;
        }
        if (layoutFragmentSearchCategoriesEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes variable ids 8 and 41 to their typed setters. Any other id returns false so the
     * caller knows this layout does not declare it, and a value of the wrong type fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setCategorySearchAdapter((com.dalsatix.search.CategorySearchAdapter) variable);
        }
        else if (41 == variableId) {
            setViewModel((com.dalsatix.search.viewmodels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategorySearchAdapter(@Nullable com.dalsatix.search.CategorySearchAdapter CategorySearchAdapter) {
        this.mCategorySearchAdapter = CategorySearchAdapter;
        synchronized(this) {
            // 0x8 falls in mask 0x28, so the next executeBindings reassigns the ViewPager adapter.
            // notifyPropertyChanged(8) then informs listeners on this binding.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsatix.search.viewmodels.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls in mask 0x34, which makes executeBindings read getRecentSearchesAdapter
            // again from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to both includes so they use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFragmentSearchCategoriesQuery.setLifecycleOwner(lifecycleOwner);
        layoutFragmentSearchCategoriesEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when the observable was registered. Returning true means a
        // rebind is needed; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFragmentSearchCategoriesEmptyState((com.dalsatix.databinding.LayoutSearchEmptyStateBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFragmentSearchCategoriesQuery((com.dalsatix.databinding.LayoutSearchQueryBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRecentSearchesAdapter((androidx.lifecycle.MutableLiveData<com.dalsatix.search.RecentSearchesAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFragmentSearchCategoriesEmptyState(com.dalsatix.databinding.LayoutSearchEmptyStateBinding LayoutFragmentSearchCategoriesEmptyState, int fieldId) {
        // Only fieldId 0 marks the include dirty, and other ids are ignored. Bit 0x1 is in neither
        // executeBindings mask, so it only makes hasPendingBindings report true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFragmentSearchCategoriesQuery(com.dalsatix.databinding.LayoutSearchQueryBinding LayoutFragmentSearchCategoriesQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecentSearchesAdapter(androidx.lifecycle.MutableLiveData<com.dalsatix.search.RecentSearchesAdapter> ViewModelRecentSearchesAdapter, int fieldId) {
        // Runs when the LiveData registered in slot 2 changes. 0x4 is in mask 0x34, so the
        // RecyclerView receives the new adapter value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the bits under the lock means any bit a setter sets during this
            // pass survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.search.CategorySearchAdapter categorySearchAdapter = mCategorySearchAdapter;
        com.dalsatix.search.viewmodels.SearchViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dalsatix.search.RecentSearchesAdapter> viewModelRecentSearchesAdapterGetValue = null;
        com.dalsatix.search.RecentSearchesAdapter viewModelRecentSearchesAdapter = null;

        // 0x34 is 0x20 | 0x10 | 0x4, covering a full refresh, a new view model or a new LiveData
        // value. For example, after setViewModel alone the flags are 0x10, and 0x10 & 0x34 is
        // non-zero.
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRecentSearchesAdapter()
                    viewModelRecentSearchesAdapterGetValue = viewModel.getRecentSearchesAdapter();
                }
                // Called even when viewModel is null, so slot 2 moves to the current LiveData or
                // is dropped when there is none, keeping case 2 of onFieldChange in step.
                updateLiveDataRegistration(2, viewModelRecentSearchesAdapterGetValue);

                if (viewModelRecentSearchesAdapterGetValue != null) {
                    // read viewModel.getRecentSearchesAdapter().getValue()
                    viewModelRecentSearchesAdapter = viewModelRecentSearchesAdapterGetValue.getValue();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null view model or an empty LiveData leaves the value null, which clears the
            // RecyclerView's adapter.
            this.recyclerViewFragmentSearchCategoriesRecent.setAdapter(viewModelRecentSearchesAdapter);
        }
        // 0x28 is 0x20 | 0x8. After setCategorySearchAdapter alone the flags are 0x8, so only this
        // branch runs and the recent-searches branch is skipped.
        if ((dirtyFlags & 0x28L) != 0) {

            this.viewPagerFragmentSearchCategories.setAdapter(categorySearchAdapter);
        }
        // The includes are rebound after this layout's own views, whatever the dirty bits were.
        executeBindingsOn(layoutFragmentSearchCategoriesQuery);
        executeBindingsOn(layoutFragmentSearchCategoriesEmptyState);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFragmentSearchCategoriesEmptyState
        flag 1 (0x2L): layoutFragmentSearchCategoriesQuery
        flag 2 (0x4L): viewModel.recentSearchesAdapter
        flag 3 (0x8L): categorySearchAdapter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
