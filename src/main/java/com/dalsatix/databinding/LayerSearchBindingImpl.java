/*
 * Concrete binding for layer_search that finds its views by id in the inflated tree and has no
 * bound variables, so a rebind only clears its dirty flag. The constructor maps views into a
 * four-slot array and hands slots 1 to 3 to the parent. It then tags the root with this binding
 * and marks everything dirty.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.R;

/**
 * The DataBinder class for layer_search.xml, should correspond with LayerSearchBinding.java.
 */
public class LayerSearchBindingImpl extends LayerSearchBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each layout id maps to the array slot that mapBindings fills with that view; slot 0 holds
    // the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_view, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  public long mDirtyFlags = -1L;

  public LayerSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private LayerSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.dalsatix.search.LayerSearchView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // With no expressions to evaluate, zeroing the flag is all it takes for hasPendingBindings
      // to report false.
      mDirtyFlags = 0;
    }
  }
}
