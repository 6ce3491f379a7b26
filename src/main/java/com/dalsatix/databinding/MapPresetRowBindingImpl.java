/*
 * Drives the premium badge of a map preset row from the two Boolean flags. Each setter stores its
 * value, sets its bit in dirtyFlags under the instance lock, notifies the property and requests a
 * rebind. executeBindings later takes and clears the bits and touches only what they cover:
 * isPremium sets the badge's visibility and isLocked sets its drawable, so the two change
 * independently.
 */
package com.dalsatix.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dalsatix.R;

public class MapPresetRowBindingImpl extends MapPresetRowBinding {

  /**
   * Maps view ids to slots in the bindings array. Slots 0 and 1, which the constructor reads as
   * the root RelativeLayout and premiumBadge, are not listed here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.thumbnail_layout, 2);
    sViewsWithIds.put(R.id.thumbnail, 3);
    sViewsWithIds.put(R.id.selected_indicator, 4);
    sViewsWithIds.put(R.id.tap_affordance, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.layers_list_text, 7);
  }

  // bit 0: isPremium, bit 1: isLocked, bit 2: full rebind
  public  long dirtyFlags = -1;

  public MapPresetRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private MapPresetRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ImageView) bindings[3]
        , (CardView) bindings[2]
        , (TextView) bindings[6]
        );
    // Clears the tags on the two views outside the id table once they are resolved. setRootTag
    // then links the root view to this binding.
    this.premiumBadge.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 matches both masks in executeBindings (0x5 and 0x6), so visibility and drawable
        // are both recomputed.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 20 and 19 are the ones the setters below pass to notifyPropertyChanged. Any other id
    // returns false and leaves state unchanged.
    if (20 == variableId) {
      setIsPremium((java.lang.Boolean) variable);
    }
    else if (19 == variableId) {
      setIsLocked((java.lang.Boolean) variable);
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
        // Only bit 0x2 is set, so the next pass refreshes the drawable (mask 0x6) and leaves
        // visibility (mask 0x5) alone.
        dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }
  @Override
  public void setIsPremium(@Nullable Boolean IsPremium) {
    this.mIsPremium = IsPremium;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock. A setter running during this pass sets a
      // fresh bit and requests its own rebind rather than being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean isPremium = mIsPremium;
    Boolean isLocked = mIsLocked;
    Drawable premiumBadgeDrawable = null;
    int premiumBadgeVisibility = 0;

    if ((dirtyFlags & 0x5L) != 0) {
        // safeUnbox turns a null flag into false, so a null isPremium hides the badge with
        // View.GONE.
        boolean isPremiumValue = ViewDataBinding.safeUnbox(isPremium);
        if((dirtyFlags & 0x5L) != 0) {
            if(isPremiumValue) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        premiumBadgeVisibility = ((isPremiumValue) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
            boolean isLockedValue = ViewDataBinding.safeUnbox(isLocked);
            if((dirtyFlags & 0x6L) != 0) {
                if(isLockedValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // Example: isLocked true gives locked_badge_lock, while false or null gives
            // locked_badge_star, resolved against the badge's own context.
            premiumBadgeDrawable = AppCompatResources.getDrawable(premiumBadge.getContext(), isLockedValue ? R.drawable.locked_badge_lock : R.drawable.locked_badge_star);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.premiumBadge, premiumBadgeDrawable);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.premiumBadge.setVisibility(premiumBadgeVisibility);
    }
  }
}
