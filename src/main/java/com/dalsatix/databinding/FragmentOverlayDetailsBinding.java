/*
 * Base type for the overlay details screen. It holds final references to its sections
 * (attribution, disclaimer, legend container, description, zoom, opacity slider and text, remove
 * button) and six bindable values: title, description, attribution, disclaimer, zoom and scroll
 * padding. The getters return the stored fields, while the setters are abstract, so a subclass
 * decides how each value is stored and reaches the views. Static factories inflate or bind
 * fragment_overlay_details, and the overloads without a component delegate using
 * DataBindingUtil.getDefaultComponent().
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalsatix.R;

public abstract class FragmentOverlayDetailsBinding extends ViewDataBinding {

  /**
   * The bindable fields are protected so that subclass setters can write them. The String fields
   * start as null and mScrollPadding starts as 0 until a setter runs.
   */
  @Bindable protected String mAttribution;

  @Bindable protected String mDescription;

  @Bindable protected String mDisclaimer;

  @Bindable protected int mScrollPadding;

  @Bindable protected String mTitle;

  @Bindable protected String mZoom;

  @NonNull public final LinearLayout attributionSection;

  @NonNull public final LinearLayout disclaimerSection;

  @NonNull public final FragmentContainerView legendFragmentContainer;

  @NonNull public final LinearLayout legendSection;

  @NonNull public final TextView mapInfoDescription;

  @NonNull public final TextView mapInfoDescriptionTitle;

  @NonNull public final TextView mapInfoDisclaimer;

  @NonNull public final LinearLayout mapInfoDrawer;

  @NonNull public final TextView mapInfoZoom;

  @NonNull public final TextView mapInfoZoomTitle;

  @NonNull public final SeekBar opacitySlider;

  @NonNull public final TextView opacityText;

  @NonNull public final Button removeBtn;

  /**
   * Stores the thirteen views exactly as passed; subclasses must keep this parameter order.
   */
  public FragmentOverlayDetailsBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      LinearLayout attributionSection,
      LinearLayout disclaimerSection,
      FragmentContainerView legendFragmentContainer,
      LinearLayout legendSection,
      TextView mapInfoDescription,
      TextView mapInfoDescriptionTitle,
      TextView mapInfoDisclaimer,
      LinearLayout mapInfoDrawer,
      TextView mapInfoZoom,
      TextView mapInfoZoomTitle,
      SeekBar opacitySlider,
      TextView opacityText,
      Button removeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributionSection = attributionSection;
    this.disclaimerSection = disclaimerSection;
    this.legendFragmentContainer = legendFragmentContainer;
    this.legendSection = legendSection;
    this.mapInfoDescription = mapInfoDescription;
    this.mapInfoDescriptionTitle = mapInfoDescriptionTitle;
    this.mapInfoDisclaimer = mapInfoDisclaimer;
    this.mapInfoDrawer = mapInfoDrawer;
    this.mapInfoZoom = mapInfoZoom;
    this.mapInfoZoomTitle = mapInfoZoomTitle;
    this.opacitySlider = opacitySlider;
    this.opacityText = opacityText;
    this.removeBtn = removeBtn;
  }

  /**
   * Returns whatever the subclass setter last stored, or null if setAttribution was never called.
   */
  @Nullable
  public String getAttribution() {
    return mAttribution;
  }

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @Nullable
  public String getDisclaimer() {
    return mDisclaimer;
  }

  /**
   * Returns 0 until setScrollPadding has stored a value.
   */
  public int getScrollPadding() {
    return mScrollPadding;
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @Nullable
  public String getZoom() {
    return mZoom;
  }

  /**
   * Each setter is left to the subclass, which must store the value in its field for the matching
   * getter to return it.
   */
  public abstract void setAttribution(@Nullable String attribution);

  public abstract void setDescription(@Nullable String description);

  public abstract void setDisclaimer(@Nullable String disclaimer);

  public abstract void setScrollPadding(int scrollPadding);

  public abstract void setTitle(@Nullable String title);

  public abstract void setZoom(@Nullable String zoom);

  /**
   * The view is attached to root only when attachToRoot is true; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentOverlayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverlayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_overlay_details through inflateInternal with the given component.
    return ViewDataBinding.<FragmentOverlayDetailsBinding>inflateInternal(inflater, R.layout.fragment_overlay_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
   */
  @NonNull
  public static FragmentOverlayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOverlayDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOverlayDetailsBinding>inflateInternal(inflater, R.layout.fragment_overlay_details, null, false, component);
  }

  /**
   * Binds a view that was already inflated, instead of creating a new one.
   */
  public static FragmentOverlayDetailsBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOverlayDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_overlay_details.
    return (FragmentOverlayDetailsBinding) bind(component, view, R.layout.fragment_overlay_details);
  }
}
