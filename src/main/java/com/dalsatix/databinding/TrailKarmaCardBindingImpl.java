/*
 * Locates the views of the trail_karma_card layout and keeps the data variable without binding it
 * to any view. It has no observer slots and no data expressions, so setData only stores the model
 * and executeBindings only clears the pending flags. The views must be filled through the public
 * fields of the parent class.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class TrailKarmaCardBindingImpl extends TrailKarmaCardBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Maps the icon, description and button ids to binding slots 1, 2 and 3. Slot 0 is the root
    // card.
    sViewsWithIds.put(R.id.toyota_icon, 1);
    sViewsWithIds.put(R.id.donation_description_text, 2);
    sViewsWithIds.put(R.id.donation_button, 3);
  }

  public TrailKarmaCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four binding slots: the root plus the three listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private TrailKarmaCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The observer slot count is 0 because no LiveData or observable field is watched.
    // onFieldChange therefore always returns false.
    super(bindingComponent, root, 0
      , (com.google.android.material.button.MaterialButton) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    this.trailKarmaCardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means all. It only makes hasPendingBindings report true until the next binding
        // pass clears it.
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
    // Id 10 is accepted and stored. Any other id returns false.
    if (10 == variableId) {
      setData((com.dalsatix.elementpages.viewmodels.ElementViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable com.dalsatix.elementpages.viewmodels.ElementViewModel Data) {
    // The model is stored without setting a dirty bit or requesting a rebind, and no view reads
    // it.
    this.mData = Data;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // nothing is bound; only clear the pending flags
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set until the constructor's invalidateAll replaces them.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
