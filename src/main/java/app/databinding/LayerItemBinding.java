/*
 * Binds a layer list item from two Boolean variables: checkedState shows or hides icon, and
 * enabledState picks icon's drawable. The constructor maps the eight views once, hands five of
 * them to CheckStatusBindingBase, clears tags and invalidates, so the first executeBindings()
 * computes both values. Each setter records its own bit and requests a rebind, and
 * executeBindings() takes the bits and updates only what changed.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class LayerItemBinding extends CheckStatusBindingBase {
  /**
   * Covers slots 2 to 7; mapBindings() fills the eight-slot array that the constructor reads,
   * including slots 0 and 1.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  /**
   * Starts with all bits set; the constructor's invalidateAll() then narrows it to 0x4.
   */
  public long mDirtyFlags = -1;

  static {
    VIEW_ID_MAP.put(R.id.thumbnail_layout, 2);
    VIEW_ID_MAP.put(R.id.thumbnail, 3);
    VIEW_ID_MAP.put(R.id.selected_indicator, 4);
    VIEW_ID_MAP.put(R.id.tap_affordance, 5);
    VIEW_ID_MAP.put(R.id.title_text, 6);
    VIEW_ID_MAP.put(R.id.layers_list_text, 7);
  }

  public LayerItemBinding(final View root) {
    // Eight slots, indexes 0 to 7, match the highest slot in VIEW_ID_MAP.
    this(root, ViewDataBinding.mapBindings(null, root, 8, null, VIEW_ID_MAP));
  }

  // The views are mapped once and then handed to the base constructor.
  private LayerItemBinding(final View root, final Object[] bindings) {
    super(null, root, (MaterialTextView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (MaterialTextView) bindings[6]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.icon.setTag(null);
    setRootTag(root);
    // This sets the flags to 0x4, which is in both masks 0x5 and 0x6, so the first pass sets both
    // visibility and drawable.
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The empty switch means there are no observable fields; changes arrive only through the
    // setters.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int checkedStateAndroidViewViewGONEAndroidViewVisible = 0;
    java.lang.Boolean checkedState = this.checkedState;
    java.lang.Boolean enabledState = this.enabledState;
    Drawable enabledStateBooleanDrawableLocked_badge_starDrawableLocked_badge_lock = null;

    // safeUnbox turns null into false, so a null checkedState hides icon just as false does. For
    // example, setCheckedState(null) sets 0x1; 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero, so only
    // the visibility is updated, to GONE.
    if ((dirtyFlags & 0x5L) != 0) {
      // read checkedState
      boolean checkedState1 = ViewDataBinding.safeUnbox(checkedState);


      if((dirtyFlags & 0x5L) != 0) {
        if(checkedState1) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // read checkedState ? 0 : View.GONE
      checkedStateAndroidViewViewGONEAndroidViewVisible = (checkedState1) ? (0) : (android.view.View.GONE);
    }
    // A null or false enabledState picks locked_badge_star and true picks locked_badge_lock,
    // loaded with icon's own context.
    if ((dirtyFlags & 0x6L) != 0) {
      // read enabledState
      boolean enabledState1 = ViewDataBinding.safeUnbox(enabledState);


      if((dirtyFlags & 0x6L) != 0) {
        if(enabledState1) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      // read enabledState ? locked_badge_lock : locked_badge_star
      enabledStateBooleanDrawableLocked_badge_starDrawableLocked_badge_lock = AppCompatResources.getDrawable(this.icon.getContext(),
          enabledState1 ? R.drawable.locked_badge_lock : R.drawable.locked_badge_star);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
      this.icon.setImageDrawable(enabledStateBooleanDrawableLocked_badge_starDrawableLocked_badge_lock);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.icon.setVisibility(checkedStateAndroidViewViewGONEAndroidViewVisible);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning drops bits 0x1 and 0x2, which loses nothing because 0x4 alone selects both
        // update blocks.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // Id 21 is checkedState and id 20 is enabledState, matching the ids passed to notifyPropertyChanged().
    if (21 == variableId) {
      setCheckedState((java.lang.Boolean) variable);
    }
    else if (20 == variableId) {
      setEnabledState((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEnabledState(Boolean EnabledState) {

    this.enabledState = EnabledState;
    synchronized(this) {
        // 0x2 selects only the drawable block, through mask 0x6.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  @Override
  public void setCheckedState(Boolean CheckedState) {

    this.checkedState = CheckedState;
    synchronized(this) {
        // 0x1 selects only the visibility block, through mask 0x5.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }
}
