/*
 * Implements the element stats binding by installing the view model's ElementRowDefinitionsAdapter
 * on the stats RecyclerView. The view model is the only input and nothing is observed, so the
 * adapter is set only when setViewModel or invalidateAll marks a bit and executeBindings runs.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentElementStatsBindingImpl extends FragmentElementStatsBinding  {

    public FragmentElementStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses two binding slots and no id table: slot 0 is the LinearLayout root and slot 1 is
        // the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private FragmentElementStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares zero local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.recyclerViewFragmentElementStats.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. Together with the view model's bit 0x1 it makes up
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41 is the variable id of "viewModel"
        if (41 == variableId) {
            setViewModel((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsatix.elementpages.viewmodels.ElementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together under the lock means a setViewModel call made
            // during the pass schedules a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.elementpages.viewmodels.ElementViewModel viewModel = mViewModel;
        com.dalsatix.elementpages.adapters.ElementRowDefinitionsAdapter viewModelElementRowDefinitionsAdapter = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, the adapter passed to setAdapter below is null.
                if (viewModel != null) {
                    // read viewModel.getElementRowDefinitionsAdapter()
                    viewModelElementRowDefinitionsAdapter = viewModel.getElementRowDefinitionsAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerViewFragmentElementStats.setAdapter(viewModelElementRowDefinitionsAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
