/*
 * Concrete binding that renders the key and value strings as Markdown into two text views inside a
 * FlexboxLayout root, using StringUtils.setMarkdownText for both. Each setter sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then updates only the views whose own bit, or
 * the full-refresh bit 0x4, is set. No LiveData or observable is watched, so the local field count
 * is 0 and onFieldChange always returns false.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FeatureDetailsFieldElementRowBindingImpl extends FeatureDetailsFieldElementRowBinding {

    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final com.dalsatix.widget.SelectableTextView mboundView2;

    public FeatureDetailsFieldElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the FlexboxLayout root, 1 is the key TextView and 2 is the value
        // SelectableTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FeatureDetailsFieldElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        ((com.google.android.flexbox.FlexboxLayout) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dalsatix.widget.SelectableTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets flag 0x4, which lies in both masks in executeBindings, so the first pass writes
        // both views even if the strings are still null.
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
        // 14 selects the key and 15 the value, matching the ids each setter passes to
        // notifyPropertyChanged; any other id returns false.
        if (14 == variableId) {
            setFeatureDetailsKey((java.lang.String) variable);
        }
        else if (15 == variableId) {
            setFeatureDetailsValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatureDetailsKey(@Nullable String FeatureDetailsKey) {
        this.mFeatureDetailsKey = FeatureDetailsKey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setFeatureDetailsValue(@Nullable String FeatureDetailsValue) {
        this.mFeatureDetailsValue = FeatureDetailsValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String featureDetailsKey = mFeatureDetailsKey;
        java.lang.String featureDetailsValue = mFeatureDetailsValue;

        // 0x5 means the key bit or a full refresh: e.g. after only setFeatureDetailsValue the
        // flags are 0x2, so 0x2 & 0x5 = 0 leaves the key view alone, while 0x2 & 0x6 = 2 updates
        // the value view.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalsatix.util.StringUtils.setMarkdownText(this.mboundView1, featureDetailsKey);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.dalsatix.util.StringUtils.setMarkdownText(this.mboundView2, featureDetailsValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): featureDetailsKey
        flag 1 (0x2L): featureDetailsValue
        flag 2 (0x4L): null
    flag mapping end*/
}
