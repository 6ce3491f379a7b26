/*
 * Holds references to the ten views of the edit-waypoint layout: two EditTexts, five TextViews,
 * two ImageViews and a LinearLayout. It also has a bindable slot for an EditWaypointViewModel,
 * which subclasses set through setModel and getModel returns. All static inflate and bind
 * overloads reach ViewDataBinding with R.layout.fragment_edit_waypoint, substituting
 * DataBindingUtil's default component when none is given.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel;

public abstract class FragmentEditWaypointBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout coordinateFormContainer;

  @NonNull
  public final TextView elevationText;

  @NonNull
  public final ImageView iconButton;

  /**
   * Despite its name this is a TextView and cannot be edited, unlike nameSaveNotesBox, which is an
   * EditText.
   */
  @NonNull
  public final TextView nameSaveFolderBox;

  @NonNull
  public final ImageView nameSaveFolderButton;

  @NonNull
  public final TextView nameSaveFolderTitle;

  @NonNull
  public final EditText nameSaveNotesBox;

  @NonNull
  public final TextView nameSaveNotesTitle;

  @NonNull
  public final TextView relativeLocationText;

  @NonNull
  public final EditText waypointName;

  /**
   * Stays null until setModel stores a value; getModel returns it as is.
   */
  @Bindable
  protected EditWaypointViewModel mModel;

  /**
   * Only assigns the views. The parameters run in alphabetical order of field name, so a subclass
   * must pass its views in exactly this sequence. The types alternate irregularly, so the wrong
   * order produces a mismatched cast.
   */
  public FragmentEditWaypointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout coordinateFormContainer, TextView elevationText,
      ImageView iconButton, TextView nameSaveFolderBox, ImageView nameSaveFolderButton,
      TextView nameSaveFolderTitle, EditText nameSaveNotesBox, TextView nameSaveNotesTitle,
      TextView relativeLocationText, EditText waypointName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinateFormContainer = coordinateFormContainer;
    this.elevationText = elevationText;
    this.iconButton = iconButton;
    this.nameSaveFolderBox = nameSaveFolderBox;
    this.nameSaveFolderButton = nameSaveFolderButton;
    this.nameSaveFolderTitle = nameSaveFolderTitle;
    this.nameSaveNotesBox = nameSaveNotesBox;
    this.nameSaveNotesTitle = nameSaveNotesTitle;
    this.relativeLocationText = relativeLocationText;
    this.waypointName = waypointName;
  }

  /**
   * getModel reads mModel directly, so an implementation that does not assign that field leaves
   * getModel returning null.
   */
  public abstract void setModel(@Nullable EditWaypointViewModel model);

  @Nullable
  public EditWaypointViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentEditWaypointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated tree to root; false only uses root, if given, for the
    // inflation.
    return ViewDataBinding.<FragmentEditWaypointBinding>inflateInternal(inflater, R.layout.fragment_edit_waypoint, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEditWaypointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditWaypointBinding>inflateInternal(inflater, R.layout.fragment_edit_waypoint, null, false, component);
  }

  public static FragmentEditWaypointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditWaypointBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast assumes it came from fragment_edit_waypoint.
    return (FragmentEditWaypointBinding)bind(component, view, R.layout.fragment_edit_waypoint);
  }
}
