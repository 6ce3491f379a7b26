/*
 * Binds the scroll-view variant of the outside paywall card, which has no data variables of its
 * own and passes its work on to the included price-layout binding. Construction maps eight slots,
 * links the included binding as a contained child and calls invalidateAll. From then on,
 * invalidation, pending checks, the lifecycle owner and each binding pass are all forwarded to
 * that child. mDirtyFlags uses 0x1 for a change reported by the child and 0x2 for a full
 * invalidation. Each pass clears both bits.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public class ViewPaywallCarouselOutsideCardBindingImpl extends ViewPaywallCarouselOutsideCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Declares one include: inside the view at slot 1, outside_product_price_layout is bound
        // into slot 2 under the given tag name. The 8 is the total slot count.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"outside_product_price_layout"},
            new int[] {2},
            new int[] {R.layout.outside_product_price_layout});
        // Slots 3 to 7 hold the views with ids. Slot 0 is the root and slot 1 is the LinearLayout
        // that holds the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.outside_brand_collage, 5);
        sViewsWithIds.put(R.id.outside_hero_collage, 6);
        sViewsWithIds.put(R.id.product_description_text, 7);
    }

    public ViewPaywallCarouselOutsideCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills all eight slots from the view tree using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewPaywallCarouselOutsideCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 yields the included binding object rather than a View. The guideline argument is
        // null because this layout has no id entry for it.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.dalsatix.databinding.OutsideProductPriceLayoutBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) null
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Makes this binding the container of the price-layout binding, so the child is handled as
        // part of this one.
        setContainedBinding(this.outsideProductPriceLayout);
        setRootTag(root);
        // Runs a first pass, which also rebinds the child through invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind here also refreshes the price layout.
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
        // A pass is pending if this binding or the child has unapplied changes, even when the own
        // flags are zero.
        if (outsideProductPriceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Any id is answered with true and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows this binding's
        // lifecycle.
        outsideProductPriceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included binding, and other slot ids are ignored.
            case 0 :
                return onChangeOutsideProductPriceLayout((com.dalsatix.databinding.OutsideProductPriceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOutsideProductPriceLayout(com.dalsatix.databinding.OutsideProductPriceLayoutBinding OutsideProductPriceLayout, int fieldId) {
        // Only fieldId 0 from the child sets the 0x1 bit and reports a change.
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
            // The flags are just cleared, because this layout has no expressions of its own and a
            // pass only has to run the child's pending bindings.
            mDirtyFlags = 0;
        }
        // The child's pending bindings are executed as part of this pass.
        executeBindingsOn(outsideProductPriceLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): outsideProductPriceLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
