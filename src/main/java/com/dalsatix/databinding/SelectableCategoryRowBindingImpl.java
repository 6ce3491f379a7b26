/*
 * Keeps a category row's image, text and extra icon in step with one nullable selected flag.
 * Setting the flag marks dirty bit 0x1 and requests a rebind, while invalidateAll marks bit 0x2
 * instead. executeBindings takes and clears those bits under the lock and restyles all three views
 * when either bit is set.
 */
package com.dalsatix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.activities.activitiesmenu.ActivitiesMenuAdapterKt;

public class SelectableCategoryRowBindingImpl extends SelectableCategoryRowBinding {

    /**
     * Bit 0x1 means the selected flag changed and 0x2 means a full rebind. The -1 start value is
     * overwritten by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final ImageView iconView;

    public SelectableCategoryRowBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // There are four slots: 0 is the root layout, 1 and 2 become the image and text views, and
        // 3 becomes the icon. No id table is passed, so every slot is found by its tag.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 4, null, null));
    }

    private SelectableCategoryRowBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        super(bindings, root, 0
            , (ImageView) bindingComponents[1]
            , (TextView) bindingComponents[2]
            );
        this.imageView.setTag(null);
        ((ConstraintLayout) bindingComponents[0]).setTag(null);
        this.iconView = (ImageView) bindingComponents[3];
        this.iconView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks the full-rebind bit and schedules a pass, so the views get styled once even if
        // setIsSelected is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Only id 21 is handled, and its value must be a Boolean or null or the cast throws.
            // Any other id returns false and leaves the binding unchanged.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean IsSelected = mIsSelected;
        int IsSelectedViewVisible1 = 0;
        boolean javaLangBooleanIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {
                    // safeUnbox maps null to false, so an unset flag styles the row as unselected.
                    javaLangBooleanIsSelected = ViewDataBinding.safeUnbox(IsSelected);
                if((dirtyFlags & 0x3L) != 0) {
                    if(javaLangBooleanIsSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // the icon keeps its space in the row while hidden
                    IsSelectedViewVisible1 = ((javaLangBooleanIsSelected) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // For example, setIsSelected(true) leaves dirtyFlags at 0x1, and 0x1 & 0x3 is nonzero, so
        // both styling helpers get true and the icon is made visible.
        if ((dirtyFlags & 0x3L) != 0) {
            ActivitiesMenuAdapterKt.setActivityRowSelectedImageStyling(this.imageView, javaLangBooleanIsSelected);
            this.iconView.setVisibility(IsSelectedViewVisible1);
            ActivitiesMenuAdapterKt.setActivityRowSelectedTextStyling(this.textView, javaLangBooleanIsSelected);
        }
    }
}
