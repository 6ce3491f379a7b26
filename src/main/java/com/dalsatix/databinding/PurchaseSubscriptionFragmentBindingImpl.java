/*
 * Keeps the subscription screen's views in step with four plain values: a SKU, a subscribed flag,
 * and the top and bottom window insets. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind, while invalidateAll sets a bit that forces every update. executeBindings
 * reads and clears those bits. It formats the SKU price into the button label, picks the status
 * text, and decides which of the subscribed frame and the subscribe button is visible. It also
 * applies the insets as padding. Nothing is observed, so only the setters and invalidateAll
 * trigger work.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.BR;
import com.dalsatix.R;

public class PurchaseSubscriptionFragmentBindingImpl extends PurchaseSubscriptionFragmentBinding  {

    /**
     * Layout ids of views that have no binding expression, mapped to slots 6 to 9 of the bindings
     * array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerImageView, 6);
        sViewsWithIds.put(R.id.featuresHeader, 7);
        sViewsWithIds.put(R.id.subscribeText, 8);
        sViewsWithIds.put(R.id.bottom_buttons, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView subscribeButtonLabel;
    @NonNull
    public final android.widget.FrameLayout subscribedFrame;
    @NonNull
    public final android.widget.TextView subscriptionStatusText;

    public PurchaseSubscriptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array. As the constructor below reads it, slots 0 to 5 hold
        // the root, toolbar, subscribe button, its label, the subscribed frame and the status
        // text, and slots 6 to 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PurchaseSubscriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subscribeButton.setTag(null);
        this.subscribeButtonLabel = (android.widget.TextView) bindings[3];
        this.subscribeButtonLabel.setTag(null);
        this.subscribedFrame = (android.widget.FrameLayout) bindings[4];
        this.subscribedFrame.setTag(null);
        this.subscriptionStatusText = (android.widget.TextView) bindings[5];
        this.subscriptionStatusText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until a SKU is set, sku is null, so that bind shows the
        // subscribed frame and hides the subscribe button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in every mask that executeBindings tests, so all view updates
                // run on the next pass.
                mDirtyFlags = 0x10L;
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
        // The four ids are checked in turn; an id that matches none returns false and changes
        // nothing.
        boolean variableSet = true;
        if (BR.sku == variableId) {
            setSku((com.dalsatix.billing.SkuInformation) variable);
        }
        else if (BR.subscribed == variableId) {
            setSubscribed((boolean) variable);
        }
        else if (BR.systemWindowInsetBottom == variableId) {
            setSystemWindowInsetBottom((int) variable);
        }
        else if (BR.systemWindowInsetTop == variableId) {
            setSystemWindowInsetTop((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSku(@Nullable com.dalsatix.billing.SkuInformation Sku) {
        // Bit 0x1 reaches the label (mask 0x11) and the visibility choice (mask 0x13).
        this.mSku = Sku;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sku);
        super.requestRebind();
    }
    @Override
    public void setSubscribed(boolean Subscribed) {
        // Bit 0x2 reaches the status text (mask 0x12) and the visibility choice (mask 0x13).
        this.mSubscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscribed);
        super.requestRebind();
    }
    @Override
    public void setSystemWindowInsetBottom(int SystemWindowInsetBottom) {
        // Bits 0x4 and 0x8 each drive only one padding update, so changing an inset leaves the
        // texts and visibility alone.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; a setter called during the update
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.billing.SkuInformation sku = mSku;
        boolean subscribed = mSubscribed;
        int systemWindowInsetBottom = mSystemWindowInsetBottom;
        int systemWindowInsetTop = mSystemWindowInsetTop;
        java.lang.String subscribeButtonLabelAndroidStringPurchaseSubscriptionSubscribeButtonSkuGetPrice = null;
        java.lang.String subscriptionStatusTextAndroidString = null;
        boolean rootLayoutSkuNullable = false;
        int subscribedFrameAndroidVisibilitySubscribed = 0;
        boolean subscribedFrameAndroidVisibilitySubscribedSku4 = false;
        int subscribeButtonAndroidVisibilitySubscribed8 = 0;

        // 0x13 is sku, subscribed or invalidateAll, the inputs of the null check and of the
        // visibility choice.
        if ((dirtyFlags & 0x13L) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {
                // read sku == null
                rootLayoutSkuNullable = (sku) == (null);
                if ((dirtyFlags & 0x13L) != 0) {
                    if (rootLayoutSkuNullable) {
                            // Bits from 0x20 upward are set only on the local copy, so they never
                            // reach mDirtyFlags or hasPendingBindings.
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }

            // The price is read only when sku is non-null, then passed to String.format with the
            // purchase_subscription_subscribe_button string as the format.
            if ((dirtyFlags & 0x11L) != 0) {


                    // read sku != null ? sku.getPrice() : null
                    subscribeButtonLabelAndroidStringPurchaseSubscriptionSubscribeButtonSkuGetPrice = (sku != null) ? sku.getPrice() : null;


                    // read String.format(subscribeButtonLabel.getResources().getString(R.string.purchase_subscription_subscribe_button), sku.getPrice())
                    subscribeButtonLabelAndroidStringPurchaseSubscriptionSubscribeButtonSkuGetPrice = java.lang.String.format(subscribeButtonLabel.getResources().getString(com.dalsatix.R.string.purchase_subscription_subscribe_button), subscribeButtonLabelAndroidStringPurchaseSubscriptionSubscribeButtonSkuGetPrice);
            }
        }

        // Only the subscribed flag affects the status text, which is either the subscribed or the
        // unavailable string.
        if ((dirtyFlags & 0x12L) != 0) {

            if ((dirtyFlags & 0x12L) != 0) {
                if (subscribed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


            // read subscribed ? R.string.subscribed : R.string.unavailable
            subscriptionStatusTextAndroidString = ((subscribed) ? (subscriptionStatusText.getResources().getString(com.dalsatix.R.string.subscribed)) : (subscriptionStatusText.getResources().getString(com.dalsatix.R.string.unavailable)));
        }
        if ((dirtyFlags & 0x200L) != 0 && (dirtyFlags & 0x12L) != 0) {
                if (subscribed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
        }
        if ((dirtyFlags & 0x13L) != 0) {


                // read sku == null ? true : (subscribed == true)
                subscribedFrameAndroidVisibilitySubscribedSku4 = (rootLayoutSkuNullable) ? (true) : ((subscribed == true));
            if ((dirtyFlags & 0x13L) != 0) {
                if (subscribedFrameAndroidVisibilitySubscribedSku4) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

            // the subscribed frame shows when subscribed or no sku is known
            subscribedFrameAndroidVisibilitySubscribed = ((subscribedFrameAndroidVisibilitySubscribedSku4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // the subscribe button shows otherwise
            subscribeButtonAndroidVisibilitySubscribed8 = (subscribedFrameAndroidVisibilitySubscribedSku4) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The bottom inset becomes the root layout's bottom padding. For example,
            // setSystemWindowInsetBottom(48) sets bit 0x4, which matches mask 0x14, and the
            // padding becomes 48.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, systemWindowInsetBottom);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Runs only for mask 0x11, so a change in subscribed alone leaves the label as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeButtonLabel, subscribeButtonLabelAndroidStringPurchaseSubscriptionSubscribeButtonSkuGetPrice);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            this.subscribedFrame.setVisibility(subscribedFrameAndroidVisibilitySubscribed);
            // The frame and the button always get opposite visibilities, so exactly one of them is
            // shown.
            this.subscribeButton.setVisibility(subscribeButtonAndroidVisibilitySubscribed8);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscriptionStatusText, subscriptionStatusTextAndroidString);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The top inset is applied to the toolbar rather than to the root, and only when bit
            // 0x8 or 0x10 is set.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.toolbar, systemWindowInsetTop);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sku
        flag 1 (0x2L): subscribed
        flag 2 (0x4L): systemWindowInsetBottom
        flag 3 (0x8L): systemWindowInsetTop
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): sku != null and not subscribed
        flag 6 (0x40L): sku == null or subscribed
        flag 7 (0x80L): sku != null and not subscribed
        flag 8 (0x100L): sku == null or subscribed
        flag 9 (0x200L): sku != null
        flag 10 (0x400L): sku == null
        flag 11 (0x800L): not subscribed
        flag 12 (0x1000L): subscribed
    flag mapping end*/
}
