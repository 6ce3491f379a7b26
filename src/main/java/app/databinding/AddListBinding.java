package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.l_2;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Static list layout with no variables, so V only clears the flags and r0 accepts every id.
 */
public final class AddListBinding extends ButtonListBinding {
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_button, 1);
    sViewsWithIds.put(R.id.list, 2);
  }

  public AddListBinding(View root) {
    // The 3 covers indices 0 to 2 read below. Index 0 is cast to LinearLayout, and indices 1 and 2
    // come from sViewsWithIds.
    this(root, l_2.h0(root, 3, null, sViewsWithIds));
  }

  private AddListBinding(View root, Object[] bindings) {
    super(null, root, (MaterialButton) bindings[1], (RecyclerView) bindings[2]);
    // All bits stay set until d0 narrows the flags to 0x1.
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
        mDirtyFlags = 0x1L;
    }
    n0();
  }

  @Override
  public final boolean r0(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

}
