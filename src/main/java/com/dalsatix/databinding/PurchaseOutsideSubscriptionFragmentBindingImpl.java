/*
 * Decides which purchase button the outside-subscription screen shows, sets its fixed texts, and
 * forwards lifecycle, invalidation and pending checks to the included terms binding. Setters store
 * their input, set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings takes and clears those bits, updates only the flagged views, then runs the terms
 * binding's own pass. The bits are 0x1 for a terms change, 0x2 for hasOutside, 0x4 for product,
 * 0x10 for migrated and 0x20 for a full refresh.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsatix.R;
import com.dalsatix.util.StringUtils;

public class PurchaseOutsideSubscriptionFragmentBindingImpl extends PurchaseOutsideSubscriptionFragmentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 16 slots: the root at 0, tagged views at 1 to 8 and id-only views at 9 to 15. The
        // include entry says slot 1, the LinearLayout, holds terms_layout, whose binding lands in
        // slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"terms_layout"},
            new int[] {8},
            new int[] {com.dalsatix.R.layout.terms_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_title, 9);
        sViewsWithIds.put(R.id.read_title, 10);
        sViewsWithIds.put(R.id.watch_title, 11);
        sViewsWithIds.put(R.id.learn_title, 12);
        sViewsWithIds.put(R.id.product_price_text, 13);
        sViewsWithIds.put(R.id.close_button, 14);
        sViewsWithIds.put(R.id.bottom_buttons_barrier, 15);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    // bits of the bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public PurchaseOutsideSubscriptionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 16-slot array from the tags, the include table and the id table
        // before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PurchaseOutsideSubscriptionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.dalsatix.databinding.TermsLayoutBinding) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((android.widget.LinearLayout) bindings[1]).setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.subscribeButton.setTag(null);
        // Makes the terms binding pass its rebind requests up to this binding, so both run in one
        // pass.
        setContainedBinding(this.termsLayout);
        this.unavailableButton.setTag(null);
        setRootTag(root);
        // Forces a full first pass, since no setter may have run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every branch, because each mask in executeBindings includes
                // it; the terms binding is invalidated too, so it also redraws fully.
                mDirtyFlags = 0x20L;
        }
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
        // Pending work in the included binding counts as pending here, because this binding's pass
        // runs it.
        if (termsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 12, 25, 13 and 22 route to their setters and any other id returns false. A null or
        // non-Boolean value for a flag id throws during the cast or unboxing.
        if (12 == variableId) {
            setHasOutside((boolean) variable);
        }
        else if (25 == variableId) {
            setProduct((com.dalsatix.billing.ProductInformation) variable);
        }
        else if (13 == variableId) {
            setHasPremium((boolean) variable);
        }
        else if (22 == variableId) {
            setMigrated((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasOutside(boolean HasOutside) {
        this.mHasOutside = HasOutside;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setProduct(@Nullable com.dalsatix.billing.ProductInformation Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setHasPremium(boolean HasPremium) {
        this.mHasPremium = HasPremium;
    }
    @Override
    public void setMigrated(boolean Migrated) {
        this.mMigrated = Migrated;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the terms binding, so both bindings share one lifecycle.
        termsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only field 0, the terms binding, is handled; returning true tells the framework that a
        // rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        com.dalsatix.databinding.TermsLayoutBinding termsLayoutBinding = (com.dalsatix.databinding.TermsLayoutBinding) object;
        // field id 0 means any property of the included terms layout
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock means a setter that runs during this
            // pass keeps its bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean hasOutside = mHasOutside;
        com.dalsatix.billing.ProductInformation product = mProduct;
        boolean migrated = mMigrated;
        java.lang.String unavailableButtonString = null;

        if ((dirtyFlags & 0x22L) != 0) {
            if((dirtyFlags & 0x22L) != 0) {
                if(hasOutside) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read unavailableButton.getResources().getString(hasOutside ? @string/subscribed : @string/unavailable)
            unavailableButtonString = unavailableButton.getResources().getString(hasOutside ? R.string.subscribed : R.string.unavailable);
        }
        boolean showUnavailable = true;
        boolean productEqualsNull = false;
        if ((dirtyFlags & 0x36L) != 0) {
            // read product == null
            productEqualsNull = (product) == (null);
            if((dirtyFlags & 0x36L) != 0) {
                if(productEqualsNull) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        if ((dirtyFlags & 0x4000L) != 0 && (dirtyFlags & 0x22L) != 0) {
            if(hasOutside) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // without a product the subscribe button is never offered
            if (productEqualsNull) {
                hasOutside = true;
            }
            if((dirtyFlags & 0x36L) != 0) {
                if(hasOutside) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        else {
            hasOutside = false;
        }
        // Bit 0x40 was set above exactly when the effective hasOutside is false, so notMigrated
        // equals !migrated in that case and false otherwise.
        boolean notMigrated = (dirtyFlags & 0x40L) != 0 ? !migrated : false;
        int subscribeButtonVisibility = 0;
        int unavailableButtonVisibility = 0;
        if ((dirtyFlags & 0x36L) != 0) {
            if (!hasOutside) {
                showUnavailable = notMigrated;
            }
            if((dirtyFlags & 0x36L) != 0) {
                dirtyFlags |= showUnavailable ? 2560L : 1280L;
            }
            // Example: product present, hasOutside false and migrated true give notMigrated false
            // and so showUnavailable false, making subscribe VISIBLE and unavailable GONE. With
            // migrated false, hasOutside true or no product, showUnavailable is true and the two
            // visibilities swap.
            subscribeButtonVisibility = showUnavailable ? View.GONE : View.VISIBLE;
            unavailableButtonVisibility = !showUnavailable ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // These texts come from fixed resources, so they are set only on a full refresh
            // (0x20), which includes the first pass after construction.
            StringUtils.setMarkdownText(this.mboundView2, this.mboundView2.getResources().getString(R.string.purchase_outside_map_text));
            StringUtils.setMarkdownText(this.mboundView3, this.mboundView3.getResources().getString(R.string.purchase_outside_read_text));
            StringUtils.setMarkdownText(this.mboundView4, this.mboundView4.getResources().getString(R.string.purchase_outside_watch_text));
            StringUtils.setMarkdownText(this.mboundView5, this.mboundView5.getResources().getString(R.string.purchase_outside_learn_text));
        }
        if ((dirtyFlags & 0x36L) != 0) {
            // Both visibilities are written together, so each pass that touches them leaves one
            // button visible and the other gone.
            this.subscribeButton.setVisibility(subscribeButtonVisibility);
            this.unavailableButton.setVisibility(unavailableButtonVisibility);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.unavailableButton, unavailableButtonString);
        }
        // Runs the included binding's pending work at the end of every pass, even when no bit of
        // this binding was set.
        executeBindingsOn(termsLayout);
    }
}
