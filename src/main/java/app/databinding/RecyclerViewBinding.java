package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.android.gaiagps.pro.R;

public final class RecyclerViewBinding extends EmptyListBinding {
  /**
   * Only the recycler view has an id mapping, at index 1.
   */
  public static final SparseIntArray sViewsWithIds;
  
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.recycler, 1);
  }
  
  public long mDirtyFlags;
  
  public RecyclerViewBinding(androidx.databinding.d_2 bindingComponent, View root,
      RecyclerView recycler) {
    super(bindingComponent, root, recycler);
  }
  
  @Override
  public final void d0() {
    // A full invalidation sets bit 0x1 and overwrites any bits already pending.
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    n0();
  }
  
  @Override
  public final boolean a0() {
    // Returns true while any bit is still pending. The flags are read under the instance lock.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final boolean r0(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }
  
  @Override
  public final boolean j0(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  
  @Override
  public final void V() {
    // Pending bits are cleared, and no view is updated from them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
