/*
 * Abstract typed handle for the preset main menu layout, exposing its close button, download-maps
 * button and three RecyclerViews for presets, overlays and saved items. Every inflate overload
 * resolves to ViewDataBinding.inflateInternal with R.layout.map_preset_main_menu. Every bind
 * overload resolves to the static bind with that layout id. Both use DataBindingUtil's default
 * component unless one is passed, and the subclass fills the final fields through the constructor.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.R;

public abstract class MapPresetMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button downloadMapsButton;

  @NonNull
  public final RecyclerView mapOverlaysList;

  @NonNull
  public final RecyclerView mapPresetsList;

  @NonNull
  public final RecyclerView savedItemsList;

  /**
   * The three lists share a type, so their order matters: overlays, presets, then saved items, and
   * the subclass must pass them in that order.
   */
  public MapPresetMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, Button downloadMapsButton, RecyclerView mapOverlaysList,
      RecyclerView mapPresetsList, RecyclerView savedItemsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.downloadMapsButton = downloadMapsButton;
    this.mapOverlaysList = mapOverlaysList;
    this.mapPresetsList = mapPresetsList;
    this.savedItemsList = savedItemsList;
  }

  @NonNull
  public static MapPresetMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates detached with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapPresetMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPresetMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapPresetMainMenuBinding>inflateInternal(inflater, R.layout.map_preset_main_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapPresetMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapPresetMainMenuBinding>inflateInternal(inflater, R.layout.map_preset_main_menu, null, false, component);
  }

  public static MapPresetMainMenuBinding bind(@NonNull View view) {
    // Binds an existing view inflated from map_preset_main_menu, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapPresetMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapPresetMainMenuBinding)bind(component, view, R.layout.map_preset_main_menu);
  }
}
