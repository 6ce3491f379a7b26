/*
 * Implements the device-hub settings binding, locating its views purely by id. mapBindings fills a
 * three-entry array from the static table: index 0 is the root ConstraintLayout, 1 the
 * SwipeRefreshLayout and 2 the WebView. The constructor casts these and hands them to the base
 * class. There are no variables or observed fields, so the single dirty bit only records whether
 * invalidateAll has run since the last executeBindings.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsatix.R;

public class FragmentDeviceHubSettingsBindingImpl extends FragmentDeviceHubSettingsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The order here differs from the base constructor's parameters: index 2 becomes
        // deviceHubView, its first view argument, and index 1 becomes deviceSwipeRefresh.
        sViewsWithIds.put(R.id.device_swipe_refresh, 1);
        sViewsWithIds.put(R.id.device_hub_view, 2);
    }

    public FragmentDeviceHubSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentDeviceHubSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding pending, although the later pass updates no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
