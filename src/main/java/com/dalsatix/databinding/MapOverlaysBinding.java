/*
 * Abstract typed handle for the map overlays layout, holding its close button and RecyclerView.
 * The inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.map_overlays. The
 * bind overloads cast the binding produced for an existing view. The one- and three-argument forms
 * fill in DataBindingUtil's default component.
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

public abstract class MapOverlaysBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the views the subclass resolved; _localFieldCount is forwarded to ViewDataBinding as
   * the count of observed fields.
   */
  public MapOverlaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recycler = recycler;
  }

  @NonNull
  public static MapOverlaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false through the two-argument overload, so the
    // returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapOverlaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the root view is added to the given parent during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapOverlaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapOverlaysBinding>inflateInternal(inflater, R.layout.map_overlays, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapOverlaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapOverlaysBinding>inflateInternal(inflater, R.layout.map_overlays, null, false, component);
  }

  public static MapOverlaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapOverlaysBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapOverlaysBinding)bind(component, view, R.layout.map_overlays);
  }
}
