/*
 * Declares the binding type for the choose_folder_element_row layout: an icon, a title and a name
 * text, plus one bindable ElementViewModel named data. The subclass supplies setData, while
 * getData returns whatever was last stored, which is null before any set. Each static inflate or
 * bind overload either supplies DataBindingUtil's default component or goes straight to
 * ViewDataBinding with R.layout.choose_folder_element_row. Every route therefore builds the same
 * binding type.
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
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class ChooseFolderElementRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView folderIcon;

  @NonNull
  public final TextView folderNameField;

  @NonNull
  public final TextView folderTitle;

  @Bindable
  protected ElementViewModel mData;

  /**
   * Views arrive in the order icon, name field, title. Both text views share a type, so swapping
   * those two arguments would still compile but bind each field to the other view.
   */
  public ChooseFolderElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView folderIcon, TextView folderNameField, TextView folderTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderIcon = folderIcon;
    this.folderNameField = folderNameField;
    this.folderTitle = folderTitle;
  }

  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  @NonNull
  public static ChooseFolderElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseFolderElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseFolderElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChooseFolderElementRowBinding>inflateInternal(inflater, R.layout.choose_folder_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ChooseFolderElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChooseFolderElementRowBinding>inflateInternal(inflater, R.layout.choose_folder_element_row, null, false, component);
  }

  public static ChooseFolderElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseFolderElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from choose_folder_element_row.
    return (ChooseFolderElementRowBinding)bind(component, view, R.layout.choose_folder_element_row);
  }
}
