/*
 * Concrete binding for the error row, whose only view, the root SelectableTextView, shows the
 * current errorMessage of the bound ElementViewModel. setData and changes to the errorMessage
 * LiveData set bits in mDirtyFlags and request a rebind. executeBindings then swaps the bits out
 * under the lock, re-registers the LiveData as local field 0 and passes its value to
 * TextViewBindingAdapter.setText. Nothing in the class looks up views by id, so mapBindings gets
 * no id table.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ErrorElementRowBindingImpl extends ErrorElementRowBinding {

    // views
    @NonNull
    public final com.dalsatix.widget.SelectableTextView mboundView0;

    public ErrorElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The one slot holds the root view, the only view this layout maps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ErrorElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (com.dalsatix.widget.SelectableTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind right away; until setData runs, the adapter receives a null
        // message.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh flag; executeBindings masks with 0x7, so this bit alone
                // triggers the text update.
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
        // Only id 10, the one setData reports through notifyPropertyChanged, is accepted; for any
        // other id the method returns false and changes nothing.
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
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                androidx.lifecycle.MutableLiveData<java.lang.String> dataErrorMessage = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                // Only fieldId 0 marks the message stale; other ids return false, which tells the
                // caller no rebind is needed.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setData that races with this call either
            // lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.elementpages.viewmodels.ElementViewModel data = mData;
        java.lang.String dataErrorMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> dataErrorMessage = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (data != null) {
                // read data.errorMessage
                dataErrorMessage = data.getErrorMessage();
            }
            // Passing null unregisters any errorMessage LiveData of a previously bound model, so
            // its later changes no longer reach this row.
            updateLiveDataRegistration(0, dataErrorMessage);


            if (dataErrorMessage != null) {
                // read data.errorMessage.getValue()
                dataErrorMessageGetValue = dataErrorMessage.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of the three flags; e.g. setData alone leaves 0x2, and 0x2 & 0x7 = 2,
            // so the text is rewritten.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataErrorMessageGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data.errorMessage
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
