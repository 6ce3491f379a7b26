/*
 * Abstract typed handle for one preset layer row: title and base-map text, drag handle, opacity
 * slider, thumbnail with its card, remove icon and premium badge. It also carries two bindable
 * Boolean variables, isLocked and isPremium. Getters read the protected fields directly, and the
 * setters are left to the subclass, which updates the badge from them. Inflate overloads pass
 * R.layout.map_preset_layer_row to inflateInternal; bind overloads cast the result for a view
 * already inflated from it.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class MapPresetLayerRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView baseMapText;

  @NonNull
  public final ImageView dragHandle;

  @NonNull
  public final SeekBar opacitySlider;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView thumbnailLayout;

  @NonNull
  public final TextView titleText;

  /**
   * May be null; the subclass unboxes it with null taken as false, so a null lock state shows the
   * star drawable.
   */
  @Bindable
  protected Boolean mIsLocked;

  /**
   * May be null; binding treats null as false, which hides the premium badge.
   */
  @Bindable
  protected Boolean mIsPremium;

  public MapPresetLayerRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView baseMapText, ImageView dragHandle, SeekBar opacitySlider, ImageView premiumBadge,
      ImageView removeIcon, ImageView thumbnail, CardView thumbnailLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseMapText = baseMapText;
    this.dragHandle = dragHandle;
    this.opacitySlider = opacitySlider;
    this.premiumBadge = premiumBadge;
    this.removeIcon = removeIcon;
    this.thumbnail = thumbnail;
    this.thumbnailLayout = thumbnailLayout;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind that refreshes the badge
   * drawable.
   */
  public abstract void setIsLocked(@Nullable Boolean isLocked);

  @Nullable
  public Boolean getIsLocked() {
    return mIsLocked;
  }

  public abstract void setIsPremium(@Nullable Boolean isPremium);

  @Nullable
  public Boolean getIsPremium() {
    return mIsPremium;
  }

  @NonNull
  public static MapPresetLayerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapPresetLayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPresetLayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapPresetLayerRowBinding>inflateInternal(inflater, R.layout.map_preset_layer_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapPresetLayerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapPresetLayerRowBinding>inflateInternal(inflater, R.layout.map_preset_layer_row, null, false, component);
  }

  public static MapPresetLayerRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapPresetLayerRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapPresetLayerRowBinding)bind(component, view, R.layout.map_preset_layer_row);
  }
}
