/*
 * Exposes the views of the waypoint icon picker layout as typed fields: two image views, a color
 * list, an emoji popup layout, a text field and a top bar container. Instances come from inflating
 * R.layout.fragment_waypoint_icon_picker or from binding an existing view. Overloads that take no
 * component look up DataBindingUtil.getDefaultComponent() and delegate, so every path ends in
 * ViewDataBinding's inflateInternal or bind.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aghajari.emojiview.view.AXEmojiPopupLayout;
import com.dalsatix.R;

public abstract class FragmentWaypointIconPickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView colorPicker;

  @NonNull
  public final AXEmojiPopupLayout iconPicker;

  @NonNull
  public final EditText iconPickerTarget;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RelativeLayout topbarContainer;

  /**
   * backButton and searchButton are both ImageView, so if their arguments are swapped the code
   * still compiles but binds the wrong view; the other views are assigned the same way, once,
   * after the base class stores the root.
   */
  public FragmentWaypointIconPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RecyclerView colorPicker,
      AXEmojiPopupLayout iconPicker, EditText iconPickerTarget, ImageView searchButton,
      RelativeLayout topbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.colorPicker = colorPicker;
    this.iconPicker = iconPicker;
    this.iconPickerTarget = iconPickerTarget;
    this.searchButton = searchButton;
    this.topbarContainer = topbarContainer;
  }

  @NonNull
  public static FragmentWaypointIconPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWaypointIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWaypointIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the inflated view and the returned binding always match this
    // class.
    return ViewDataBinding.<FragmentWaypointIconPickerBinding>inflateInternal(inflater, R.layout.fragment_waypoint_icon_picker, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWaypointIconPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentWaypointIconPickerBinding>inflateInternal(inflater, R.layout.fragment_waypoint_icon_picker, null, false, component);
  }

  public static FragmentWaypointIconPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWaypointIconPickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind for this layout id, which assumes the view came
    // from fragment_waypoint_icon_picker.
    return (FragmentWaypointIconPickerBinding)bind(component, view, R.layout.fragment_waypoint_icon_picker);
  }
}
