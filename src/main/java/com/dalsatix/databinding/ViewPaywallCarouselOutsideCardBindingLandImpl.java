/*
 * Binds the guideline variant of the outside paywall card, whose root is a ConstraintLayout and
 * which has a vertical guideline where the other variant has a scroll view. It keeps no variables
 * and forwards invalidation, pending checks, the lifecycle owner and binding passes to the
 * included price-layout binding, which is linked as a contained child at construction. mDirtyFlags
 * keeps 0x1 for a change reported by the child and 0x2 for a full invalidation, and each pass
 * resets both. The fields it fills are the same as in the scroll-view variant except for the
 * nullable pair.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public class ViewPaywallCarouselOutsideCardBindingLandImpl extends ViewPaywallCarouselOutsideCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // One include over eight slots: the view in slot 1 receives outside_product_price_layout,
        // whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"outside_product_price_layout"},
            new int[] {2},
            new int[] {R.layout.outside_product_price_layout});
        // The difference from the scroll-view variant is that slot 4 is the vertical guideline.
        // Slots 0 and 1 are the root and the include's container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.vertical_guideline, 4);
        sViewsWithIds.put(R.id.outside_brand_collage, 5);
        sViewsWithIds.put(R.id.outside_hero_collage, 6);
        sViewsWithIds.put(R.id.product_description_text, 7);
    }

    public ViewPaywallCarouselOutsideCardBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings resolves all eight slots before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPaywallCarouselOutsideCardBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The scroll view is passed as null because this layout maps slot 4 to the guideline.
        // Callers reading scrollView must therefore expect null here.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.dalsatix.databinding.OutsideProductPriceLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) null
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Links the price-layout binding to this one as its container.
        setContainedBinding(this.outsideProductPriceLayout);
        setRootTag(root);
        // An initial invalidation so the child binds on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full rebind of this card reaches the price layout.
        outsideProductPriceLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls back to the child, so pending changes inside the price layout still report true.
        if (outsideProductPriceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the child, whose LiveData observers would otherwise lack one.
        outsideProductPriceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included binding, and unknown slots return false.
            case 0 :
                return onChangeOutsideProductPriceLayout((com.dalsatix.databinding.OutsideProductPriceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutsideProductPriceLayout(com.dalsatix.databinding.OutsideProductPriceLayoutBinding OutsideProductPriceLayout, int fieldId) {
        // Only a fieldId of 0 marks the child bit.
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
        synchronized(this) {
            // There are no expressions here, so clearing the flags and running the child is the
            // whole pass.
            mDirtyFlags = 0;
        }
        // Runs whatever the price-layout binding has pending.
        executeBindingsOn(outsideProductPriceLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outsideProductPriceLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
