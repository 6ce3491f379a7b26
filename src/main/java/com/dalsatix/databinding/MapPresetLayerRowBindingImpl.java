/*
 * Drives the premium badge of a preset layer row from two Boolean variables. isPremium decides
 * whether the badge is visible, and isLocked picks its lock or star drawable. Setters store a
 * value, set its dirty bit under the lock and schedule a rebind. executeBindings snapshots and
 * clears the bits, then applies only the parts whose inputs changed; the other row views are
 * located but not bound.
 */
package com.dalsatix.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dalsatix.R;

public class MapPresetLayerRowBindingImpl extends MapPresetLayerRowBinding {

    /**
     * Only ids for views found by id are listed. The premium badge is absent because mapBindings
     * places it at slot 1 through its binding tag, and the root fills slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail_layout, 2);
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.remove_icon, 4);
        sViewsWithIds.put(R.id.drag_handle, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.base_map_text, 7);
        sViewsWithIds.put(R.id.opacity_slider, 8);
    }

    public MapPresetLayerRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private MapPresetLayerRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        // Clears the badge's binding tag, as with the root, once it has been located.
        this.premiumBadge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids other than these two leave this false; a non-Boolean value for either throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        // 20 is the id of the isPremium variable, 19 the id of isLocked
        if (20 == variableId) {
            setIsPremium((Boolean) variable);
        }
        else if (19 == variableId) {
            setIsLocked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLocked(@Nullable Boolean IsLocked) {
        this.mIsLocked = IsLocked;
        synchronized(this) {
            // The bit is set before requestRebind so the scheduled pass sees isLocked as changed;
            // notifyPropertyChanged then informs registered callbacks of property 19.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setIsPremium(@Nullable Boolean IsPremium) {
        this.mIsPremium = IsPremium;
        synchronized(this) {
            // Same sequence as setIsLocked, but with bit 0x1 and property 20.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter that runs during this pass marks
        // a fresh change for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isPremium = mIsPremium;
        Boolean isLocked = mIsLocked;
        int premiumBadgeVisibility = 0;
        // 0x5 matches an isPremium change or a full rebind. safeUnbox yields false for null, so
        // true gives VISIBLE and null or false gives GONE. Example: after setIsPremium(true) the
        // flags are 0x1, which passes here but fails the 0x6 test below, so only visibility
        // changes.
        if ((dirtyFlags & 0x5L) != 0) {
            boolean isPremiumUnboxed = ViewDataBinding.safeUnbox(isPremium);
            if ((dirtyFlags & 0x5L) != 0) {
                if (isPremiumUnboxed) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            premiumBadgeVisibility = isPremiumUnboxed ? View.VISIBLE : View.GONE;
        }
        Drawable premiumBadgeDrawable;
        // 0x6 matches an isLocked change or a full rebind: true selects the lock drawable, false
        // or null the star.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean isLockedUnboxed = ViewDataBinding.safeUnbox(isLocked);
            if ((dirtyFlags & 0x6L) != 0) {
                if (isLockedUnboxed) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            premiumBadgeDrawable = AppCompatResources.getDrawable(premiumBadge.getContext(),
                    isLockedUnboxed ? R.drawable.locked_badge_lock : R.drawable.locked_badge_star);
        }
        else {
            // Stays null only when the 0x6 test failed, and the matching guard below then skips
            // setImageDrawable, so null is never applied.
            premiumBadgeDrawable = null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.premiumBadge, premiumBadgeDrawable);
        }
        // After invalidateAll the flags are 0x4, which passes both masks, so the first pass sets
        // both the drawable and the visibility.
        if ((dirtyFlags & 0x5L) != 0) {
            this.premiumBadge.setVisibility(premiumBadgeVisibility);
        }
    }
    // dirty flags: 0x1 isPremium, 0x2 isLocked, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
