/*
 * Copies the title, subtitle and action strings into their views for dialog_feedback. Each setter
 * records its value, ORs its own dirty bit, announces its property id and requests a rebind, while
 * invalidateAll resets the flags to 0x8. executeBindings takes and clears the flags under the
 * lock, then updates only the views whose own bit, or the full-refresh bit 0x8, is set. The icon
 * and the cancel button are looked up by id for their fields but receive no bound values.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class DialogFeedbackBindingImpl extends DialogFeedbackBinding {

  /**
   * Maps view ids to slots in the bindings array: the icon goes to slot 4 and the cancel button to
   * slot 5. Slots 0 to 3 are not listed in this table.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.feedback_icon, 4);
    sViewsWithIds.put(R.id.feedback_cancel_button, 5);
  }

  public DialogFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the length of the bindings array, slots 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private DialogFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is the action button, 2 the subtitle, 1 the title and 0 the ConstraintLayout root.
    // The order of these casts must match the superclass constructor's parameters.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // Only the three bound views and the root have their tags cleared; the icon and the cancel
    // button are left as they are.
    this.feedbackActionButton.setTag(null);
    this.feedbackSubtitle.setTag(null);
    this.feedbackTitle.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x8 is not any single field's bit, but it lies inside all three masks (0xa, 0xc and
          // 0x9), so one pass after this call refreshes every text view.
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
    // Ids 37, 1 and 36 match the ids announced by setTitle, setAction and setSubtitle. Any other
    // id returns false and stores nothing.
    if (37 == variableId) {
      setTitle((String) variable);
    }
    else if (1 == variableId) {
      setAction((String) variable);
    }
    else if (36 == variableId) {
      setSubtitle((String) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAction(@Nullable String Action) {
    this.mAction = Action;
    // ORs rather than replaces, so bits from other setters called before the next pass are kept.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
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
    // The fields are read after the flags are cleared, so a setter running meanwhile leaves its
    // bit set for the next pass.
    java.lang.String title = mTitle;
    java.lang.String action = mAction;
    java.lang.String subtitle = mSubtitle;

    // Example: after setTitle and setAction the flags are 0x3. Then 0x3 & 0xa = 0x2 sets the
    // action text, 0x3 & 0xc = 0 skips the subtitle, and 0x3 & 0x9 = 0x1 sets the title.
    if ((dirtyFlags & 0xaL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackActionButton, action);
    }
    if ((dirtyFlags & 0xcL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackSubtitle, subtitle);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackTitle, title);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): title
      flag 1 (0x2L): action
      flag 2 (0x4L): subtitle
      flag 3 (0x8L): null
    flag mapping end*/
}
