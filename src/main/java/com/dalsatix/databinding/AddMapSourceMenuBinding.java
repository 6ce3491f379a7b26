/*
 * Abstract data binding for the add_map_source_menu layout. It exposes a close ImageView, a
 * RecyclerView and a search view, and declares no variables. The overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(). The ones that take a component pass
 * R.layout.add_map_source_menu to ViewDataBinding, which builds the concrete binding.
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

@SuppressWarnings("unchecked")
public abstract class AddMapSourceMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchView;

  /**
   * The subclass must pass views in the order closeButton, recycler, searchView.
   */
  public AddMapSourceMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView recycler, View searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recycler = recycler;
    this.searchView = searchView;
  }

  @NonNull
  public static AddMapSourceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddMapSourceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddMapSourceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding chooses the concrete binding class by the layout id given here.
    return ViewDataBinding.<AddMapSourceMenuBinding>inflateInternal(inflater, R.layout.add_map_source_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AddMapSourceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view is not attached and gets no layout params from a container.
    return ViewDataBinding.<AddMapSourceMenuBinding>inflateInternal(inflater, R.layout.add_map_source_menu, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static AddMapSourceMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMapSourceMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from add_map_source_menu.
    return (AddMapSourceMenuBinding)bind(component, view, R.layout.add_map_source_menu);
  }
}
