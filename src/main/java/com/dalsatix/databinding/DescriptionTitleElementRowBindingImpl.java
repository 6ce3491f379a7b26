/*
 * Fills a single TextView, the layout root, with the model's title. setData stores the model, sets
 * dirty bit 0x1, announces property id 10 and asks for a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings later takes and clears the bits under the lock and, if either bit is
 * set, reads getTitle (null when there is no model) and writes it to the TextView. Every change to
 * mDirtyFlags happens while synchronized on this object, so a setter on another thread is either
 * seen by the running pass or left for the next one.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.elements.models.ElementDescriptionSectionModel;

public class DescriptionTitleElementRowBindingImpl extends DescriptionTitleElementRowBinding {

  @NonNull
  public final android.widget.TextView mboundView0;

  public DescriptionTitleElementRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private DescriptionTitleElementRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // mapBindings was asked for one slot, so slot 0 is the root TextView itself. Its tag is
    // cleared before setRootTag marks the root for this binding.
    this.mboundView0 = (android.widget.TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Replaces rather than ORs, so the initial all-ones value becomes 0x2. Because 0x2 lies
          // inside the 0x3 mask, the next pass rewrites the title even if setData was never
          // called.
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
    // 10 is the id setData announces. Any other id returns false to show the variable does not
    // belong to this layout.
    if (10 == variableId) {
      setData((ElementDescriptionSectionModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable ElementDescriptionSectionModel Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    // Only schedules work; the TextView changes when executeBindings runs.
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
    java.lang.String dataTitle = null;
    com.dalsatix.elements.models.ElementDescriptionSectionModel data = mData;

    // 0x3 covers both the data bit and the full-refresh bit. Example: after setData alone the
    // flags are 0x1, and 0x1 & 0x3 = 1, so the title is read.
    if ((dirtyFlags & 0x3L) != 0) {



          // With a null model, dataTitle stays null and the TextView is given null text.
          if (data != null) {
              // read data.title
              dataTitle = data.getTitle();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, dataTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
