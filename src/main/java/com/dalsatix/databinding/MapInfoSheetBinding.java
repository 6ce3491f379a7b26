/*
 * Holds typed references to the views of the map info sheet layout and the five values shown in
 * it, and creates instances either by inflating that layout or by wrapping a view already inflated
 * from it. The overloads without a component pass the default binding component on to the
 * overloads that take one. Those load R.layout.map_info_sheet through ViewDataBinding and cast the
 * result to this type. The setters are abstract, so a subclass decides how each value reaches the
 * views; the getters here only return the protected fields those setters write.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

@SuppressWarnings("unchecked")
public abstract class MapInfoSheetBinding extends ViewDataBinding {
  /**
   * View references are final and assigned once in the constructor, so callers can keep them for
   * the life of the binding.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView mapInfoAttribution;

  @NonNull
  public final FrameLayout mapInfoContainer;

  @NonNull
  public final TextView mapInfoDescription;

  @NonNull
  public final TextView mapInfoDescriptionTitle;

  @NonNull
  public final View mapInfoDivider1;

  @NonNull
  public final View mapInfoDivider2;

  @NonNull
  public final View mapInfoDivider3;

  @NonNull
  public final View mapInfoDivider4;

  @NonNull
  public final ConstraintLayout mapInfoDrawer;

  @NonNull
  public final ImageView mapInfoIcon;

  @NonNull
  public final CardView mapInfoIconLayout;

  @NonNull
  public final Button mapInfoLegendsButton;

  @NonNull
  public final TextView mapInfoTitle;

  @NonNull
  public final TextView mapInfoZoom;

  @NonNull
  public final TextView mapInfoZoomTitle;

  @NonNull
  public final ImageView premiumBadge;

  /**
   * Backing fields for the bindable values. They hold null, or 0 for the padding, until a setter
   * runs, and the getters below read them directly.
   */
  @Bindable
  protected String mAttribution;

  @Bindable
  protected String mDescription;

  @Bindable
  protected int mScrollPadding;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mZoom;

  /**
   * Stores each view already located in the inflated hierarchy. Several parameters share the types
   * TextView or View, so a subclass passing them in the wrong order would still compile but wire
   * the wrong views.
   */
  public MapInfoSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView mapInfoAttribution, FrameLayout mapInfoContainer,
      TextView mapInfoDescription, TextView mapInfoDescriptionTitle, View mapInfoDivider1,
      View mapInfoDivider2, View mapInfoDivider3, View mapInfoDivider4, ConstraintLayout mapInfoDrawer,
      ImageView mapInfoIcon, CardView mapInfoIconLayout, Button mapInfoLegendsButton,
      TextView mapInfoTitle, TextView mapInfoZoom, TextView mapInfoZoomTitle,
      ImageView premiumBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.mapInfoAttribution = mapInfoAttribution;
    this.mapInfoContainer = mapInfoContainer;
    this.mapInfoDescription = mapInfoDescription;
    this.mapInfoDescriptionTitle = mapInfoDescriptionTitle;
    this.mapInfoDivider1 = mapInfoDivider1;
    this.mapInfoDivider2 = mapInfoDivider2;
    this.mapInfoDivider3 = mapInfoDivider3;
    this.mapInfoDivider4 = mapInfoDivider4;
    this.mapInfoDrawer = mapInfoDrawer;
    this.mapInfoIcon = mapInfoIcon;
    this.mapInfoIconLayout = mapInfoIconLayout;
    this.mapInfoLegendsButton = mapInfoLegendsButton;
    this.mapInfoTitle = mapInfoTitle;
    this.mapInfoZoom = mapInfoZoom;
    this.mapInfoZoomTitle = mapInfoZoomTitle;
    this.premiumBadge = premiumBadge;
  }

  /**
   * A subclass implements this to store the value and decide whether and when the attribution view
   * is updated; getAttribution returns whatever was last stored.
   */
  public abstract void setAttribution(@Nullable String Attribution);

  @Nullable
  public String getAttribution() {
    return mAttribution;
  }

  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setScrollPadding(int ScrollPadding);

  public int getScrollPadding() {
    return mScrollPadding;
  }

  public abstract void setTitle(@Nullable String Title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setZoom(@Nullable String Zoom);

  @Nullable
  public String getZoom() {
    return mZoom;
  }

  /**
   * Inflates with the default component. When attachToRoot is true the new hierarchy is added to
   * root; otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static MapInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds as long as the binding created for map_info_sheet is a subclass of this type.
    return (MapInfoSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_info_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached and the layout's root gets no parent layout
   * parameters.
   */
  @NonNull
  public static MapInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapInfoSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapInfoSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_info_sheet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from map_info_sheet instead of inflating a new one.
   */
  public static MapInfoSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapInfoSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapInfoSheetBinding)bind(component, view, R.layout.map_info_sheet);
  }
}
