/*
 * Binds a search query row holding a search view and a button inside a LinearLayout container,
 * passing the resolved views to SearchQueryBindingBase. With no variables, invalidateAll sets
 * dirty bit 0x1, hasPendingBindings reports it, and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.search.DiscoverSearchView;

public final class SearchQueryBinding extends SearchQueryBindingBase {
  public static final SparseIntArray sViewsWithIds;
  
  static {
    final SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.search_view_search_query, 1);
    sparseIntArray.put(R.id.button_search_query, 2);
  }
  
  /**
   * Starts at 0, and the constructor does not invalidate, so no rebind is pending until
   * invalidateAll.
   */
  public long mDirtyFlags;
  
  public SearchQueryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      MaterialButton buttonSearchQuery, LinearLayout containerSearchQuery,
      DiscoverSearchView searchViewSearchQuery) {
    // Arguments are forwarded in the order the base constructor expects: button, container, search
    // view.
    super(bindingComponent, root, buttonSearchQuery, containerSearchQuery, searchViewSearchQuery);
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
        int shifted = 5 << 1;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Stores nothing and reports every id as set.
      return variableSet;
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every field change is ignored and returns false.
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
}
