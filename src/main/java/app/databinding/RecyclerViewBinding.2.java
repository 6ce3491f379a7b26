package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding that only holds a RecyclerView. It has no variables and no observed fields, so V just
 * clears the pending flag.
 */
public final class RecyclerViewBinding extends androidx.databinding.l_2 {

  public static final int emptyStateId = 0;
  public long dirtyFlags;
  public final RecyclerView recyclerView;


  public RecyclerViewBinding(final androidx.databinding.d_2 bindingComponent, final View root, 
      final RecyclerView recyclerView) {
    super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
  }

  @Override
  public final void V() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean a0() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void d0() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    n0();
  }
  

  @Override
  public final boolean j0(final int localFieldId, final int fieldId, final Object object) {
    return false ;
  }
  @Override
  public final boolean r0(final int variableId, final Object variable) {
      // Every variable id is accepted and nothing is stored.
      return true;
  }
}
