/*
 * Abstract data binding for the name-and-save dialog layout, holding final references to the
 * dialog's fourteen views and one bindable NameAndSaveDialogViewModel property. The constructor
 * sets each view reference once. The inflate and bind factories all resolve to the
 * name_and_save_dialog layout. Those without a component argument pass DataBindingUtil's default
 * component.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.dialogs.nameandsave.NameAndSaveDialogViewModel;

public abstract class NameAndSaveDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameSaveAppearanceBox;

  /**
   * Typed as a plain View, unlike the other buttons here, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View nameSaveAppearanceButton;

  @NonNull
  public final TextView nameSaveAppearanceTitle;

  @NonNull
  public final TextView nameSaveDialogTitle;

  @NonNull
  public final TextView nameSaveEndeavorBox;

  @NonNull
  public final ImageView nameSaveEndeavorButton;

  @NonNull
  public final TextView nameSaveEndeavorTitle;

  @NonNull
  public final TextView nameSaveFolderBox;

  @NonNull
  public final ImageView nameSaveFolderButton;

  @NonNull
  public final TextView nameSaveFolderTitle;

  /**
   * The only EditText among these views, so it is the only one here that accepts typed input.
   */
  @NonNull
  public final EditText nameSaveNameBox;

  @NonNull
  public final TextView nameSaveNameTitle;

  @NonNull
  public final Button nameSaveSaveButton;

  @NonNull
  public final ScrollView nameSaveScroll;

  /**
   * Returned by getModel; null until set.
   */
  @Bindable
  public NameAndSaveDialogViewModel mModel;

  /**
   * Takes the views in alphabetical order of their field names; _localFieldCount is the number of
   * observable fields the implementation tracks.
   */
  public NameAndSaveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameSaveAppearanceBox, View nameSaveAppearanceButton,
      TextView nameSaveAppearanceTitle, TextView nameSaveDialogTitle, TextView nameSaveEndeavorBox,
      ImageView nameSaveEndeavorButton, TextView nameSaveEndeavorTitle, TextView nameSaveFolderBox,
      ImageView nameSaveFolderButton, TextView nameSaveFolderTitle, EditText nameSaveNameBox,
      TextView nameSaveNameTitle, Button nameSaveSaveButton, ScrollView nameSaveScroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameSaveAppearanceBox = nameSaveAppearanceBox;
    this.nameSaveAppearanceButton = nameSaveAppearanceButton;
    this.nameSaveAppearanceTitle = nameSaveAppearanceTitle;
    this.nameSaveDialogTitle = nameSaveDialogTitle;
    this.nameSaveEndeavorBox = nameSaveEndeavorBox;
    this.nameSaveEndeavorButton = nameSaveEndeavorButton;
    this.nameSaveEndeavorTitle = nameSaveEndeavorTitle;
    this.nameSaveFolderBox = nameSaveFolderBox;
    this.nameSaveFolderButton = nameSaveFolderButton;
    this.nameSaveFolderTitle = nameSaveFolderTitle;
    this.nameSaveNameBox = nameSaveNameBox;
    this.nameSaveNameTitle = nameSaveNameTitle;
    this.nameSaveSaveButton = nameSaveSaveButton;
    this.nameSaveScroll = nameSaveScroll;
  }

  /**
   * Left abstract, so the concrete binding class decides how a new model marks views for
   * rebinding.
   */
  public abstract void setModel(@Nullable NameAndSaveDialogViewModel model);

  @Nullable
  public NameAndSaveDialogViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static NameAndSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameAndSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NameAndSaveDialogBinding>inflateInternal(inflater, R.layout.name_and_save_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NameAndSaveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameAndSaveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<NameAndSaveDialogBinding>inflateInternal(inflater, R.layout.name_and_save_dialog, null, false, component);
  }

  public static NameAndSaveDialogBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from name_and_save_dialog rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAndSaveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (NameAndSaveDialogBinding)bind(component, view, R.layout.name_and_save_dialog);
  }
}
