/*
 * Collects view references for dialog_whats_new and binds no values. mapBindings fills eight
 * slots, the root ScrollView plus seven views found by id, and the constructor hands them to the
 * superclass. With no variables, the dirty flags only report pending work: invalidateAll sets 0x1,
 * and executeBindings clears it without touching any view.
 */
package com.dalsatix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsatix.R;

public class DialogWhatsNewBindingImpl extends DialogWhatsNewBinding {

  /**
   * These slot numbers decide which array index each view lands in. The constructor's casts read
   * the same indices, so the two must change together.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.whats_new_icon, 1);
    sViewsWithIds.put(R.id.whats_new_title, 2);
    sViewsWithIds.put(R.id.whats_new_release_notes, 3);
    sViewsWithIds.put(R.id.whats_new_feedback_widget, 4);
    sViewsWithIds.put(R.id.whats_new_news, 5);
    sViewsWithIds.put(R.id.whats_new_knowledge, 6);
    sViewsWithIds.put(R.id.whats_new_close_button, 7);
  }

  public DialogWhatsNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: index 0 for the root and 1 to 7 from the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private DialogWhatsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[7]
        , (com.dalsatix.widget.FeedbackWidget) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    ((android.widget.ScrollView) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Reports every id as accepted and stores nothing.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
    // invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
