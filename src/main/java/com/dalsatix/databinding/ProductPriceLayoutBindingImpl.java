/*
 * Binds a layout whose root LinearLayout holds a price TextView, a subscribe Button and an
 * included terms layout, using the Android data binding library. The static tables tell
 * mapBindings where each view lands in the bindings array. The constructor hands those views to
 * the parent, registers the included binding as a child, and invalidates everything. Dirty bits in
 * mDirtyFlags record pending work: invalidateAll and onFieldChange set them and executeBindings
 * clears them. Because this layout binds no variables of its own, executeBindings only runs the
 * included terms binding.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.BR;

public class ProductPriceLayoutBindingImpl extends ProductPriceLayoutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included terms layout, 2 the price text and 3 the
        // subscribe button; setIncludes places slot 1 inside root slot 0 and ties it to the
        // terms_layout resource.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"terms_layout"},
            new int[] {1},
            new int[] {com.dalsatix.R.layout.terms_layout});
        // Views that have ids but no binding expressions still get a slot so the parent class can
        // expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalsatix.R.id.product_price_text, 2);
        sViewsWithIds.put(com.dalsatix.R.id.subscribe_button, 3);
    }

    public ProductPriceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductPriceLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange uses that single slot, 0, for
        // the terms layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (com.dalsatix.databinding.TermsLayoutBinding) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering the contained binding lets the terms layout's changes reach this binding;
        // setRootTag tags the root so a later bind() on it can find this binding.
        setContainedBinding(this.termsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the catch-all 0x2 bit, because a full
                // rebind already covers a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        termsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if either this binding or the included one still has dirty bits.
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
        // No variables are declared here, so the id and the value are ignored.
        boolean variableSet = true;
            return variableSet;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding makes the included binding observe LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        termsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is watched; BR._all sets bit 0x1, and any other field id returns
        // false so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                // the included terms layout changed
                if (fieldId == BR._all) {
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
        synchronized(this) {
            // The flags are cleared without being read because nothing here depends on them; the
            // only work is running the included binding's pending updates.
            mDirtyFlags = 0;
        }
        executeBindingsOn(termsLayout);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): termsLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
