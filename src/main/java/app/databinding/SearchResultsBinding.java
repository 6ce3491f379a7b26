/*
 * Binds a search results screen whose root includes an empty-state layout, and sets a
 * CategorySearchResultsAdapter on the results list when it changes. setAdapter stores the adapter,
 * sets a dirty bit and requests a rebind. executeBindings applies it and then flushes the
 * empty-state binding. Pending checks, invalidation and the lifecycle owner are passed on to that
 * included binding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.search.CategorySearchResultsAdapter;

import com.dalsatix.android.gaiagps.pro.R;

public final class SearchResultsBinding extends SearchBaseBinding {
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public long mDirtyFlags;

  static {
    // Three slots: the root at index 0 includes layout_search_empty_state, whose binding takes
    // slot 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"layout_search_empty_state"}, new int[] {2}, new int[] {R.layout.layout_search_empty_state});
  }

  public SearchResultsBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout container,
      LinearLayoutBinding emptyState, RecyclerView resultsList) {
    super(bindingComponent, root, container, emptyState, resultsList);
  }

  @Override
  public final void executeBindings(  ) {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are 0x1 empty state changed, 0x2 adapter set and 0x4 invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CategorySearchResultsAdapter adapter = mAdapter;
    // 0x6 matches an adapter change or a full invalidation. A lone empty-state change (0x1) skips
    // setAdapter and only flushes the included binding.
    if ((dirtyFlags & 0x6L) != 0) {
      this.resultsList.setAdapter(adapter);
    }
    emptyState.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emptyState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int localFieldId_variable
      ) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyState((LinearLayoutBinding) variable, localFieldId_variable);
    }
    return false;
  }

  private boolean onChangeEmptyState(LinearLayoutBinding EmptyState, int localFieldId) {
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Replacing the flags with 0x4 makes the next pass reapply mAdapter, even when it is null.
        mDirtyFlags = 0x4L;
    }
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyState.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 2 is the adapter; a value of another type throws ClassCastException.
    if (2 == variableId) {
        setAdapter((CategorySearchResultsAdapter) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setAdapter(CategorySearchResultsAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

}
