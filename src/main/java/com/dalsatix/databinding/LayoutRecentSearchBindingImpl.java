/*
 * Binds one recent-search row: the query string goes into a TextView, and a second view is hidden
 * when the row is the last element. Each setter stores its value, sets its own dirty bit under the
 * instance lock, notifies listeners and requests a rebind. executeBindings then takes and clears
 * the bits and updates only the views those bits cover. Bit 0x4, set by invalidateAll, falls in
 * both masks, so it refreshes everything.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class LayoutRecentSearchBindingImpl extends LayoutRecentSearchBinding  {

    // views
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final View mboundView2;

    public LayoutRecentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are found by their binding tags, with no includes and no id table: slot 0 is
        // the root LinearLayout, 1 the TextView and 2 the plain View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LayoutRecentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x4 hits both the 0x5 and 0x6 masks, so it
                // covers any pending bits.
                mDirtyFlags = 0x4L;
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
        // These ids match the ones passed to notifyPropertyChanged in the setters, and any other
        // id returns false. A null value for id 18 throws when it is unboxed.
        if (18 == variableId) {
            setIsLastElement((boolean) variable);
        }
        else if (32 == variableId) {
            setQuery((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLastElement(boolean IsLastElement) {
        this.mIsLastElement = IsLastElement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setQuery(@Nullable String Query) {
        this.mQuery = Query;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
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
            // The flags are taken and cleared together under the lock, so a setter that runs
            // during this pass marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsLastElement = mIsLastElement;
        String Query = mQuery;
        int isLastElementInt1 = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // mboundView2 is hidden only for the last element.
                if (IsLastElement) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }


            // read isLastElement ? View.GONE : View.VISIBLE
            isLastElementInt1 = ((IsLastElement) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: after only setQuery, the flags are 0x2. Since 0x2 & 0x5 is 0, visibility is
        // skipped, while 0x2 & 0x6 is 0x2, so the text is set.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, Query);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(isLastElementInt1);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isLastElement
        flag 1 (0x2L): query
        flag 2 (0x4L): null
    flag mapping end*/
}
