/*
 * Binding type for the layout_hike_search_header layout; it exposes no views or variables. It
 * holds only a pass-through constructor plus static inflate and bind factories. The factories
 * without a component fill in DataBindingUtil's default component. They then delegate to the
 * versions that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class LayoutHikeSearchHeaderBinding extends ViewDataBinding {
  public LayoutHikeSearchHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutHikeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHikeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHikeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHikeSearchHeaderBinding>inflateInternal(inflater, R.layout.layout_hike_search_header, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHikeSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHikeSearchHeaderBinding>inflateInternal(inflater, R.layout.layout_hike_search_header, null, false, component);
  }

  public static LayoutHikeSearchHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHikeSearchHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing this layout's id makes ViewDataBinding.bind pick the binding class that matches the
    // given view.
    return (LayoutHikeSearchHeaderBinding)bind(component, view, R.layout.layout_hike_search_header);
  }
}
