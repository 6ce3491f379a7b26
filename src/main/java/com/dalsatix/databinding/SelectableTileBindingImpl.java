/*
 * Binds the selectable tile's badge and selection marks to three nullable flags. Each setter sets
 * its own dirty bit (0x1 selected, 0x2 premium, 0x4 locked) and invalidateAll sets 0x8.
 * executeBindings snapshots and clears the bits under the lock, then updates only the views whose
 * flag bit or the full-rebind bit is set. The lock badge takes its drawable from the locked flag
 * but its visibility from the premium flag, and the two selection marks swap visibility on the
 * selected flag.
 */
package com.dalsatix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dalsatix.R;

@SuppressWarnings("unchecked")
public class SelectableTileBindingImpl extends SelectableTileBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the image and text views into slots 4 and 5 by id, and executeBindings does not change
    // them.
    sViewsWithIds.put(R.id.imageView, 4);
    sViewsWithIds.put(R.id.textView, 5);
  }

  @NonNull
  public final ImageView lockBadge;

  @NonNull
  public final ImageView unselectedMark;

  @NonNull
  public final ImageView selectedMark;

  /**
   * Bit 0x1 is selected, 0x2 premium, 0x4 locked and 0x8 full rebind. invalidateAll overwrites the
   * -1 start value in the constructor.
   */
  public long mDirtyFlags = -1L;

  public SelectableTileBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
    // There are six slots: 0 is the tile layout (the root), 1 the lock badge, 2 the unselected
    // mark, 3 the selected mark, 4 the image and 5 the text.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, sViewsWithIds));
  }

  private SelectableTileBindingImpl(DataBindingComponent bindings, View root,
      Object[] bindingComponents) {
    super(bindings, root, 0
        , (ImageView) bindingComponents[4]
        , (TextView) bindingComponents[5]
        , (LinearLayout) bindingComponents[0]
        );
    this.lockBadge = (ImageView) bindingComponents[1];
    this.lockBadge.setTag(null);
    this.tileLayout.setTag(null);
    this.unselectedMark = (ImageView) bindingComponents[2];
    this.unselectedMark.setTag(null);
    this.selectedMark = (ImageView) bindingComponents[3];
    this.selectedMark.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
      // Ids 21, 20 and 19 go to the selected, premium and locked setters. Values must be Boolean
      // or null or the cast throws, and any other id returns false.
      if (21 == variableId) {
        setIsSelected((Boolean) variable);
      }
      else if (20 == variableId) {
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
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setIsPremium(@Nullable Boolean IsPremium) {
    this.mIsPremium = IsPremium;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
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
    int isPremiumViewVISIBLEViewGONE = 0;
    Boolean IsSelected = mIsSelected;
    Drawable javaLangNullLockBadgeAndroidAttrSrcJavaLangBooleanIsLockedLockedBadgeLockLockedBadgeStar = null;
    int IsSelectedViewGONEViewVISIBLE1 = 0;
    Boolean IsPremium = mIsPremium;
    int IsSelectedViewGONEViewVISIBLE = 0;
    Boolean IsLocked = mIsLocked;
    boolean javaLangBooleanIsSelected = false;
    boolean javaLangBooleanIsPremium = false;
    boolean javaLangBooleanIsLocked = false;

    // Mask 0x9 means selected or full rebind. A null flag unboxes to false and shows the
    // unselected mark.
    if ((dirtyFlags & 0x9L) != 0) {
          javaLangBooleanIsSelected = ViewDataBinding.safeUnbox(IsSelected);
      if((dirtyFlags & 0x9L) != 0) {
        if(javaLangBooleanIsSelected) {
                dirtyFlags |= 0xa00L;
        }
        else {
                dirtyFlags |= 0x500L;
        }
      }
        IsSelectedViewGONEViewVISIBLE = ((javaLangBooleanIsSelected) ? (View.GONE) : (View.VISIBLE));
        IsSelectedViewGONEViewVISIBLE1 = ((javaLangBooleanIsSelected) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0xa means premium or full rebind. A non-premium or unset tile hides the badge with
    // GONE, whatever the locked flag says.
    if ((dirtyFlags & 0xaL) != 0) {
          javaLangBooleanIsPremium = ViewDataBinding.safeUnbox(IsPremium);
      if((dirtyFlags & 0xaL) != 0) {
        if(javaLangBooleanIsPremium) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
        isPremiumViewVISIBLEViewGONE = ((javaLangBooleanIsPremium) ? (View.VISIBLE) : (View.GONE));
    }
    // Mask 0xc means locked or full rebind. A true locked flag picks locked_badge_lock, and
    // anything else, including null, picks locked_badge_star.
    if ((dirtyFlags & 0xcL) != 0) {
          javaLangBooleanIsLocked = ViewDataBinding.safeUnbox(IsLocked);
      if((dirtyFlags & 0xcL) != 0) {
        if(javaLangBooleanIsLocked) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
      }
        // The drawable is loaded with the badge's own context, so it resolves against that view's
        // theme.
        javaLangNullLockBadgeAndroidAttrSrcJavaLangBooleanIsLockedLockedBadgeLockLockedBadgeStar = ((javaLangBooleanIsLocked) ? (AppCompatResources.getDrawable(lockBadge.getContext(), R.drawable.locked_badge_lock)) : (AppCompatResources.getDrawable(lockBadge.getContext(), R.drawable.locked_badge_star)));
    }
    // Drawable and visibility are set under separate masks, so changing only isLocked swaps the
    // image without touching visibility.
    if ((dirtyFlags & 0xcL) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.lockBadge, javaLangNullLockBadgeAndroidAttrSrcJavaLangBooleanIsLockedLockedBadgeLockLockedBadgeStar);
    }
    // For example, isPremium true with isLocked never set gives a VISIBLE badge showing
    // locked_badge_star, while isPremium false gives GONE even when isLocked is true.
    if ((dirtyFlags & 0xaL) != 0) {
      this.lockBadge.setVisibility(isPremiumViewVISIBLEViewGONE);
    }
    // The two marks always get opposite visibilities, so exactly one of them is visible after this
    // block runs.
    if ((dirtyFlags & 0x9L) != 0) {
      this.unselectedMark.setVisibility(IsSelectedViewGONEViewVISIBLE);
      this.selectedMark.setVisibility(IsSelectedViewGONEViewVISIBLE1);
    }
  }
}
