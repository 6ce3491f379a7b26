/*
 * Shows an ElementDescriptionSectionModel's body in a SelectableTextView, which is itself the
 * layout's root. setData stores the model and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * Either bit causes executeBindings to read data.body and pass it to StringUtils.setMarkdownText.
 * The model is read with a plain getter, so later changes to the body are not observed until
 * setData or invalidateAll runs again.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DescriptionBodyElementRowBindingImpl extends DescriptionBodyElementRowBinding  {

    /**
     * Kept only by the subclass, because it is the root view and not a child.
     */
    @NonNull
    public final com.dalsatix.widget.SelectableTextView bodyTextView;

    public DescriptionBodyElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id map, since the only view is the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private DescriptionBodyElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            );
        this.bodyTextView = (com.dalsatix.widget.SelectableTextView) bindings[0];
        this.bodyTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls within the 0x3 mask, so the first pass
                // sets the text even before setData is called.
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
        // 10 is the id that setData passes to notifyPropertyChanged. Any other id returns false.
        if (10 == variableId) {
            setData((com.dalsatix.elements.models.ElementDescriptionSectionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalsatix.elements.models.ElementDescriptionSectionModel Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // The flags are copied and cleared under the lock, so a setData call that lands during
            // this pass triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.elements.models.ElementDescriptionSectionModel data = mData;
        java.lang.String dataBody = null;

        // 0x3 covers both the data bit and the invalidate-all bit. Any pending change therefore
        // re-reads the body, and it stays null when data is null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.body
                    dataBody = data.getBody();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask check is repeated. The body, even if null, goes straight to
            // setMarkdownText.
            com.dalsatix.util.StringUtils.setMarkdownText(this.bodyTextView, dataBody);
        }
    }
    // dirty flag: 0x1 data, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
