/*
 * Concrete binding for the price layout that also owns the binding of the included terms layout.
 * Invalidation, the lifecycle owner, pending checks and rebinds are all passed on to that child.
 * The parent therefore counts as pending while either itself or the child is dirty.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public class OutsideProductPriceLayoutBindingImpl extends OutsideProductPriceLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: root in 0, the included terms layout in 1, the price text in 2 and the
        // subscribe button in 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 0, the root, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"terms_layout"},
            new int[] {1},
            new int[] {R.layout.terms_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_price_text, 2);
        sViewsWithIds.put(R.id.subscribe_button, 3);
    }

    public OutsideProductPriceLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OutsideProductPriceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field, the terms binding, which onFieldChange sees as local field
        // 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.dalsatix.databinding.TermsLayoutBinding) bindings[1]
            );
        this.outsideProductPriceLayout.setTag(null);
        setContainedBinding(this.termsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Bit 0x1 is set separately when the terms binding
                // reports a change.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes a full invalidate rebind the terms layout too.
        termsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (termsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the terms layout observes the same lifecycle.
        termsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // local field 0 is the included terms layout; field 0 means all of its fields changed
        if (localFieldId == 0 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child rebinds in the same pass, after the parent's flags are cleared.
        executeBindingsOn(termsLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
