/*
 * Two bindings around a RecyclerView with no variables. RecyclerViewBinding extends
 * EmptyListBinding and maps the recycler id to slot 1, and the nested RecyclerViewBinding2 extends
 * ViewDataBinding directly and keeps its own RecyclerView field. Both run the same cycle:
 * invalidateAll sets dirty bit 0x1 and asks for a rebind, hasPendingBindings reports a nonzero
 * flag, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.android.gaiagps.pro.R;

public final class RecyclerViewBinding extends EmptyListBinding {
  public static final SparseIntArray sViewsWithIds;
  
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.recycler, 1);
  }
  
  /**
   * Starts at 0 and the constructor does not call invalidateAll, so hasPendingBindings stays false
   * until invalidateAll is called.
   */
  public long mDirtyFlags;
  
  public RecyclerViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      RecyclerView recycler) {
    super(bindingComponent, root, recycler);
  }
  
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  public final boolean setVariable(int variableId, Object variable) {
    // Stores nothing and reports every id as set.
    boolean variableSet = true;
      return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }
  
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

/**
 * Static, so it can be built without an outer RecyclerViewBinding instance.
 */
public final static class RecyclerViewBinding2 extends androidx.databinding.ViewDataBinding {

  public static final int emptyStateId = 0;
  public long dirtyFlags;
  public final RecyclerView recyclerView;


  public RecyclerViewBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, 
      final RecyclerView recyclerView) {
    // Zero local fields, so no observable fields are registered for this binding.
    super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Every field change is ignored, so nothing here schedules a rebind.
    return false ;
  }
  @Override
  public final boolean setVariable(final int variableId, final Object variable) {
      return true;
  }
}
}
