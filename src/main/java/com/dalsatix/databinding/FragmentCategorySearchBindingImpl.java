/*
 * Implements the category-search binding by tracking pending work in a bitmask and applying it in
 * executeBindings. setAdapter sets bit 0x2, invalidateAll sets 0x4, and a whole-binding change
 * reported by the included empty-state binding sets 0x1; setAdapter and invalidateAll then request
 * a rebind. executeBindings takes a snapshot of the mask and clears it under the lock. It pushes
 * the adapter into the RecyclerView when 0x2 or 0x4 is set, then runs the included binding's own
 * pass. The lifecycle owner and invalidation are forwarded to the included binding.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalsatix.R;

public class FragmentCategorySearchBindingImpl extends FragmentCategorySearchBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Slot 0, the root, includes layout_search_empty_state, whose binding lands at index 2 of
        // the three-entry bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_search_empty_state"},
            new int[] {2},
            new int[] {R.layout.layout_search_empty_state});
    }

    public FragmentCategorySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3: index 0 is the root ConstraintLayout, 1 the
        // RecyclerView and 2 the included binding. This matches the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }
    private FragmentCategorySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field id 0 is the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalsatix.databinding.LayoutSearchEmptyStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.constraintLayoutFragmentCategorySearch.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutFragmentSearchCategoriesEmptyState);
        this.recyclerViewFragmentCategorySearch.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first executeBindings assigns the adapter even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Any pending 0x1 or 0x2 bits are dropped, but 0x4
                // alone passes the 0x6 test in executeBindings, so the adapter is still
                // reassigned.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        layoutFragmentSearchCategoriesEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because executeBindings also runs it.
        if (layoutFragmentSearchCategoriesEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "adapter" variable
        if (2 == variableId) {
            setAdapter((com.dalsatix.search.CategorySearchResultsAdapter) variable);
        }
        else {
            // Any other id returns false, signalling that the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.dalsatix.search.CategorySearchResultsAdapter Adapter) {
        // The value is stored before the flag is set; executeBindings reads mAdapter only after it
        // has taken the flags.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 is the same id that setVariable maps to the adapter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding shares the same lifecycle.
        layoutFragmentSearchCategoriesEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFragmentSearchCategoriesEmptyState((com.dalsatix.databinding.LayoutSearchEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFragmentSearchCategoriesEmptyState(com.dalsatix.databinding.LayoutSearchEmptyStateBinding LayoutFragmentSearchCategoriesEmptyState, int fieldId) {
        // 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only 0x1. Because executeBindings tests 0x6, a change in the include
                    // never reassigns the adapter; the include's own work runs through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a setter that runs during
            // binding sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.search.CategorySearchResultsAdapter adapter = mAdapter;
        // After setAdapter alone, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so the adapter is
        // set. After an include change alone, 0x1 & 0x6 is 0, so the RecyclerView is left alone.
        if ((dirtyFlags & 0x6L) != 0) {

            this.recyclerViewFragmentCategorySearch.setAdapter(adapter);
        }
        // Runs on every pass, whatever dirtyFlags holds.
        executeBindingsOn(layoutFragmentSearchCategoriesEmptyState);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFragmentSearchCategoriesEmptyState
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
