package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.l_2;

import app.elementpage2.ElementPageViewModel;

import com.google.android.material.textview.MaterialTextView;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Static row layout. Nothing is written to views, so V only clears the flags.
 */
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
    // The 4 covers indices 0 to 3 read below. Index 0 is cast to LinearLayout, and indices 1 to 3
    // come from sViewsWithIds.
    this(root, l_2.h0(root, 4, null, sViewsWithIds));
  }

  private FolderItemBinding(View root, Object[] bindings) {
    super(null, root, (MaterialTextView) bindings[3], (MaterialTextView) bindings[2]);
    // The cast only verifies the view type; the view is not kept.
    ImageView folderIcon = (ImageView) bindings[1];
    // All bits stay set until d0 narrows the flags to 0x2.
    this.mDirtyFlags = -1L;
    ((LinearLayout) bindings[0]).setTag(null);
    q0(root);
    d0();
  }

  @Override
  public final void V(  ) {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean j0(int localFieldId, int localFieldId_variable, Object variable
      ) {
    return false;
  }

  @Override
  public final void d0() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    n0();
  }

  @Override
  public final boolean r0(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 10 is accepted. A value of any other type throws ClassCastException.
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
