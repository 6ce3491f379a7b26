/*
 * Declares the binding for map_info_list: an add Button, a close ImageView and a RecyclerView,
 * plus a bindable int scroll padding whose setter a subclass supplies. The static inflate and bind
 * overloads produce an instance for that layout. Each shorter form delegates to the fuller one
 * with the default binding component.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;

public abstract class MapInfoListBinding extends ViewDataBinding {
  @NonNull
  public final Button addButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView list;

  /**
   * This is a primitive int, so it is 0 until set and can never be null.
   */
  @Bindable
  protected int mScrollPadding;

  public MapInfoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addButton, ImageView closeButton, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.closeButton = closeButton;
    this.list = list;
  }

  public abstract void setScrollPadding(int scrollPadding);

  /**
   * No nullability annotation is needed because the value is a primitive.
   */
  public int getScrollPadding() {
    return mScrollPadding;
  }

  @NonNull
  public static MapInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapInfoListBinding>inflateInternal(inflater, R.layout.map_info_list, root, attachToRoot, component);
  }

  @NonNull
  public static MapInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached to any
    // container.
    return ViewDataBinding.<MapInfoListBinding>inflateInternal(inflater, R.layout.map_info_list, null, false, component);
  }

  public static MapInfoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInfoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates for the view; the cast assumes
    // it is this one.
    return (MapInfoListBinding)bind(component, view, R.layout.map_info_list);
  }
}
