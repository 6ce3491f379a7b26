/*
 * Keeps the subscription screen's button visibility and texts in step with the product and
 * subscribed values. Each setter stores its value, sets a bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings later takes and clears those bits in one synchronized
 * step and recomputes only the views whose inputs are flagged. Bit 0x1 marks the product, 0x2 the
 * subscribed flag and 0x4 a full refresh from invalidateAll, so a mask such as 0x5 reads as
 * "product or everything".
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsatix.R;

public class PurchaseGaiaSubscriptionFragmentBindingImpl extends PurchaseGaiaSubscriptionFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array built by mapBindings: slots 5 to 12 come from
        // here, while slots 0 to 4 are the root and the views that carry binding expressions,
        // which mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerImageView, 5);
        sViewsWithIds.put(R.id.close_btn, 6);
        sViewsWithIds.put(R.id.top_gaia_logo, 7);
        sViewsWithIds.put(R.id.top_gaia_description, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.featuresHeader, 10);
        sViewsWithIds.put(R.id.subscribeText, 11);
        sViewsWithIds.put(R.id.bottom_buttons, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public PurchaseGaiaSubscriptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count: index 0 for the root plus 12 views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private PurchaseGaiaSubscriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Clearing these tags removes the binding markers that mapBindings used to find the views.
        this.subscribeButton.setTag(null);
        this.subscribeButtonText.setTag(null);
        setRootTag(root);
        // Forces the first pass to compute every view, since no setter may have run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 on its own already selects every branch in
                // executeBindings; each mask there includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts here, including the 0x4 refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 routes to setProduct and id 30 to setSubscribed; any other id returns false so the
        // caller knows the value was ignored. A null or non-Boolean value for id 30 throws during
        // the cast or unboxing.
        if (25 == variableId) {
            setProduct((com.dalsatix.billing.ProductInformation) variable);
        }
        else if (30 == variableId) {
            setSubscribed((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalsatix.billing.ProductInformation Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is queued; the views themselves change later,
        // in executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setSubscribed(boolean Subscribed) {
        this.mSubscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsatix.billing.ProductInformation product = mProduct;
        boolean subscribed = mSubscribed;
        java.lang.String subscribeButtonTextString = null;
        java.lang.String mboundView4String = null;
        boolean productEqualsNull = false;
        int mboundView3Visibility = 0;
        int subscribeButtonVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // read product.getPrice()
                java.lang.String productPrice = product != null ? product.getPrice() : null;
                // The product's price fills the format slot of the button string; with no product
                // the argument passed is null.
                subscribeButtonTextString = String.format(subscribeButtonText.getResources().getString(R.string.purchase_subscription_subscribe_button), productPrice);
            }

            // read product == null
            productEqualsNull = (product) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(productEqualsNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if(subscribed) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // read mboundView4.getResources().getString(subscribed ? @string/subscribed : @string/unavailable)
            mboundView4String = mboundView4.getResources().getString(subscribed ? R.string.subscribed : R.string.unavailable);
        }
        if ((dirtyFlags & 0x200L) != 0 && (dirtyFlags & 0x6L) != 0) {
            if(subscribed) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // without a product the status text is shown instead of the subscribe button
            if (productEqualsNull) {
                // Only the local copy changes; mSubscribed keeps the caller's value.
                subscribed = true;
            }
            if((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= subscribed ? 80L : 40L;
            }
            // Example: product present with subscribed false gives mboundView3 GONE and
            // subscribeButton VISIBLE; product null with subscribed false is forced to true,
            // giving mboundView3 VISIBLE, subscribeButton GONE, and mboundView4 showing the
            // unavailable string.
            mboundView3Visibility = subscribed ? View.VISIBLE : View.GONE;
            subscribeButtonVisibility = subscribed ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both views are written together, so after each such pass one of them is VISIBLE and
            // the other GONE.
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.subscribeButton.setVisibility(subscribeButtonVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mboundView4String);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs only on a product change or a full refresh, which are the same cases in which
            // the text was computed.
            TextViewBindingAdapter.setText(this.subscribeButtonText, subscribeButtonTextString);
        }
    }
}
