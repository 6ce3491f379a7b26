/*
 * Binds a scrolling card that holds two included price blocks and an included terms block, and
 * passes two Spanned price values down to the price blocks. mapBindings gathers the views into a
 * slot array. The private constructor hands the slots to the base class, registers the three
 * children and schedules the first pass. Setters and child callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, pushes only the prices whose own
 * bit or the full-refresh bit is set, then runs each child's pass.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public class ViewPaywallCarouselSplitCardBindingImpl extends ViewPaywallCarouselSplitCardBinding  {

    /**
     * The include table has 12 slots. Slot 1 hosts the premium price layout at slot 3 and the
     * terms layout at slot 5, and slot 2 hosts the outside price layout at slot 4; the arrays in
     * each call match by position.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"view_paywall_carousel_split_premium_layout", "terms_layout"},
            new int[] {3, 5},
            new int[] {R.layout.view_paywall_carousel_split_premium_layout,
                R.layout.terms_layout});
        sIncludes.setIncludes(2, 
            new String[] {"view_paywall_carousel_split_outside_layout"},
            new int[] {4},
            new int[] {R.layout.view_paywall_carousel_split_outside_layout});
        // Views with these ids land at slots 6 to 11 of the bindings array, the same indexes the
        // constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.premium_logo, 6);
        sViewsWithIds.put(R.id.premium_subscribe, 7);
        sViewsWithIds.put(R.id.or_card_divider, 8);
        sViewsWithIds.put(R.id.outside_card, 9);
        sViewsWithIds.put(R.id.outside_logo, 10);
        sViewsWithIds.put(R.id.outside_subscribe, 11);
    }

    public ViewPaywallCarouselSplitCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewPaywallCarouselSplitCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per child, matching localFieldId 0 to 2 in
        // onFieldChange. The null arguments fill base-class slots for views this layout does not
        // contain, so those fields stay null in this class.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) null
            , (androidx.constraintlayout.widget.Guideline) null
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) null
            , (android.widget.ImageView) bindings[10]
            , (com.dalsatix.databinding.ViewPaywallCarouselSplitOutsideLayoutBinding) bindings[4]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) null
            , (android.widget.ImageView) bindings[6]
            , (com.dalsatix.databinding.ViewPaywallCarouselSplitPremiumLayoutBinding) bindings[3]
            , (android.widget.Button) bindings[7]
            , (com.dalsatix.databinding.TermsLayoutBinding) bindings[5]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[2]).setTag(null);
        // Registers each child with the base class. The super call has already set all three,
        // which invalidateAll relies on because it calls into each one.
        setContainedBinding(this.outsidePriceLayout);
        setContainedBinding(this.premiumPriceLayout);
        setContainedBinding(this.termsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. Bit 5 (0x20) alone is enough because both price masks in
        // executeBindings include it, so a full refresh pushes both prices.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        premiumPriceLayout.invalidateAll();
        outsidePriceLayout.invalidateAll();
        termsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any bit set or any child reports work; the lock covers
            // only the read of this binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (premiumPriceLayout.hasPendingBindings()) {
            return true;
        }
        if (outsidePriceLayout.hasPendingBindings()) {
            return true;
        }
        if (termsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the premium price id and 28 the outside price id; any other id changes nothing and
        // returns false. Null is passed on, but a value that is not a Spanned throws
        // ClassCastException at the cast.
        if (30 == variableId) {
            setPremiumPriceHtml((android.text.Spanned) variable);
        }
        else if (28 == variableId) {
            setOutsidePriceHtml((android.text.Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPremiumPriceHtml(@Nullable android.text.Spanned PremiumPriceHtml) {
        // Stores the value, marks bit 3, tells listeners of property 30, then schedules a pass; a
        // null value is later pushed to the premium child as its price.
        this.mPremiumPriceHtml = PremiumPriceHtml;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOutsidePriceHtml(@Nullable android.text.Spanned OutsidePriceHtml) {
        this.mOutsidePriceHtml = OutsidePriceHtml;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        premiumPriceLayout.setLifecycleOwner(lifecycleOwner);
        outsidePriceLayout.setLifecycleOwner(lifecycleOwner);
        termsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTermsLayout((com.dalsatix.databinding.TermsLayoutBinding) object, fieldId);
            case 1 :
                return onChangePremiumPriceLayout((com.dalsatix.databinding.ViewPaywallCarouselSplitPremiumLayoutBinding) object, fieldId);
            case 2 :
                return onChangeOutsidePriceLayout((com.dalsatix.databinding.ViewPaywallCarouselSplitOutsideLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePremiumPriceLayout(com.dalsatix.databinding.ViewPaywallCarouselSplitPremiumLayoutBinding PremiumPriceLayout, int fieldId) {
        // Only a whole-binding change (BR._all) sets a bit and returns true; other field ids
        // return false. Bits 0 to 2 are not tested by the masks in executeBindings, so they only
        // keep hasPendingBindings true until the next pass.
        if (fieldId == com.dalsatix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsLayout(com.dalsatix.databinding.TermsLayoutBinding TermsLayout, int fieldId) {
        if (fieldId == com.dalsatix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOutsidePriceLayout(com.dalsatix.databinding.ViewPaywallCarouselSplitOutsideLayoutBinding OutsidePriceLayout, int fieldId) {
        if (fieldId == com.dalsatix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned premiumPriceHtml = mPremiumPriceHtml;
        android.text.Spanned outsidePriceHtml = mOutsidePriceHtml;

        // 0x30 is bits 4 and 5, and 0x28 is bits 3 and 5. After only setPremiumPriceHtml the flags
        // are 0x08. 0x08 & 0x30 is 0, so this block is skipped, while 0x08 & 0x28 is 0x08, so the
        // premium price is pushed.
        if ((dirtyFlags & 0x30L) != 0) {
                outsidePriceLayout.setPriceHtml(outsidePriceHtml);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                premiumPriceLayout.setPriceHtml(premiumPriceHtml);
        }
        // Every pass runs each child's pending work here, so a price pushed above reaches its text
        // view in this same pass.
        executeBindingsOn(premiumPriceLayout);
        executeBindingsOn(outsidePriceLayout);
        executeBindingsOn(termsLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): termsLayout
        flag 1 (0x2L): premiumPriceLayout
        flag 2 (0x4L): outsidePriceLayout
        flag 3 (0x8L): premiumPriceHtml
        flag 4 (0x10L): outsidePriceHtml
        flag 5 (0x20L): null
    flag mapping end*/
}
