/*
 * Binds a SearchViewModel to the search fragment layout, and the only value it pushes is the
 * RecyclerView adapter, read from a LiveData on the view model. The two included layouts have
 * their own bindings: this class invalidates them, checks them for pending work, hands them its
 * lifecycle owner and runs them after its own updates. Changes arrive as dirty bits set under the
 * instance lock by setViewModel, invalidateAll or onFieldChange, and executeBindings consumes them
 * in one pass.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding  {

    /**
     * Describes the included layouts by binding index: the view at index 0 hosts
     * layout_search_query as binding 3, and the view at index 1 hosts layout_search_empty_state as
     * binding 4; the 8 is the total number of binding slots.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places the three views known only by their id at slots 5, 6 and 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_query"},
            new int[] {3},
            new int[] {com.dalsatix.R.layout.layout_search_query});
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_empty_state"},
            new int[] {4},
            new int[] {com.dalsatix.R.layout.layout_search_empty_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spacer_view_fragment_search, 5);
        sViewsWithIds.put(R.id.swipe_refresh_fragment_search, 6);
        sViewsWithIds.put(R.id.frame_layout_fragment_search_loading_state, 7);
    }

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 8 slots and creates the included bindings at slots 3 and 4 from
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 to 2, matching the cases in onFieldChange; slot 1, a
        // FrameLayout, has no field and only has its tag cleared below.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[7]
            , (com.dalsatix.databinding.LayoutSearchEmptyStateBinding) bindings[4]
            , (com.dalsatix.databinding.LayoutSearchQueryBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        // Records this binding as the parent of both included bindings.
        setContainedBinding(this.layoutFragmentSearchEmptyState);
        setContainedBinding(this.layoutFragmentSearchQuery);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        this.recyclerViewFragmentSearch.setTag(null);
        this.searchContainer.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit set, and also invalidates both included bindings.
        invalidateAll();
    }

    /**
     * Resets the flags to bit 0x10 alone, which matches mask 0x1c, and invalidates the children
     * before requesting a pass, so the next pass rebuilds the adapter binding and both children.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutFragmentSearchQuery.invalidateAll();
        layoutFragmentSearchEmptyState.invalidateAll();
        requestRebind();
    }

    /**
     * Also returns true when either included binding still has work, so a caller waiting on this
     * binding waits for the children too.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutFragmentSearchQuery.hasPendingBindings()) {
            return true;
        }
        if (layoutFragmentSearchEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 41, which is routed to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((com.dalsatix.search.viewmodels.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x8, so the scheduled pass reads the adapter
     * LiveData from the new instance; a null view model ends in a null adapter.
     */
    @Override
    public void setViewModel(@Nullable com.dalsatix.search.viewmodels.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Forwards the owner to both included bindings so their LiveData observers follow the same
     * lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutFragmentSearchQuery.setLifecycleOwner(lifecycleOwner);
        layoutFragmentSearchEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0 and 1 belong to the included bindings and set bits 0x1 and 0x2, which lie outside
     * mask 0x1c: they keep hasPendingBindings true until the next pass but do not reset the
     * adapter. Slot 2 is the adapter LiveData.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFragmentSearchQuery((com.dalsatix.databinding.LayoutSearchQueryBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFragmentSearchEmptyState((com.dalsatix.databinding.LayoutSearchEmptyStateBinding) object, fieldId);
            case 2 :
                return onChangeViewModelHikeSearchResultsAdapter((androidx.lifecycle.MutableLiveData<com.dalsatix.search.HikeSearchResultsAdapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFragmentSearchQuery(com.dalsatix.databinding.LayoutSearchQueryBinding LayoutFragmentSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFragmentSearchEmptyState(com.dalsatix.databinding.LayoutSearchEmptyStateBinding LayoutFragmentSearchEmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value, sets bit 0x4; this is how a new adapter
     * posted by the view model reaches the list.
     */
    private boolean onChangeViewModelHikeSearchResultsAdapter(androidx.lifecycle.MutableLiveData<com.dalsatix.search.HikeSearchResultsAdapter> ViewModelHikeSearchResultsAdapter, int fieldId) {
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
        // Takes and clears the flags under the lock, so bits set during this pass wait for the
        // next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.dalsatix.search.HikeSearchResultsAdapter> viewModelHikeSearchResultsAdapter = null;
        com.dalsatix.search.HikeSearchResultsAdapter viewModelHikeSearchResultsAdapterGet = null;
        com.dalsatix.search.viewmodels.SearchViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1cL) != 0) {


            // For example, a new view model leaves bit 0x8, and 0x8 & 0x1c is nonzero, so the
            // adapter LiveData is fetched from the new model and slot 2 is re-registered to it,
            // dropping the observer on the previous model's LiveData.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.hikeSearchResultsAdapter
                    viewModelHikeSearchResultsAdapter = null;
                if (viewModel != null) {
                    // read viewModel.getHikeSearchResultsAdapter()
                    viewModelHikeSearchResultsAdapter = viewModel.getHikeSearchResultsAdapter();
                }
                updateLiveDataRegistration(2, viewModelHikeSearchResultsAdapter);


                if (viewModelHikeSearchResultsAdapter != null) {
                    // read viewModel.getHikeSearchResultsAdapter().getValue()
                    viewModelHikeSearchResultsAdapterGet = viewModelHikeSearchResultsAdapter.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Passes null when the view model, its LiveData or the LiveData's value is null, which
            // leaves the RecyclerView with no adapter.
            this.recyclerViewFragmentSearch.setAdapter(viewModelHikeSearchResultsAdapterGet);
        }
        // Runs the included bindings' pending updates after this binding's own, in every pass,
        // whichever bits were set.
        executeBindingsOn(layoutFragmentSearchQuery);
        executeBindingsOn(layoutFragmentSearchEmptyState);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFragmentSearchQuery
        flag 1 (0x2L): layoutFragmentSearchEmptyState
        flag 2 (0x4L): viewModel.hikeSearchResultsAdapter
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
