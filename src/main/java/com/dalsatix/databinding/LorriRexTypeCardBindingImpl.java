/*
 * Concrete binding for the selectable card. setIsSelected stores the value, sets dirty bit 0x1,
 * notifies id 21 and requests a rebind. executeBindings takes and clears the bits under the lock.
 * When 0x1 or the invalidate bit 0x2 is set, it recomputes the card background colour and the
 * visibility of the image in slot 1 from the selection. Slots 2 and 3, the newsletter_type_icon
 * and newsletter_type_title views, are found by id and never changed here.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dalsatix.R;

public class LorriRexTypeCardBindingImpl extends LorriRexTypeCardBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Resource ids are mapped to slots 2 and 3, while slots 0 and 1 (the card and an
        // ImageView) are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.newsletter_type_icon, 2);
        sViewsWithIds.put(R.id.newsletter_type_title, 3);
    }
    // views
    @NonNull
    public final MaterialCardView mboundView0;
    /**
     * This ImageView is the one whose visibility follows the selection; it is distinct from
     * newsletterTypeIcon in slot 2.
     */
    @NonNull
    public final ImageView mboundView1;

    public LorriRexTypeCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LorriRexTypeCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within the 0x3 mask, so the first pass applies the colour and
                // visibility even before any selection is set.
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
        // Id 21 matches the id passed to notifyPropertyChanged in setIsSelected, and any other id
        // returns false.
        if (21 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a setter called during this pass
        // schedule another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean IsSelected = mIsSelected;
        int cardBackgroundColor = 0;
        int iconVisibility = 0;
        boolean isSelectedBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // A null selection keeps isSelectedBoolean false, so it renders like false: a
                // transparent background and the icon set to GONE.
                if(IsSelected!= null) {
                    // read safeUnbox(isSelected)
                    isSelectedBoolean = ViewDataBinding.safeUnbox(IsSelected);
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(isSelectedBoolean) {
                            dirtyFlags |= 0x28L;
                    }
                    else {
                            dirtyFlags |= 0x14L;
                    }
                }


                // read isSelected ? @color/outside_accent_yellow : @android:color/transparent
                cardBackgroundColor = ((isSelectedBoolean) ? (ViewDataBinding.getColorFromResource(mboundView0, R.color.outside_accent_yellow)) : (ViewDataBinding.getColorFromResource(mboundView0, android.R.color.transparent)));
                // read isSelected ? View.VISIBLE : View.GONE
                iconVisibility = ((isSelectedBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setIsSelected(true) leaves the flags at 0x1. Since 0x1 & 0x3 is nonzero,
            // the card gets outside_accent_yellow, resolved through mboundView0, and the slot-1
            // image becomes VISIBLE.
            this.mboundView0.setCardBackgroundColor(cardBackgroundColor);
            this.mboundView1.setVisibility(iconVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
    flag mapping end*/
}
