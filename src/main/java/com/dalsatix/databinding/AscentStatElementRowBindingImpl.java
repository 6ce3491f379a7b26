/*
 * Shows the view model's ascent text in the row's TextView and keeps it current by observing the
 * ascent LiveData. setData records the model and schedules a pass. executeBindings reads
 * data.getAscent(), registers it as observed field 0 and writes its current value. Later changes
 * to that LiveData arrive through onFieldChange, which marks the text dirty so the next pass
 * rewrites it.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public class AscentStatElementRowBindingImpl extends AscentStatElementRowBinding  {

    public final TextView mboundView1;

    public AscentStatElementRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text view at 1. No views are looked up by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private AscentStatElementRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because exactly one observable, the ascent LiveData, is
        // tracked.
        super(bindingComponent, root, 1
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidate bit, 0x2 marks a new model and 0x1 marks a change
                // in the ascent value. executeBindings tests all three with the mask 0x7.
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
            setData((ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ElementViewModel Data) {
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
                // Local field 0 is the ascent LiveData registered in executeBindings. A true
                // result tells the base class that the binding is dirty.
                return onChangeDataAscent((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataAscent(MutableLiveData<String> DataAscent, int fieldId) {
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
        ElementViewModel data = mData;
        String dataAscentJavaLangObjectNull = null;
        LiveData<String> dataAscent = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (data != null) {
                // read data.ascent
                dataAscent = data.getAscent();
            }
            // Registering on each pass moves the observer to the current model's LiveData. With a
            // null model, null is registered for id 0 and the text is set to null. Live updates
            // only arrive when a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, dataAscent);

            if (dataAscent != null) {
                // read data.ascent.getValue()
                dataAscentJavaLangObjectNull = dataAscent.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, dataAscentJavaLangObjectNull);
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
