/*
 * Shows one Spanned price in the outside price layout's text view. setPriceHtml stores the value
 * and sets bit 0, and invalidateAll sets bit 1. executeBindings clears both bits and writes the
 * text when either was set. Nothing inside this layout is observed, so onFieldChange returns
 * false.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ViewPaywallCarouselSplitOutsideLayoutBindingImpl extends ViewPaywallCarouselSplitOutsideLayoutBinding  {

    public final TextView priceText;

    public ViewPaywallCarouselSplitOutsideLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root linear layout and 1 the price text view; there is no include or
        // id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewPaywallCarouselSplitOutsideLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since this layout observes nothing.
        super(bindingComponent, root, 0
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.priceText = (android.widget.TextView) bindings[1];
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone makes executeBindings write the text, because its mask 0x3 includes
                // that bit.
                mDirtyFlags = 0x2L;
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
        // 31 is the price property id, also sent to notifyPropertyChanged below; other ids return
        // false.
        if (31 == variableId) {
            setPriceHtml((android.text.Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceHtml(@Nullable android.text.Spanned PriceHtml) {
        this.mPriceHtml = PriceHtml;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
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
            // The flags are taken and cleared under the lock, so a price set while this pass runs
            // sets bit 0 again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned priceHtml = mPriceHtml;
        // 0x3 covers both bits, so a new price (0x1) or a full refresh (0x2) writes the current
        // value, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, priceHtml);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceHtml
        flag 1 (0x2L): null
    flag mapping end*/
}
