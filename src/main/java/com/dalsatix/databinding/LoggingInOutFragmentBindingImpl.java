/*
 * Fills the header and content TextViews of logging_in_out_fragment from two strings. Each setter
 * stores its value, sets its own dirty bit (header 0x1, content 0x2) and requests a rebind.
 * executeBindings then writes only the views whose bit, or the invalidate-all bit 0x4, is set. No
 * field is observed, so onFieldChange never reports a change.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LoggingInOutFragmentBindingImpl extends LoggingInOutFragmentBinding  {

    /**
     * The content TextView sits at binding index 2 and has no field in the base class, so it is
     * kept here.
     */
    public final android.widget.TextView mboundView2;

    public LoggingInOutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the ConstraintLayout root, 1 the header and 2 the content view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LoggingInOutFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.header.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 16 routes to the header and id 9 to the content; any other id returns false and
        // changes nothing.
        if (16 == variableId) {
            setHeaderText((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setContentText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContentText(@Nullable java.lang.String ContentText) {
        this.mContentText = ContentText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setHeaderText(@Nullable java.lang.String HeaderText) {
        this.mHeaderText = HeaderText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // rebind sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerText = mHeaderText;
        java.lang.String contentText = mContentText;

        // Mask 0x5 covers header bit 0 and invalidate-all bit 2. For example, after only
        // setContentText the flags are 0x2, so this branch is skipped and the header keeps its
        // text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, headerText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contentText);
        }
    }
    // dirty flags: bit 0 headerText, bit 1 contentText, bit 2 invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
