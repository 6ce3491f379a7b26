/*
 * Shows the model's subtitle LiveData in the single TextView that is the layout's root, passing it
 * through StringUtils.setMarkdownText. Three dirty bits drive it: 0x1 when the subtitle LiveData
 * fires, 0x2 when setData replaces the model and 0x4 from invalidateAll. executeBindings clears
 * them under the lock, re-registers slot 0 on the current subtitle LiveData and passes along its
 * value.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubtitleElementRowBindingImpl extends SubtitleElementRowBinding  {

    // views
    @NonNull
    public final android.widget.TextView mboundView0;
    // bit 0: subtitle, bit 1: data, bit 2: invalidate all
    public long mDirtyFlags = -1L;

    public SubtitleElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot and no id map: the root TextView is found by its tag and becomes
        // bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private SubtitleElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the subtitle LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough because executeBindings tests all three bits with the single
                // mask 0x7.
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
        if (10 == variableId) {
            setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsatix.elementpages.viewmodels.ElementViewModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> DataSubtitle, int fieldId) {
        // Only fieldId 0 counts, and returning true is what makes the base class schedule
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> dataSubtitle = null;
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
        java.lang.String dataSubtitleGetValue = null;

        // Any of the three bits re-reads the subtitle. Example: dirtyFlags 0x1 after a new value
        // still passes the 0x7 test and the text is set again.
        if ((dirtyFlags & 0x7L) != 0) {


                if (data != null) {
                    // read data.subtitle
                    dataSubtitle = data.getSubtitle();
                }
                // Moves the slot 0 observer to the current subtitle LiveData; a null model leaves
                // dataSubtitle null and clears the slot.
                updateLiveDataRegistration(0, dataSubtitle);


                if (dataSubtitle != null) {
                    // read data.subtitle.getValue()
                    dataSubtitleGetValue = dataSubtitle.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing model, a missing LiveData or an unset value all reach setMarkdownText as
            // null.
            com.dalsatix.util.StringUtils.setMarkdownText(this.mboundView0, dataSubtitleGetValue);
        }
    }
}
