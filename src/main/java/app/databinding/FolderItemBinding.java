/*
 * Binds a folder row layout rooted at a LinearLayout, mapping an icon and two text views and
 * passing the two text views to TextPairBinding. It accepts one variable, id 10. That variable's
 * type is checked, but its value drives nothing, so executeBindings only clears the dirty flag set
 * by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.dalsatix.elementpages.viewmodels.ElementPageViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

public final class FolderItemBinding extends TextPairBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.folder_icon, 1);
    sViewsWithIds.put(R.id.folder_title, 2);
    sViewsWithIds.put(R.id.folder_name_field, 3);
  }

  public FolderItemBinding(View root) {
    // Four slots: the root at 0 and the three mapped ids at 1 to 3.
    this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
  }

  private FolderItemBinding(View root, Object[] bindings) {
    // Order matters because TextPairBinding takes title then subtitle. So folder_name_field (slot
    // 3) becomes title and folder_title (slot 2) becomes subtitle.
    super(null, root, (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
    // The cast only verifies the view type; the view is not kept.
    ImageView folderIcon = (ImageView) bindings[1];
    this.mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void executeBindings(  ) {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localFieldId_variable
      ) {
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // A value of the wrong type throws ClassCastException here, and any other id returns false.
    if (10 == variableId) {
        // Only the variable's type is checked; its value is not stored.
        ElementPageViewModel viewModel = (ElementPageViewModel) variable;
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

}
