/*
 * Holds references to the views of the device-hub settings layout: a WebView and a
 * SwipeRefreshLayout. The layout declares no bindable variables. All static inflate and bind
 * overloads reach ViewDataBinding with R.layout.fragment_device_hub_settings, using
 * DataBindingUtil's default component when the caller gives none.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalsatix.R;

public abstract class FragmentDeviceHubSettingsBinding extends ViewDataBinding {
  @NonNull
  public final WebView deviceHubView;

  @NonNull
  public final SwipeRefreshLayout deviceSwipeRefresh;

  /**
   * Only assigns the two views; the implementation passes 0 for _localFieldCount.
   */
  public FragmentDeviceHubSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView deviceHubView, SwipeRefreshLayout deviceSwipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceHubView = deviceHubView;
    this.deviceSwipeRefresh = deviceSwipeRefresh;
  }

  @NonNull
  public static FragmentDeviceHubSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceHubSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceHubSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceHubSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_hub_settings, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceHubSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag leave the caller responsible for attaching the returned root
    // view.
    return ViewDataBinding.<FragmentDeviceHubSettingsBinding>inflateInternal(inflater, R.layout.fragment_device_hub_settings, null, false, component);
  }

  public static FragmentDeviceHubSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceHubSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast assumes it was inflated from fragment_device_hub_settings.
    return (FragmentDeviceHubSettingsBinding)bind(component, view, R.layout.fragment_device_hub_settings);
  }
}
