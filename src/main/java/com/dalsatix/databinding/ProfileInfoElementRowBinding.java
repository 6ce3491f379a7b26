/*
 * Declares the typed handle for the profile_info_element_row layout. Static inflate and bind
 * overloads route through ViewDataBinding with that layout resource. The overloads without a
 * component pass DataBindingUtil's default component, so each pair ends in the same
 * inflateInternal or bind call. The class holds the single bindable ElementViewModel variable;
 * subclasses implement setData so a new model triggers a rebind.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class ProfileInfoElementRowBinding extends ViewDataBinding {
  @NonNull
  public static ProfileInfoElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileInfoElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProfileInfoElementRowBinding>inflateInternal(inflater, R.layout.profile_info_element_row, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileInfoElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileInfoElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row is inflated detached, so its root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ProfileInfoElementRowBinding>inflateInternal(inflater, R.layout.profile_info_element_row, null, false, component);
  }

  public static ProfileInfoElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileInfoElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProfileInfoElementRowBinding)bind(component, view, R.layout.profile_info_element_row);
  }

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  public ProfileInfoElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Read by getData and by the implementation's executeBindings; the implementation writes it in
   * setData.
   */
  @Bindable
  protected ElementViewModel mData;
}
