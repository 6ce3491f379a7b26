/*
 * Binds the premium purchase screen's layout to four variables: a SKU, a subscribed flag, and the
 * bottom and top system window insets. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings then takes and clears all bits at once and updates only the
 * views whose inputs changed. Bit 0x10, set by invalidateAll, is part of every mask, so a full
 * invalidation refreshes every view. The SKU sets the button label and, when it is absent, forces
 * the subscribed look; the subscribed flag also picks the status text.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dalsatix.BR;
import com.dalsatix.R;
import com.dalsatix.billing.SkuInformation;

public class PurchasePremiumFragmentBindingImpl extends PurchasePremiumFragmentBinding {

    /**
     * Maps view ids that have no binding expression to slots 6 to 12 of the bindings array. Slots
     * 0 to 5 hold the views this class or its base reads through tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerImageView, 6);
        sViewsWithIds.put(R.id.featuresHeader, 7);
        sViewsWithIds.put(R.id.nationalGeoLearnMore, 8);
        sViewsWithIds.put(R.id.huntingLearnMore, 9);
        sViewsWithIds.put(R.id.europeanMapsLearnMore, 10);
        sViewsWithIds.put(R.id.subscribeText, 11);
        sViewsWithIds.put(R.id.bottom_buttons, 12);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final FrameLayout mboundView4;
    @NonNull
    public final TextView mboundView5;

    public PurchasePremiumFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, with one slot for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PurchasePremiumFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange handles no ids.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[2]
            , (TextView) bindings[11]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subscribeButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so every view gets its values even before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 alone matches every mask in
                // executeBindings. For example, 0x10 & 0x13 is nonzero, so the SKU and subscribed
                // branches both run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts, including bits a setter on another thread sets while a
            // bind is running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout. The Boolean and Integer casts unbox, so a null value for those three ids throws
        // NullPointerException.
        boolean variableSet = true;
        if (BR.sku == variableId) {
            setSku((SkuInformation) variable);
        }
        else if (BR.subscribed == variableId) {
            setSubscribed((Boolean) variable);
        }
        else if (BR.systemWindowInsetBottom == variableId) {
            setSystemWindowInsetBottom((Integer) variable);
        }
        else if (BR.systemWindowInsetTop == variableId) {
            setSystemWindowInsetTop((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSku(@Nullable SkuInformation Sku) {
        // Each setter writes its field before marking its bit, so a bind that reads the bit also
        // sees the new value. The bits are 0x1 for sku, 0x2 for subscribed, 0x4 for the bottom
        // inset and 0x8 for the top inset.
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sku);
        super.requestRebind();
    }
    @Override
    public void setSubscribed(boolean Subscribed) {
        this.mSubscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscribed);
        super.requestRebind();
    }
    @Override
    public void setSystemWindowInsetBottom(int SystemWindowInsetBottom) {
        this.mSystemWindowInsetBottom = SystemWindowInsetBottom;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.systemWindowInsetBottom);
        super.requestRebind();
    }
    @Override
    public void setSystemWindowInsetTop(int SystemWindowInsetTop) {
        this.mSystemWindowInsetTop = SystemWindowInsetTop;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.systemWindowInsetTop);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A setter that runs during this pass sets
            // fresh bits, and the next pass handles them, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SkuInformation sku = mSku;
        boolean subscribed = mSubscribed;
        int systemWindowInsetBottom = mSystemWindowInsetBottom;
        int systemWindowInsetTop = mSystemWindowInsetTop;
        String skuPriceMboundView3AndroidStringPurchase_premium_subscribe_buttonSkuNull = null;
        String subscribedMboundView5AndroidStringSubscribedMboundView5AndroidStringUnavailable = null;
        int mboundView4Visibility = 0;
        boolean skuNull = false;
        int subscribeButtonVisibility = 0;

        // Mask 0x13 covers sku, subscribed and full invalidation, because the visibility result
        // depends on both variables.
        if ((dirtyFlags & 0x13L) != 0) {



                // read sku == null
                skuNull = (sku) == (null);
                if((dirtyFlags & 0x13L) != 0) {
                    if(skuNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // The status text uses the caller's subscribed value, read before the SKU override below.
        // With sku null and subscribed false, the views take the subscribed look, but the text
        // still comes from R.string.unavailable.
        if ((dirtyFlags & 0x12L) != 0) {



                if((dirtyFlags & 0x12L) != 0) {
                    if(subscribed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read subscribed ? R.string.subscribed : R.string.unavailable
                    subscribedMboundView5AndroidStringSubscribedMboundView5AndroidStringUnavailable = ((subscribed) ? (mboundView5.getResources().getString(R.string.subscribed)) : (mboundView5.getResources().getString(R.string.unavailable)));
        }
        if ((dirtyFlags & 0x200L) != 0) {



                if((dirtyFlags & 0x12L) != 0) {
                    if(subscribed) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {

                // without a sku the screen is shown as if already subscribed
                if (skuNull) {
                    subscribed = true;
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(subscribed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x13L) != 0) {
                if(subscribed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read subscribed ? View.VISIBLE : View.GONE
                mboundView4Visibility = ((subscribed) ? (0) : (8));
                // read subscribed ? View.GONE : View.VISIBLE
                subscribeButtonVisibility = ((subscribed) ? (8) : (0));
        }
        // The bottom inset becomes the root's bottom padding. Mask 0x14 is its own bit plus full
        // invalidation.
        if ((dirtyFlags & 0x14L) != 0) {



                // read ViewBindingAdapter.setPaddingBottom(root, systemWindowInsetBottom)
                ViewBindingAdapter.setPaddingBottom(mboundView0, systemWindowInsetBottom);
        }
        // When sku is null, the format argument is null instead of a price.
        if ((dirtyFlags & 0x11L) != 0) {



                // read String.format(R.string.purchase_premium_subscribe_button, sku.getPrice())
                skuPriceMboundView3AndroidStringPurchase_premium_subscribe_buttonSkuNull = String.format(mboundView3.getResources().getString(R.string.purchase_premium_subscribe_button), sku == null ? null : sku.getPrice());
        }
        // The two visibilities are applied together and always opposite: when one view is VISIBLE,
        // the other is GONE.
        if ((dirtyFlags & 0x13L) != 0) {

            this.mboundView4.setVisibility(mboundView4Visibility);
            this.subscribeButton.setVisibility(subscribeButtonVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, subscribedMboundView5AndroidStringSubscribedMboundView5AndroidStringUnavailable);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, skuPriceMboundView3AndroidStringPurchase_premium_subscribe_buttonSkuNull);
        }
        // The top inset becomes the toolbar's top padding, so the toolbar sits below the status
        // area the inset reports.
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter.setPaddingTop(this.toolbar, systemWindowInsetTop);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): subscribed
        flag 2 (0x4L): systemWindowInsetBottom
        flag 3 (0x8L): systemWindowInsetTop
        flag 4 (0x10L): null
        flag 5 (0x20L): subscribed is false (visibility)
        flag 6 (0x40L): subscribed is true (visibility)
        flag 7 (0x80L): subscribed is false (subscribe button visibility)
        flag 8 (0x100L): subscribed is true (subscribe button visibility)
        flag 9 (0x200L): sku != null
        flag 10 (0x400L): sku == null
        flag 11 (0x800L): subscribed is false (R.string.unavailable)
        flag 12 (0x1000L): subscribed is true (R.string.subscribed)
  flag mapping end*/
}
