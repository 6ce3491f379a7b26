/*
 * Exposes a bound map preset row: the seven child views captured at construction, two nullable
 * Boolean flags for locked and premium state, and static factories. Each inflate overload without
 * a component argument forwards to one that takes DataBindingUtil's default component, and those
 * forward to ViewDataBinding.inflateInternal with the map_preset_row layout. bind attaches to a
 * view already inflated from that layout. Setting the flags is left to a subclass, which must also
 * schedule the view update that follows.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class MapPresetRowBinding extends ViewDataBinding {
  /**
   * Read back by getIsLocked. Null is allowed and is kept as is, with no default put in its place.
   */
  @Bindable
  protected Boolean mIsLocked;

  @Bindable
  protected Boolean mIsPremium;

  @NonNull
  public final TextView layersListText;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ImageView selectedIndicator;

  @NonNull
  public final ImageView tapAffordance;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final CardView thumbnailLayout;

  @NonNull
  public final TextView titleText;

  /**
   * The views are handed in already resolved, so each one stays fixed for the binding's lifetime.
   * _localFieldCount goes to the base class as the number of observed fields.
   */
  public MapPresetRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView layersListText, ImageView premiumBadge, ImageView selectedIndicator,
      ImageView tapAffordance, ImageView thumbnail, CardView thumbnailLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layersListText = layersListText;
    this.premiumBadge = premiumBadge;
    this.selectedIndicator = selectedIndicator;
    this.tapAffordance = tapAffordance;
    this.thumbnail = thumbnail;
    this.thumbnailLayout = thumbnailLayout;
    this.titleText = titleText;
  }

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
  public static MapPresetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapPresetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapPresetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<MapPresetRowBinding>inflateInternal(inflater, R.layout.map_preset_row, parent, attachToParent, component);
  }

  /**
   * Passes a null parent and false for attachToParent, so the root is created detached and gets no
   * layout params from a container.
   */
  @NonNull
  @Deprecated
  public static MapPresetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapPresetRowBinding>inflateInternal(inflater, R.layout.map_preset_row, null, false, component);
  }

  public static MapPresetRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view under the map_preset_row layout and casts the base result to
   * this type.
   */
  @Deprecated
  public static MapPresetRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapPresetRowBinding)bind(component, view, R.layout.map_preset_row);
  }
}
