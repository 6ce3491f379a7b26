/*
 * Holds typed references to the views of the map layer details layout and six values shown in it,
 * and creates instances by inflating that layout or by wrapping a view already inflated from it.
 * The overloads without a component pass the default binding component to the overloads that take
 * one. Those load R.layout.map_layer_details through ViewDataBinding and cast the result. The
 * setters are abstract, so a subclass decides which values reach which views; the getters only
 * return the protected fields those setters write.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalsatix.R;

@SuppressWarnings("unchecked")
public abstract class MapLayerDetailsBinding extends ViewDataBinding {
  /**
   * The section layouts group a heading with its content; they are exposed so callers can reach
   * each group as a whole.
   */
  @NonNull
  public final LinearLayout attributionSection;

  @NonNull
  public final LinearLayout descriptionSection;

  @NonNull
  public final LinearLayout disclaimerSection;

  /**
   * Container that callers can use to host a fragment for the legend.
   */
  @NonNull
  public final FragmentContainerView legendFragmentContainer;

  @NonNull
  public final LinearLayout legendSection;

  @NonNull
  public final TextView mapInfoDescription;

  @NonNull
  public final TextView mapInfoDescriptionTitle;

  @NonNull
  public final TextView mapInfoDisclaimer;

  @NonNull
  public final LinearLayout mapInfoDrawer;

  @NonNull
  public final TextView mapInfoZoom;

  @NonNull
  public final TextView mapInfoZoomTitle;

  @NonNull
  public final FrameLayout mapLayerDetailsContainer;

  /**
   * Backing fields for the bindable values. They stay null, or 0 for the padding, until the
   * matching setter runs; the getters read them directly.
   */
  @Bindable
  protected String mAttribution;

  @Bindable
  protected String mDescription;

  @Bindable
  protected String mDisclaimer;

  @Bindable
  protected int mScrollPadding;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mZoom;

  /**
   * Stores the views found in the inflated hierarchy. Many parameters share a type, so a subclass
   * passing them out of order would compile but wire the wrong views.
   */
  public MapLayerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attributionSection, LinearLayout descriptionSection,
      LinearLayout disclaimerSection, FragmentContainerView legendFragmentContainer,
      LinearLayout legendSection, TextView mapInfoDescription, TextView mapInfoDescriptionTitle,
      TextView mapInfoDisclaimer, LinearLayout mapInfoDrawer, TextView mapInfoZoom,
      TextView mapInfoZoomTitle, FrameLayout mapLayerDetailsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attributionSection = attributionSection;
    this.descriptionSection = descriptionSection;
    this.disclaimerSection = disclaimerSection;
    this.legendFragmentContainer = legendFragmentContainer;
    this.legendSection = legendSection;
    this.mapInfoDescription = mapInfoDescription;
    this.mapInfoDescriptionTitle = mapInfoDescriptionTitle;
    this.mapInfoDisclaimer = mapInfoDisclaimer;
    this.mapInfoDrawer = mapInfoDrawer;
    this.mapInfoZoom = mapInfoZoom;
    this.mapInfoZoomTitle = mapInfoZoomTitle;
    this.mapLayerDetailsContainer = mapLayerDetailsContainer;
  }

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

  /**
   * A subclass implements this to store the disclaimer text; getDisclaimer returns whatever was
   * last stored.
   */
  public abstract void setDisclaimer(@Nullable String Disclaimer);

  @Nullable
  public String getDisclaimer() {
    return mDisclaimer;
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
   * Inflates with the default component. When attachToRoot is true the hierarchy is added to root;
   * otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static MapLayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapLayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds as long as the binding created for map_layer_details is a subclass of this
    // type.
    return (MapLayerDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_layer_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so nothing is attached.
   */
  @NonNull
  public static MapLayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MapLayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MapLayerDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_layer_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from map_layer_details instead of inflating a new one.
   */
  public static MapLayerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MapLayerDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (MapLayerDetailsBinding)bind(component, view, R.layout.map_layer_details);
  }
}
