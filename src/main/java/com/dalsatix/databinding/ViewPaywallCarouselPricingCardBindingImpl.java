/*
 * Binds the pricing card of the paywall carousel, which has no variables and only forwards work to
 * the included product_price_layout binding. Construction maps ten slots, links that binding as a
 * contained child and calls invalidateAll. After that, invalidation, pending checks, the lifecycle
 * owner and every binding pass reach the child as well. In mDirtyFlags, 0x1 marks a change
 * reported by the child and 0x2 a full invalidation, and a pass clears both before running the
 * child.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public class ViewPaywallCarouselPricingCardBindingImpl extends ViewPaywallCarouselPricingCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots with one include: the LinearLayout in slot 1 holds product_price_layout, whose
        // binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"product_price_layout"},
            new int[] {2},
            new int[] {R.layout.product_price_layout});
        // Slots 3 to 9 hold the views with ids. For example, the features list is slot 9 and the
        // free-column header is slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.header_layout, 5);
        sViewsWithIds.put(R.id.feature_name_header, 6);
        sViewsWithIds.put(R.id.feature_enabled_free_header, 7);
        sViewsWithIds.put(R.id.feature_enabled_premium_header, 8);
        sViewsWithIds.put(R.id.features_list, 9);
    }

    public ViewPaywallCarouselPricingCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once and fills all ten slots using both tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewPaywallCarouselPricingCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass: featureEnabledFreeHeader comes from slot 7,
        // featureNameHeader from slot 6 and productPriceLayout from slot 2.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.dalsatix.databinding.ProductPriceLayoutBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        // Registers this binding as the container of the price-layout binding.
        setContainedBinding(this.productPriceLayout);
        setRootTag(root);
        // Schedules the first pass, which also invalidates the child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind refreshes the prices as well.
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
        // Also reports true while the child has unapplied changes.
        if (productPriceLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any id gets true and the value is not kept.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's lifecycle-aware observers use the same lifecycle.
        productPriceLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the included binding, and other slot ids fall through to false.
            case 0 :
                return onChangeProductPriceLayout((com.dalsatix.databinding.ProductPriceLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProductPriceLayout(com.dalsatix.databinding.ProductPriceLayoutBinding ProductPriceLayout, int fieldId) {
        // Only fieldId 0 from the child raises the 0x1 bit.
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
            // Clearing the flags is enough, because this layout binds no expressions of its own.
            mDirtyFlags = 0;
        }
        // The whole pass is running the child's pending bindings.
        executeBindingsOn(productPriceLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productPriceLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
