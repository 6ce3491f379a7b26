/*
 * Base type for the map preset details screen. It holds final references to the layer list, the
 * add-layers row, the action bar buttons and the description area, and offers static factories
 * that inflate or bind the fragment_map_preset_details layout. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overloads that take one. The forms without a
 * parent inflate with a null root and attachToRoot set to false.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.R;

public abstract class FragmentMapPresetDetailsBinding extends ViewDataBinding {

  @NonNull public final LinearLayout actionButtonBarLayout;

  @NonNull public final ImageView addImage;

  @NonNull public final RelativeLayout addLayersRow;

  @NonNull public final Button deleteButton;

  @NonNull public final LinearLayout descriptionLayout;

  @NonNull public final TextView descriptionText;

  @NonNull public final TextView descriptionTitle;

  @NonNull public final MaterialButton editInfoButton;

  @NonNull public final RecyclerView layersList;

  @NonNull public final MaterialButton saveCopyBtn;

  /**
   * Stores the given views without checking them. A subclass must pass them in this exact
   * parameter order, and _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentMapPresetDetailsBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout actionButtonBarLayout,
      ImageView addImage,
      RelativeLayout addLayersRow,
      Button deleteButton,
      LinearLayout descriptionLayout,
      TextView descriptionText,
      TextView descriptionTitle,
      MaterialButton editInfoButton,
      RecyclerView layersList,
      MaterialButton saveCopyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonBarLayout = actionButtonBarLayout;
    this.addImage = addImage;
    this.addLayersRow = addLayersRow;
    this.deleteButton = deleteButton;
    this.descriptionLayout = descriptionLayout;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.editInfoButton = editInfoButton;
    this.layersList = layersList;
    this.saveCopyBtn = saveCopyBtn;
  }

  /**
   * The parent root supplies layout parameters; the new view is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static FragmentMapPresetDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPresetDetailsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_map_preset_details and returns the binding that
    // matches that layout.
    return ViewDataBinding.<FragmentMapPresetDetailsBinding>inflateInternal(
        inflater, R.layout.fragment_map_preset_details, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned binding's root view itself.
   */
  @NonNull
  public static FragmentMapPresetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPresetDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapPresetDetailsBinding>inflateInternal(
        inflater, R.layout.fragment_map_preset_details, null, false, component);
  }

  /**
   * Binds a view that was already inflated, instead of inflating a new one.
   */
  public static FragmentMapPresetDetailsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapPresetDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from fragment_map_preset_details.
    return (FragmentMapPresetDetailsBinding) bind(component, view, R.layout.fragment_map_preset_details);
  }
}
