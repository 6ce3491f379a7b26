/*
 * Collects view references for download_center_row. mapBindings fills an eleven-slot array: slot 0
 * holds the root RelativeLayout and slots 1 to 10 hold the views named in sViewsWithIds, and the
 * constructor casts each slot to its field. With no variables, the dirty flags only track whether
 * a pass is pending: invalidateAll sets 0x1, hasPendingBindings reports it, and executeBindings
 * clears it and changes no view.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class DownloadCenterRowBindingImpl extends DownloadCenterRowBinding {

  /**
   * wrapper and statusBlock are RelativeLayouts like the root in slot 0, and each is told apart
   * only by its slot.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.wrapper, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.name_text, 3);
    sViewsWithIds.put(R.id.description_text, 4);
    sViewsWithIds.put(R.id.speed_label, 5);
    sViewsWithIds.put(R.id.file_size_label, 6);
    sViewsWithIds.put(R.id.status_block, 7);
    sViewsWithIds.put(R.id.status_icon, 8);
    sViewsWithIds.put(R.id.download_spinner, 9);
    sViewsWithIds.put(R.id.download_progress_bar, 10);
  }

  public DownloadCenterRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private DownloadCenterRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: slot 10 holds download_progress_bar and goes to the downloadProgressBar parameter,
    // while slot 9 goes to downloadSpinner. Both are ProgressBars, so the cast alone would not
    // catch a swap.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.ProgressBar) bindings[10]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets rather than ORs, so the initial all-ones value becomes just 0x1 before the first
          // pass.
          mDirtyFlags = 0x1L;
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
      // Accepts any id and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; no view is written here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
