/*
 * Holds typed references to the views of the category-search layout: the root ConstraintLayout, an
 * included empty-state binding and the results RecyclerView, plus a bindable slot for the results
 * adapter. Every static inflate and bind overload reaches ViewDataBinding with
 * R.layout.fragment_category_search, and DataBindingUtil's default component is used when the
 * caller gives none. Subclasses implement setAdapter, and getAdapter only reads the field that
 * setter writes.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.search.CategorySearchResultsAdapter;

public abstract class FragmentCategorySearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayoutFragmentCategorySearch;

  @NonNull
  public final LayoutSearchEmptyStateBinding layoutFragmentSearchCategoriesEmptyState;

  @NonNull
  public final RecyclerView recyclerViewFragmentCategorySearch;

  /**
   * Stays null until setAdapter stores a value; getAdapter returns it unchanged.
   */
  @Bindable
  protected CategorySearchResultsAdapter mAdapter;

  /**
   * Only assigns the views, which arrive already resolved from the inflated tree. _localFieldCount
   * tells the base class how many local fields to observe; the Impl passes 1, for the included
   * empty-state binding.
   */
  public FragmentCategorySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayoutFragmentCategorySearch,
      LayoutSearchEmptyStateBinding layoutFragmentSearchCategoriesEmptyState,
      RecyclerView recyclerViewFragmentCategorySearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayoutFragmentCategorySearch = constraintLayoutFragmentCategorySearch;
    this.layoutFragmentSearchCategoriesEmptyState = layoutFragmentSearchCategoriesEmptyState;
    this.recyclerViewFragmentCategorySearch = recyclerViewFragmentCategorySearch;
  }

  /**
   * The Impl stores the value in mAdapter, marks it dirty and schedules a rebind that hands it to
   * the RecyclerView.
   */
  public abstract void setAdapter(@Nullable CategorySearchResultsAdapter adapter);

  @Nullable
  public CategorySearchResultsAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySearchBinding>inflateInternal(inflater, R.layout.fragment_category_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySearchBinding>inflateInternal(inflater, R.layout.fragment_category_search, null, false, component);
  }

  public static FragmentCategorySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategorySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that already exists instead of inflating one. The cast assumes that tree
    // was inflated from fragment_category_search.
    return (FragmentCategorySearchBinding)bind(component, view, R.layout.fragment_category_search);
  }
}
