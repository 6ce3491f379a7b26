/*
 * Binds one ElementViewModel to a row whose single text view shows its total time. setData and the
 * totalTime LiveData each set a dirty bit and request a rebind. executeBindings takes the whole
 * mask, re-reads data.getTotalTime(), moves the observer in slot 0 onto that LiveData and writes
 * its current value into totalTimeText. Every bit in the mask triggers the same work, so there is
 * no per-bit branching.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TimeStatElementRowBindingImpl extends TimeStatElementRowBinding  {

    // views
    @NonNull
    public final android.widget.TextView totalTimeText;

    public TimeStatElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed: slot 0 is the LinearLayout and slot 1 the text view, both located
        // by mapBindings, which gives the 2 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private TimeStatElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for observing the totalTime LiveData in slot 0.
        super(bindingComponent, root, 1
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.totalTimeText = (android.widget.TextView) bindings[1];
        this.totalTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the first full pass. Since 0x7 covers it, the text is read and
                // written on that pass.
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
        // Only id 10 is accepted, and it goes to setData; a value of another type throws from the
        // cast.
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
        // Bit 0x2 is set after the view model is stored, so the next pass reads the new instance
        // and moves the observer off the old one's LiveData.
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
                return onChangeDataTotalTime((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a value change: it sets bit 0x1 and returns true, so the base class
     * schedules a rebind.
     */
    private boolean onChangeDataTotalTime(androidx.lifecycle.MutableLiveData<java.lang.String> DataTotalTime, int fieldId) {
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
        java.lang.String dataTotalTimeGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dataTotalTime = null;
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;

        // 0x7 covers all three bits, so any change reloads the text. Example: totalTime emits, the
        // mask becomes 0x1, and the pass re-fetches the LiveData, keeps it registered in slot 0
        // and shows its new value. If data is null, the LiveData and its value stay null and the
        // text is cleared.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (data != null) {
                        // read data.totalTime
                        dataTotalTime = data.getTotalTime();
                    }
                    // Registering null drops the previous observer when data is null or returns no
                    // LiveData.
                    updateLiveDataRegistration(0, dataTotalTime);


                    if (dataTotalTime != null) {
                        // read data.totalTime.getValue()
                        dataTotalTimeGetValue = dataTotalTime.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeText, dataTotalTimeGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.totalTime
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
