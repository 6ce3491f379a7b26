/*
 * Links the two buttons and the skip text of the choose-adventure layout to the fragment's
 * navigation methods. The constructor maps the layout's views into slots, creates three click
 * listeners tagged 1 to 3, and calls invalidateAll. The first executeBindings pass then attaches
 * those listeners. Clicks come back through _internalCallbackOnClick, which reads mFragment at
 * that moment, so the fragment can be set or replaced after binding without reattaching any
 * listener. mDirtyFlags is the state shared by the setters and executeBindings, and it is only
 * changed under the object's lock.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.BR;
import com.dalsatix.R;

public class ChooseAdventureFragmentBindingImpl extends ChooseAdventureFragmentBinding implements com.dalsatix.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.orView, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.Button basicButton;
    @NonNull
    public final android.widget.Button premiumButton;
    @NonNull
    public final android.widget.TextView skipText;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener skipClickListener;
    @Nullable
    public final android.view.View.OnClickListener basicClickListener;
    @Nullable
    public final android.view.View.OnClickListener premiumClickListener;
    // values for runtime updates
    public long mDirtyFlags = -1L;

    public ChooseAdventureFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, for indexes 0 to 4 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ChooseAdventureFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapping used to locate each view, so the views' own tags are free
        // afterwards.
        this.rootLayout.setTag(null);
        this.basicButton = (android.widget.Button) bindings[1];
        this.basicButton.setTag(null);
        this.premiumButton = (android.widget.Button) bindings[2];
        this.premiumButton.setTag(null);
        this.skipText = (android.widget.TextView) bindings[3];
        this.skipText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        skipClickListener = new com.dalsatix.generated.callback.OnClickListener(this, 3);
        basicClickListener = new com.dalsatix.generated.callback.OnClickListener(this, 1);
        premiumClickListener = new com.dalsatix.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass, and that pass is where the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the one bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the fragment id is handled and any other id returns false; an object of another
        // type under this id fails the cast.
        if (BR.fragment == variableId) {
            setFragment((com.dalsatix.membership.ChooseAdventureFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dalsatix.membership.ChooseAdventureFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so this rebind leaves the views unchanged; the
            // new fragment takes effect on the next click because the callbacks read mFragment
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a bit set by a setter during this
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, and the same three listener objects are
        // reused every time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.basicButton.setOnClickListener(basicClickListener);
            this.premiumButton.setOnClickListener(premiumClickListener);
            this.skipText.setOnClickListener(skipClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read at click time; if no fragment is set, the click is ignored.
                com.dalsatix.membership.ChooseAdventureFragment fragment = mFragment;
                // fragment != null
                boolean fragmentNotNull = false;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {

                    fragment.showBasicMembershipScreen();
                }
                break;
            }
            case 2: {
                // Same null guard as case 1, routing the premium button.
                com.dalsatix.membership.ChooseAdventureFragment fragment = mFragment;
                // fragment != null
                boolean fragmentNotNull = false;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {

                    fragment.showPremiumMembershipScreen();
                }
                break;
            }
            case 3: {
                // Same null guard, routing the skip text.
                com.dalsatix.membership.ChooseAdventureFragment fragment = mFragment;
                // fragment != null
                boolean fragmentNotNull = false;

                fragmentNotNull = (fragment) != (null);
                if (fragmentNotNull) {

                    fragment.onSkipClicked();
                }
                break;
            }
        }
    }
}
