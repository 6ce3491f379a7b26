/*
 * Binds the same card data as ViewPaywallCarouselSplitCardBindingImpl, but for a layout whose
 * views sit in other slots. Here a guideline, a barrier, a card with id outside_layout and a
 * constraint layout for the premium block exist, while the first card argument is absent.
 * Children, dirty bits and pass order are the same. Bits 0 to 2 mark a child's whole-binding
 * change, bits 3 and 4 the premium and outside prices, and bit 5 a full refresh; executeBindings
 * pushes the flagged prices before running each child's pass.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public class ViewPaywallCarouselSplitCardBindingLandImpl extends ViewPaywallCarouselSplitCardBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The include table has 15 slots. Slot 1 hosts the terms layout at slot 6, slot 2 the
        // premium price layout at slot 4, and slot 3 the outside price layout at slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"terms_layout"},
            new int[] {6},
            new int[] {R.layout.terms_layout});
        sIncludes.setIncludes(2, 
            new String[] {"view_paywall_carousel_split_premium_layout"},
            new int[] {4},
            new int[] {R.layout.view_paywall_carousel_split_premium_layout});
        sIncludes.setIncludes(3, 
            new String[] {"view_paywall_carousel_split_outside_layout"},
            new int[] {5},
            new int[] {R.layout.view_paywall_carousel_split_outside_layout});
        // Ids land at slots 7 to 14; the guideline and barrier placed here are views the other
        // card binding passes as null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 7);
        sViewsWithIds.put(R.id.premium_logo, 8);
        sViewsWithIds.put(R.id.premium_subscribe, 9);
        sViewsWithIds.put(R.id.or_card_divider, 10);
        sViewsWithIds.put(R.id.outside_layout, 11);
        sViewsWithIds.put(R.id.outside_logo, 12);
        sViewsWithIds.put(R.id.outside_subscribe, 13);
        sViewsWithIds.put(R.id.bottom_barrier, 14);
    }

    public ViewPaywallCarouselSplitCardBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 equals the include table's size, and every slot index used in this class is below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewPaywallCarouselSplitCardBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the constraint layout hosting the premium child, fills the base field
        // premiumLayout; of the two card arguments only the first is null here.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.cardview.widget.CardView) null
            , (androidx.cardview.widget.CardView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.dalsatix.databinding.ViewPaywallCarouselSplitOutsideLayoutBinding) bindings[5]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.dalsatix.databinding.ViewPaywallCarouselSplitPremiumLayoutBinding) bindings[4]
            , (android.widget.Button) bindings[9]
            , (com.dalsatix.databinding.TermsLayoutBinding) bindings[6]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[3]).setTag(null);
        // Slot 2 is reached through premiumLayout, which super has just set from that same array
        // entry.
        this.premiumLayout.setTag(null);
        setContainedBinding(this.outsidePriceLayout);
        setContainedBinding(this.premiumPriceLayout);
        setContainedBinding(this.termsLayout);
        // Tags the root with this binding so later lookups on that view find it, then queues the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, including the all-ones field initializer, with
                // only the full-refresh bit; the children are invalidated after the lock is
                // released.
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
        // Unknown ids return false without touching state; a non-Spanned value fails the cast,
        // while null is accepted.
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
        this.mPremiumPriceHtml = PremiumPriceHtml;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setOutsidePriceHtml(@Nullable android.text.Spanned OutsidePriceHtml) {
        // The value is stored before bit 4 is set under the lock. Listeners of property 28 are
        // then told and a pass is queued.
        this.mOutsidePriceHtml = OutsidePriceHtml;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base class receives the owner first, then each child, so all three share this card's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        premiumPriceLayout.setLifecycleOwner(lifecycleOwner);
        outsidePriceLayout.setLifecycleOwner(lifecycleOwner);
        termsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the terms child, 1 the premium price child and 2 the outside price
        // child; any other id reports no change.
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
    private boolean onChangeTermsLayout(com.dalsatix.databinding.TermsLayoutBinding TermsLayout, int fieldId) {
        // Marks bit 0 and returns true only for BR._all; a change to a single named field of the
        // terms child is ignored.
        if (fieldId == com.dalsatix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremiumPriceLayout(com.dalsatix.databinding.ViewPaywallCarouselSplitPremiumLayoutBinding PremiumPriceLayout, int fieldId) {
        if (fieldId == com.dalsatix.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared, so a value set mid-pass is either used
        // now or flagged for the next pass.
        android.text.Spanned premiumPriceHtml = mPremiumPriceHtml;
        android.text.Spanned outsidePriceHtml = mOutsidePriceHtml;

        // On the first pass only bit 5 is set. 0x20 & 0x30 and 0x20 & 0x28 are both nonzero, so
        // both children receive their price, which is null if no setter has run yet.
        if ((dirtyFlags & 0x30L) != 0) {
                outsidePriceLayout.setPriceHtml(outsidePriceHtml);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                premiumPriceLayout.setPriceHtml(premiumPriceHtml);
        }
        // Children run after the prices are pushed, so each child's pass applies the price it has
        // just received.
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
