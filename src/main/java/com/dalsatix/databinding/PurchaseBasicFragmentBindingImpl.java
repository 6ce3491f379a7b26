/*
 * Turns the SKU, the subscribed flag and the insets into view state for the basic purchase screen.
 * Each setter stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then reads and clears those bits and recomputes only the views whose masks match. The price goes
 * into a formatted label and the subscribed flag chooses the status string. A subscribed state or
 * a missing SKU shows the container and hides the purchase button. The insets become top padding
 * on the toolbar and bottom padding on the root layout.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.BR;
import com.dalsatix.R;

public class PurchaseBasicFragmentBindingImpl extends PurchaseBasicFragmentBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 6 to 9; slots 0 to 5 are views found through binding tags,
        // for ten slots in all.
        sViewsWithIds.put(R.id.headerImageView, 6);
        sViewsWithIds.put(R.id.featuresHeader, 7);
        sViewsWithIds.put(R.id.subscribeText, 8);
        sViewsWithIds.put(R.id.bottom_buttons, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView subscribeLabel;
    @NonNull
    public final android.widget.FrameLayout subscribeContainer;
    @NonNull
    public final android.widget.TextView statusText;
    // values for runtime updates
    public long mDirtyFlags = -1L;

    public PurchaseBasicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PurchaseBasicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (toolbar) and slot 2 (subscribeButton) go to base-class fields but are still
        // tag-located, so their tags are cleared below too.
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
        this.subscribeLabel = (android.widget.TextView) bindings[3];
        this.subscribeLabel.setTag(null);
        this.subscribeContainer = (android.widget.FrameLayout) bindings[4];
        this.subscribeContainer.setTag(null);
        this.statusText = (android.widget.TextView) bindings[5];
        this.statusText.setTag(null);
        this.subscribeButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // Schedules the first pass so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so the next pass refreshes all
                // views.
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
        boolean variableSet = true;
        // Unknown ids return false. For subscribed and the two insets, a null value throws while
        // unboxing, and a value of another type fails the cast.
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
        this.mSku = Sku;
        synchronized(this) {
            // Bit 0x1 is in the masks 0x11 (label) and 0x13 (visibility) only.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.sku);
        super.requestRebind();
    }

    @Override
    public void setSubscribed(boolean Subscribed) {
        this.mSubscribed = Subscribed;
        synchronized(this) {
            // Bit 0x2 is in the masks 0x13 (visibility) and 0x12 (status text).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscribed);
        super.requestRebind();
    }

    @Override
    public void setSystemWindowInsetBottom(int SystemWindowInsetBottom) {
        this.mSystemWindowInsetBottom = SystemWindowInsetBottom;
        synchronized(this) {
            // Bit 0x4 only triggers the bottom padding update, mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.systemWindowInsetBottom);
        super.requestRebind();
    }

    @Override
    public void setSystemWindowInsetTop(int SystemWindowInsetTop) {
        this.mSystemWindowInsetTop = SystemWindowInsetTop;
        synchronized(this) {
            // Bit 0x8 only triggers the toolbar top padding, mask 0x18.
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
            // Read and cleared under the lock, so a setter that runs meanwhile leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, and every later step uses these values.
        com.dalsatix.billing.SkuInformation sku = mSku;
        boolean subscribed = mSubscribed;
        int systemWindowInsetBottom = mSystemWindowInsetBottom;
        int systemWindowInsetTop = mSystemWindowInsetTop;
        java.lang.String subscribeButtonText = null;
        boolean skuNull = false;
        int containerVisibility = 0;
        java.lang.String statusString = null;
        int buttonVisibility = 0;

        // Mask 0x13 means a sku change, a subscribed change or a full refresh, and any of these
        // can change visibility.
        if ((dirtyFlags & 0x13L) != 0) {
                    if (sku == null) {
                        skuNull = true;
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(skuNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            // Runs on a sku change or a full refresh; the resource string is used as a format with
            // the price as its one argument, and with no SKU that argument stays null.
            if ((dirtyFlags & 0x11L) != 0) {
                        if (sku != null) {
                            subscribeButtonText = sku.getPrice();
                        }

                        // button label with the price filled in
                        subscribeButtonText = java.lang.String.format(subscribeLabel.getResources().getString(R.string.purchase_basic_subscribe_button), subscribeButtonText);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if(subscribed) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            // Chosen from the real flag before the local subscribed is overwritten further down,
            // so the status text never reflects the missing-SKU override.
            statusString = statusText.getResources().getString(subscribed ? R.string.subscribed : R.string.unavailable);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (subscribed) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: with a null sku and subscribed false, the local becomes true, giving
        // containerVisibility 0 and buttonVisibility 8; with a SKU and subscribed false, the
        // result is the reverse.
        if ((dirtyFlags & 0x13L) != 0) {

                // without a sku the purchase button is hidden like when subscribed
                if (skuNull) {
                    subscribed = true;
                }
            if((dirtyFlags & 0x13L) != 0) {
                if(subscribed) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                // 0 and 8 are View.VISIBLE and View.GONE.
                containerVisibility = ((subscribed) ? (0) : (8));
                buttonVisibility = ((subscribed) ? (8) : (0));
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.subscribeContainer.setVisibility(containerVisibility);
            this.subscribeButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Only a sku change or a full refresh updates the label, so a change to subscribed
            // leaves it as it was.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subscribeLabel, subscribeButtonText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The bottom inset pads the whole root layout, while the top inset below pads only the
            // toolbar.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.rootLayout, systemWindowInsetBottom);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, statusString);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.toolbar, systemWindowInsetTop);
        }
    }
}
