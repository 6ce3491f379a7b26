/*
 * Declares the bindable surface of the privacy access level row: public references to its checkbox
 * image, title and description, two nullable flags for first and selected state, and static
 * factories for R.layout.selectable_privacy_access_level_row. Subclasses implement the two setters
 * and map the flags onto the views, and the getters only return the stored values.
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

@SuppressWarnings("unchecked")
public abstract class SelectablePrivacyAccessLevelRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView description;

  /**
   * Null until setIsFirst runs, and getIsFirst returns that null as is.
   */
  @Nullable
  @Bindable
  protected Boolean mIsFirst;

  /**
   * Null until setIsSelected runs, and getIsSelected returns that null as is.
   */
  @Nullable
  @Bindable
  protected Boolean mIsSelected;

  @NonNull
  public final TextView title;

  public SelectablePrivacyAccessLevelRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView checkbox, TextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.description = description;
    this.title = title;
  }

  public abstract void setIsFirst(@Nullable Boolean value);

  @Nullable
  public Boolean getIsFirst() {
    return mIsFirst;
  }

  public abstract void setIsSelected(@Nullable Boolean value);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static SelectablePrivacyAccessLevelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectablePrivacyAccessLevelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SelectablePrivacyAccessLevelRowBinding>inflateInternal(inflater, R.layout.selectable_privacy_access_level_row, root, attachToRoot, component);
  }

  @NonNull
  public static SelectablePrivacyAccessLevelRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SelectablePrivacyAccessLevelRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return ViewDataBinding.<SelectablePrivacyAccessLevelRowBinding>inflateInternal(inflater, R.layout.selectable_privacy_access_level_row, null, false, component);
  }

  public static SelectablePrivacyAccessLevelRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SelectablePrivacyAccessLevelRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view must come from the privacy access
    // level row layout.
    return (SelectablePrivacyAccessLevelRowBinding)bind(component, view, R.layout.selectable_privacy_access_level_row);
  }
}
