/*
 * Concrete binding for the element row. Its only view effect is setting the container's start and
 * end padding to the medium search padding minus the action button margin, once per invalidation.
 * The data variable is accepted and stored but drives no expression. Dirty bits are read and
 * cleared under the instance lock, so an invalidation that arrives during a bind is kept for the
 * next pass.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public class ActionButtonsElementRowBindingImpl extends ActionButtonsElementRowBinding {

    public ActionButtonsElementRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map: slot 0 is the root LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ActionButtonsElementRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.actionButtonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x2 bit, which is the one executeBindings tests before applying
                // the padding.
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
        // Only variable id 10 is accepted, and it is cast to ElementViewModel, so a value of
        // another type throws ClassCastException. Any other id returns false.
        if (10 == variableId) {
            setData((ElementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ElementViewModel Data) {
        // Stores the value without setting a dirty bit or calling requestRebind, so a new value
        // causes no rebind.
        this.mData = Data;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock so a concurrent invalidateAll is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // getDimension returns pixels. For example, a medium padding of 16px and a margin
                // of 4px give 12px of end padding. A margin larger than the padding would make the
                // result negative.
                ViewBindingAdapter.setPaddingEnd(this.actionButtonContainer, this.actionButtonContainer.getResources().getDimension(R.dimen.search_element_padding_medium) - this.actionButtonContainer.getResources().getDimension(R.dimen.action_button_margin));
                // Start padding uses the same difference as end padding, so the container stays
                // symmetric.
                ViewBindingAdapter.setPaddingStart(this.actionButtonContainer, this.actionButtonContainer.getResources().getDimension(R.dimen.search_element_padding_medium) - this.actionButtonContainer.getResources().getDimension(R.dimen.action_button_margin));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
