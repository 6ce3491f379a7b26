/*
 * Binds the layer_search_results layout, which declares no variables, so the class only wires up
 * views and tracks one pending-rebind flag. Construction collects four views by id and gives the
 * search view, close button and recycler to the parent constructor. It then registers itself on
 * the root view and schedules a first pass, which executeBindings completes by resetting the flag.
 */
package com.dalsatix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dalsatix.R;

/**
 * The DataBinder class for layer_search_results.xml, should correspond with LayerSearchResultsBinding.java.
 */
public class LayerSearchResultsBindingImpl extends LayerSearchResultsBinding  {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_view, 1);
    sViewsWithIds.put(R.id.close_button, 2);
    sViewsWithIds.put(R.id.recycler, 3);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, the only bit
   * this class uses.
   */
  public long mDirtyFlags = -1L;

  public LayerSearchResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private LayerSearchResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.dalsatix.search.LayerSearchView) bindings[1]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // setRootTag records this binding on the root view so DataBindingUtil.getBinding can find it
    // later.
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
      mDirtyFlags = 0;
    }
  }
}
