/*
 * Binds the landscape pricing card layout. The static tables give each view and the one included
 * layout a slot in a nine-element array, and mapBindings fills that array from the inflated view
 * tree. The private constructor then hands the slots to the base class. Two dirty bits track
 * pending work: 0x1 is set when the included price layout reports a change, and 0x2 is set by a
 * full invalidation. The layout binds no variables of its own, so a rebind only clears the flags
 * and runs the included binding.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPaywallCarouselPricingCardBindingLandImpl
        extends ViewPaywallCarouselPricingCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root ConstraintLayout, 1 is the ScrollView, 2 is the included price
        // binding, and 3 to 8 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include lives inside slot 1 (the ScrollView), and mapBindings puts its binding
        // object in slot 2, which is why the constructor casts bindings[2] to
        // ProductPriceLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"product_price_layout"},
            new int[] {2},
            new int[] {com.dalsatix.R.layout.product_price_layout});
        // Each slot number here must match the index the constructor casts, for example
        // feature_name_header goes to slot 5 and is passed as the third view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dalsatix.R.id.logo, 3);
        sViewsWithIds.put(com.dalsatix.R.id.header_layout, 4);
        sViewsWithIds.put(com.dalsatix.R.id.feature_name_header, 5);
        sViewsWithIds.put(com.dalsatix.R.id.feature_enabled_free_header, 6);
        sViewsWithIds.put(com.dalsatix.R.id.feature_enabled_premium_header, 7);
        sViewsWithIds.put(com.dalsatix.R.id.features_list, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;

    public ViewPaywallCarouselPricingCardBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count 9 must equal the size given to sIncludes, or mapBindings will not fill every
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewPaywallCarouselPricingCardBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the single observed field is the included binding,
        // local id 0, which onFieldChange handles; the last view argument is passed as null
        // because no slot maps to it here.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.dalsatix.databinding.ProductPriceLayoutBinding) bindings[2]
            , null
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag that mapBindings used to find this view leaves the view with no binding
        // tag once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the include lets its change reports arrive at onFieldChange as local field
        // 0.
        setContainedBinding(this.productPriceLayout);
        setRootTag(root);
        // Sets the dirty flags and schedules the first rebind as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any earlier bits with the invalidate-all bit, and the include is
                // then invalidated too, so both bindings rebind together.
                mDirtyFlags = 0x2L;
        }
        productPriceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The card also counts as pending while the included price layout still has work of its
        // own.
        if (productPriceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the id and the value are ignored and true is returned
            // for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle as the card.
        productPriceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProductPriceLayout((com.dalsatix.databinding.ProductPriceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductPriceLayout(com.dalsatix.databinding.ProductPriceLayoutBinding ProductPriceLayout, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps any 0x2 bit already set, so a pending full invalidation is not
                    // lost.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the included binding runs, so a change
            // reported during the run sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(productPriceLayout);
    }
    // dirty flags, all set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
