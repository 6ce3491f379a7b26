/*
 * Declares the selectable activity tile binding: ImageView and TextView fields and a nullable
 * isSelected variable that the concrete class sets. Every static inflate and bind method resolves
 * to inflateInternal or bind with R.layout.selectable_activity_tile. When no component is passed,
 * DataBindingUtil's default component is used.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class SelectableActivityTileBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Boolean mIsSelected;

  // bound variable getters
  @Nullable
  public Boolean getIsSelected() {
    // May return null; the concrete binding unboxes it with safeUnbox.
    return mIsSelected;
  }
  // bound variable setters
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * The fields are final and assigned only here, so the views cannot be swapped after
   * construction.
   */
  public SelectableActivityTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static SelectableActivityTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectableActivityTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableActivityTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableActivityTileBinding>inflateInternal(inflater, R.layout.selectable_activity_tile, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectableActivityTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectableActivityTileBinding>inflateInternal(inflater, R.layout.selectable_activity_tile, null, false, component);
  }

  /**
   * Binds a tile view that is already inflated, using the default component.
   */
  public static SelectableActivityTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectableActivityTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding returned for the view is for this layout.
    return (SelectableActivityTileBinding)bind(component, view, R.layout.selectable_activity_tile);
  }
}
