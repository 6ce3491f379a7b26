/*
 * Typed handle onto the feature_details_field_element_row layout. It binds two plain String
 * variables, a key and a value, rather than a view model, and exposes no child views. The static
 * inflate and bind overloads all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.feature_details_field_element_row, using
 * DataBindingUtil.getDefaultComponent() when no component is given. Subclasses implement the two
 * setters.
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

public abstract class FeatureDetailsFieldElementRowBinding extends ViewDataBinding {
  /**
   * Each field is read back unchanged by its getter and is null until its setter runs; the two are
   * independent, so setting one leaves the other as it was.
   */
  @Bindable
  protected String mFeatureDetailsKey;

  @Bindable
  protected String mFeatureDetailsValue;

  public FeatureDetailsFieldElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFeatureDetailsKey(@Nullable String featureDetailsKey);

  @Nullable
  public String getFeatureDetailsKey() {
    return mFeatureDetailsKey;
  }

  public abstract void setFeatureDetailsValue(@Nullable String featureDetailsValue);

  @Nullable
  public String getFeatureDetailsValue() {
    return mFeatureDetailsValue;
  }

  @NonNull
  public static FeatureDetailsFieldElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeatureDetailsFieldElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeatureDetailsFieldElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; either way the returned binding is for
    // the inflated layout.
    return ViewDataBinding.<FeatureDetailsFieldElementRowBinding>inflateInternal(inflater, R.layout.feature_details_field_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeatureDetailsFieldElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeatureDetailsFieldElementRowBinding>inflateInternal(inflater, R.layout.feature_details_field_element_row, null, false, component);
  }

  public static FeatureDetailsFieldElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureDetailsFieldElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FeatureDetailsFieldElementRowBinding)bind(component, view, R.layout.feature_details_field_element_row);
  }
}
