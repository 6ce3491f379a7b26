package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.l_2;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

import app.kotlin.DrawableUtils;

/**
 * Shows a lock or star badge on the icon. Bit 0x1 is checkedState, 0x2 is enabledState and 0x4 is
 * a full rebind.
 */
public final class LayerItemBinding extends CheckStatusBindingBase {
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

  /**
   * Starts with all bits set; the constructor's d0() then narrows it to 0x4.
   */
  public long mDirtyFlags = -1;

  static {
    VIEW_ID_MAP.put(R.id_2.thumbnail_layout, 2);
    VIEW_ID_MAP.put(R.id_2.thumbnail, 3);
    VIEW_ID_MAP.put(R.id_2.selected_indicator, 4);
    VIEW_ID_MAP.put(R.id_2.tap_affordance, 5);
    VIEW_ID_MAP.put(R.id_2.title_text, 6);
    VIEW_ID_MAP.put(R.id_2.layers_list_text, 7);
  }

  public LayerItemBinding(final View root) {
    this(root, l_2.h0(root, 8, null, VIEW_ID_MAP));
  }

  // The views are mapped once and then handed to the base constructor.
  private LayerItemBinding(final View root, final Object[] bindings) {
    // The array has slots 0 to 7. Slots 0 and 1 have no entry in VIEW_ID_MAP.
    super(null, root, (MaterialTextView) bindings[7], (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (MaterialTextView) bindings[6]);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.icon.setTag(null);
    q0(root);
    d0();
  }

  @Override
  public boolean j0(int localFieldId, int fieldId, Object object) {
    // There are no observed fields, so every change notification returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void V() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int checkedStateAndroidViewViewGONEAndroidViewVisible = 0;
    java.lang.Boolean checkedState = this.checkedState;
    java.lang.Boolean enabledState = this.enabledState;
    Drawable enabledStateBooleanDrawableLocked_badge_starDrawableLocked_badge_lock = null;

    // 0x5 means checkedState or a full rebind. True shows the icon (0 is View.VISIBLE) and false
    // hides it with GONE.
    if ((dirtyFlags & 0x5L) != 0) {
      // read checkedState
      boolean checkedState1 = l_2.o0(checkedState);


      if((dirtyFlags & 0x5L) != 0) {
        if(checkedState1) {
            // Bits 0x8 to 0x40 record the branch taken and are not read afterwards.
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // read checkedState ? 0 : View.GONE
      checkedStateAndroidViewViewGONEAndroidViewVisible = (checkedState1) ? (0) : (android.view.View.GONE);
    }
    // True picks the lock badge and false the star. The drawable is resolved with the icon's own
    // context.
    if ((dirtyFlags & 0x6L) != 0) {
      // read enabledState
      boolean enabledState1 = l_2.o0(enabledState);


      if((dirtyFlags & 0x6L) != 0) {
        if(enabledState1) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }
      // read enabledState ? locked_badge_lock : locked_badge_star
      enabledStateBooleanDrawableLocked_badge_starDrawableLocked_badge_lock = DrawableUtils.getDrawable(this.icon.getContext(),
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
  public boolean a0() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void d0() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    n0();
  }

  @Override
  public boolean r0(int variableId, Object variable) {
      boolean variableSet = true;
    // Id 21 is checkedState and id 20 is enabledState, matching the ids passed to I().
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
        mDirtyFlags |= 0x2L;
    }
    I(20);
    n0();
  }

  @Override
  public void setCheckedState(Boolean CheckedState) {

    this.checkedState = CheckedState;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    I(21);
    n0();
  }
}
