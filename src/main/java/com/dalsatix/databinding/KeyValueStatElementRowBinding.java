/*
 * Declares the abstract binding for a key/value stat row holding two nullable Strings, mKey and
 * mValue, whose setters the implementation supplies. Its static inflate and bind overloads all end
 * in ViewDataBinding's inflateInternal or bind with the key_value_stat_element_row layout, using
 * the default DataBindingComponent when none is given.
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

public abstract class KeyValueStatElementRowBinding extends ViewDataBinding {
  @NonNull
  public static KeyValueStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KeyValueStatElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and unattached, since the target overload passes a null root and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static KeyValueStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KeyValueStatElementRowBinding>inflateInternal(inflater, R.layout.key_value_stat_element_row, null, false, component);
  }

  @Deprecated
  @NonNull
  public static KeyValueStatElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KeyValueStatElementRowBinding>inflateInternal(inflater, R.layout.key_value_stat_element_row, root, attachToRoot, component);
  }

  public static KeyValueStatElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KeyValueStatElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from key_value_stat_element_row.
    return (KeyValueStatElementRowBinding)bind(component, view, R.layout.key_value_stat_element_row);
  }

  @Nullable
  public String getKey() {
    return mKey;
  }

  @Nullable
  public String getValue() {
    return mValue;
  }

  /**
   * The setters are abstract so the implementation can pair storing the field with dirty marking,
   * while getKey and getValue just return the fields.
   */
  public abstract void setKey(@Nullable String Key);

  public abstract void setValue(@Nullable String Value);

  public KeyValueStatElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected String mKey;

  @Bindable
  protected String mValue;
}
