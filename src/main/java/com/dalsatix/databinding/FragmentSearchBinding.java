/*
 * Declares the typed binding for the search fragment layout. It holds the layout's views and the
 * bindings of its two included layouts as final fields, keeps the bound SearchViewModel, and
 * offers static ways to create an instance, either by inflating the layout or by binding an
 * existing view. FragmentSearchBindingImpl supplies setViewModel and the update logic.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsatix.R;
import com.dalsatix.search.viewmodels.SearchViewModel;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayoutFragmentSearchLoadingState;

  @NonNull
  public final LayoutSearchEmptyStateBinding layoutFragmentSearchEmptyState;

  @NonNull
  public final LayoutSearchQueryBinding layoutFragmentSearchQuery;

  @NonNull
  public final RecyclerView recyclerViewFragmentSearch;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final View spacerViewFragmentSearch;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshFragmentSearch;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Stores views that the subclass has already found and cast; _localFieldCount tells the base
   * class how many observable slots to reserve.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayoutFragmentSearchLoadingState,
      LayoutSearchEmptyStateBinding layoutFragmentSearchEmptyState,
      LayoutSearchQueryBinding layoutFragmentSearchQuery,
      RecyclerView recyclerViewFragmentSearch, ConstraintLayout searchContainer,
      View spacerViewFragmentSearch, SwipeRefreshLayout swipeRefreshFragmentSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayoutFragmentSearchLoadingState = frameLayoutFragmentSearchLoadingState;
    this.layoutFragmentSearchEmptyState = layoutFragmentSearchEmptyState;
    this.layoutFragmentSearchQuery = layoutFragmentSearchQuery;
    this.recyclerViewFragmentSearch = recyclerViewFragmentSearch;
    this.searchContainer = searchContainer;
    this.spacerViewFragmentSearch = spacerViewFragmentSearch;
    this.swipeRefreshFragmentSearch = swipeRefreshFragmentSearch;
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; every inflate overload ends in inflateInternal with the
   * fragment_search layout.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters and, when attachToParent is true, receives the inflated
   * root.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_search, using the default binding component.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
