/*
 * Declares the binding for a selectable activity row: one TextView field and a nullable isSelected
 * variable whose setter the concrete class supplies. Every static inflate and bind method resolves
 * to inflateInternal or bind with R.layout.selectable_activity_row. When the caller gives no
 * component, DataBindingUtil's default component is filled in.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class SelectableActivityRowBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected Boolean mIsSelected;

  // bound variable getters
  @Nullable
  public Boolean getIsSelected() {
    // May return null; unboxing happens in the concrete binding.
    return mIsSelected;
  }
  // bound variable setters
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @NonNull
  public final TextView textView;

  public SelectableActivityRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  @NonNull
  public static SelectableActivityRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectableActivityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectableActivityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectableActivityRowBinding>inflateInternal(inflater, R.layout.selectable_activity_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectableActivityRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectableActivityRowBinding>inflateInternal(inflater, R.layout.selectable_activity_row, null, false, component);
  }

  /**
   * Binds a row view that is already inflated, using the default component.
   */
  public static SelectableActivityRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectableActivityRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for the view is for this layout.
    return (SelectableActivityRowBinding)bind(component, view, R.layout.selectable_activity_row);
  }
}
