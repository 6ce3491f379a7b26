/*
 * Gives typed access to the layer_search_results layout: the close ImageView, the RecyclerView and
 * the LayerSearchView are held as final fields. Static factories either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component read
 * DataBindingUtil's default component and delegate to the deprecated ones. Every path therefore
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layer_search_results.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.search.LayerSearchView;

public abstract class LayerSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LayerSearchView searchView;

  /**
   * The local field count goes to ViewDataBinding for its observable-field tracking; the three
   * views arrive already resolved from the inflated layout.
   */
  public LayerSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView recycler, LayerSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recycler = recycler;
    this.searchView = searchView;
  }

  @NonNull
  public static LayerSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayerSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayerSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayerSearchResultsBinding>inflateInternal(inflater, R.layout.layer_search_results, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayerSearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayerSearchResultsBinding>inflateInternal(inflater, R.layout.layer_search_results, null, false, component);
  }

  public static LayerSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayerSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to create for the view, and the
    // result is cast to this type.
    return (LayerSearchResultsBinding)bind(component, view, R.layout.layer_search_results);
  }
}
