/*
 * Exposes the three views of the layer_search layout, an ImageView, a RecyclerView and a
 * LayerSearchView, as typed, non-null fields. It also offers static inflate and bind factories
 * that return this binding type. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the overloads that take one. Those hand
 * R.layout.layer_search to ViewDataBinding.inflateInternal, or cast what ViewDataBinding.bind
 * returns for an existing view.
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

public abstract class LayerSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final LayerSearchView searchView;

  /**
   * The view references are set once here and never reassigned, so callers read them directly
   * instead of looking views up by id.
   */
  public LayerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView recycler, LayerSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recycler = recycler;
    this.searchView = searchView;
  }

  @NonNull
  public static LayerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view; when
    // true, the view is also added to root.
    return ViewDataBinding.<LayerSearchBinding>inflateInternal(inflater, R.layout.layer_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayerSearchBinding>inflateInternal(inflater, R.layout.layer_search, null, false, component);
  }

  public static LayerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayerSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayerSearchBinding)bind(component, view, R.layout.layer_search);
  }
}
