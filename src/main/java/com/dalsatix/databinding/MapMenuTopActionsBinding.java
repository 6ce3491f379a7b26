/*
 * Abstract typed handle for the map menu top actions layout, exposing its download-maps and
 * overlays buttons. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.map_menu_top_actions. Overloads without a component use DataBindingUtil's
 * default one. The concrete subclass supplies the views through the constructor.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.R;

public abstract class MapMenuTopActionsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton downloadMapsButton;

  @NonNull
  public final MaterialButton overlaysButton;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the two buttons are
   * kept as final fields and must be the views from the inflated layout.
   */
  public MapMenuTopActionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton downloadMapsButton, MaterialButton overlaysButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downloadMapsButton = downloadMapsButton;
    this.overlaysButton = overlaysButton;
  }

  @NonNull
  public static MapMenuTopActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMenuTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMenuTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapMenuTopActionsBinding>inflateInternal(inflater, R.layout.map_menu_top_actions, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapMenuTopActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapMenuTopActionsBinding>inflateInternal(inflater, R.layout.map_menu_top_actions, null, false, component);
  }

  public static MapMenuTopActionsBinding bind(@NonNull View view) {
    // Binds a view already inflated from map_menu_top_actions, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapMenuTopActionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapMenuTopActionsBinding)bind(component, view, R.layout.map_menu_top_actions);
  }
}
