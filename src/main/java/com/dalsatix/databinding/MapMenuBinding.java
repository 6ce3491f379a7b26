/*
 * Holds typed references to the map menu layout's add button, its icon, the close button and the
 * list, plus a MapMenuViewModel variable. Instances come from inflating R.layout.map_menu or from
 * wrapping a view already inflated from it. The overloads without a component pass the default
 * binding component on to those that take one, and the result is cast to this type. How the view
 * model reaches the views is left to the subclass that implements setViewModel.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.activities.mapmenu.MapMenuViewModel;

@SuppressWarnings("unchecked")
public abstract class MapMenuBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Holds the last model given to setViewModel, or null before any is set; getViewModel returns it
   * directly.
   */
  @Bindable
  protected MapMenuViewModel mViewModel;

  /**
   * Stores the located views. The two ImageView parameters share a type, so swapping them would
   * compile but wire the wrong views.
   */
  public MapMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addButton, ImageView addIcon, ImageView closeButton, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.addIcon = addIcon;
    this.closeButton = closeButton;
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable MapMenuViewModel ViewModel);

  @Nullable
  public MapMenuViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the hierarchy is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static MapMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (MapMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_menu, root, attachToRoot, component);
  }

  @NonNull
  public static MapMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (MapMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_menu, null, false, component);
  }

  /**
   * Wraps a view already inflated from map_menu instead of inflating a new one.
   */
  public static MapMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapMenuBinding)bind(component, view, R.layout.map_menu);
  }
}
