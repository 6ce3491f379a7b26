/*
 * Concrete onboarding binding that finds the four views through an id-to-slot table and routes
 * numeric variable ids to the four string setters. The setters only record their values: they set
 * no dirty flag and request no rebind. executeBindings reads none of those fields, so setting a
 * title leaves the views unchanged. The dirty-flag word only tracks the pending state that
 * invalidateAll sets.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatix.R;

public class SimpleOnboardingFragmentBindingImpl extends SimpleOnboardingFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout and the four ids take slots 1 to 4. That is why
        // mapBindings is asked for 5 slots and why the super call takes the bottom button from
        // slot 4 and the top button from slot 3.
        sViewsWithIds.put(R.id.on_slider, 1);
        sViewsWithIds.put(R.id.on_tab_dots, 2);
        sViewsWithIds.put(R.id.on_top_button, 3);
        sViewsWithIds.put(R.id.on_bottom_button, 4);
    }

    public SimpleOnboardingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private SimpleOnboardingFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (ViewPager2) bindings[1]
            , (TabLayout) bindings[2]
            , (Button) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is the only bit this class ever sets. Any nonzero value makes
                // hasPendingBindings return true until executeBindings zeroes it.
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
        // variable ids: 38 topButtonText, 37 title, 36 subtitle, 5 bottomButtonText
        if (38 == variableId) {
            setTopButtonText((String) variable);
        }
        else if (37 == variableId) {
            setTitle((String) variable);
        }
        else if (36 == variableId) {
            setSubtitle((String) variable);
        }
        else if (5 == variableId) {
            setBottomButtonText((String) variable);
        }
        else {
            // An unknown id returns false, so the caller can tell the variable was not taken. A
            // value of the wrong type for a known id throws ClassCastException at the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomButtonText(@Nullable String BottomButtonText) {
        this.mBottomButtonText = BottomButtonText;
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }

    @Override
    public void setTopButtonText(@Nullable String TopButtonText) {
        this.mTopButtonText = TopButtonText;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 4 (0x10L): null
        flag mapping end*/
}
