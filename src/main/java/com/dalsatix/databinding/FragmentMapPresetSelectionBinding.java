/*
 * Base type for the map preset selection screen. It exposes the presets RecyclerView and the
 * MapPresetSearchView, and offers static factories that inflate or bind
 * fragment_map_preset_selection. The overloads without a component delegate using
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;
import com.dalsatix.activities.mapmenu.MapPresetSearchView;

public abstract class FragmentMapPresetSelectionBinding extends ViewDataBinding {

  @NonNull public final RecyclerView mapPresetsList;

  @NonNull public final MapPresetSearchView searchView;

  /**
   * Stores the two views as passed; subclasses must give the list first and then the search view.
   */
  public FragmentMapPresetSelectionBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      RecyclerView mapPresetsList,
      MapPresetSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapPresetsList = mapPresetsList;
    this.searchView = searchView;
  }

  /**
   * The view is added to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentMapPresetSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPresetSelectionBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapPresetSelectionBinding>inflateInternal(
        inflater, R.layout.fragment_map_preset_selection, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
   */
  @NonNull
  public static FragmentMapPresetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapPresetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapPresetSelectionBinding>inflateInternal(inflater, R.layout.fragment_map_preset_selection, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_map_preset_selection, instead of
   * inflating a new one.
   */
  public static FragmentMapPresetSelectionBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapPresetSelectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentMapPresetSelectionBinding) bind(component, view, R.layout.fragment_map_preset_selection);
  }
}
