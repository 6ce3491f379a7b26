/*
 * Connects the purchase_premium_fragment layout to a SKU, a subscribed flag and the top and bottom
 * system window insets. It holds nine views by id, among them three learn-more text views. The
 * four inputs sit in bindable fields, and the getters return them unchanged. New values go through
 * the abstract setters, which a subclass implements to store them and refresh the views. Static
 * factories inflate the layout or wrap an already inflated view, using DataBindingUtil's default
 * component unless one is passed in.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.billing.SkuInformation;

public abstract class PurchasePremiumFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor; a subclass must pass the views in the
   * exact parameter order, because the types alone do not tell the TextViews apart.
   */
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final TextView europeanMapsLearnMore;

  @NonNull
  public final TextView featuresHeader;

  @NonNull
  public final LinearLayout headerImageView;

  @NonNull
  public final TextView huntingLearnMore;

  @NonNull
  public final TextView nationalGeoLearnMore;

  @NonNull
  public final FrameLayout subscribeButton;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * May be null; getSku returns whatever setSku stored last.
   */
  @Bindable
  public SkuInformation mSku;

  /**
   * Starts false, and the two insets start at 0, the Java defaults, until their setters run.
   */
  @Bindable
  public boolean mSubscribed;

  @Bindable
  public int mSystemWindowInsetBottom;

  @Bindable
  public int mSystemWindowInsetTop;

  public PurchasePremiumFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtons, TextView europeanMapsLearnMore,
      TextView featuresHeader, LinearLayout headerImageView, TextView huntingLearnMore,
      TextView nationalGeoLearnMore, FrameLayout subscribeButton, TextView subscribeText,
      Toolbar toolbar) {
    // The local field count goes to ViewDataBinding, followed by the plain assignments of the
    // mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtons = bottomButtons;
    this.europeanMapsLearnMore = europeanMapsLearnMore;
    this.featuresHeader = featuresHeader;
    this.headerImageView = headerImageView;
    this.huntingLearnMore = huntingLearnMore;
    this.nationalGeoLearnMore = nationalGeoLearnMore;
    this.subscribeButton = subscribeButton;
    this.subscribeText = subscribeText;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides how a new value reaches the views; the getter only reads the field.
   */
  public abstract void setSku(@Nullable SkuInformation sku);

  @Nullable
  public SkuInformation getSku() {
    return mSku;
  }

  public abstract void setSubscribed(boolean subscribed);

  public boolean getSubscribed() {
    return mSubscribed;
  }

  public abstract void setSystemWindowInsetBottom(int systemWindowInsetBottom);

  public int getSystemWindowInsetBottom() {
    return mSystemWindowInsetBottom;
  }

  public abstract void setSystemWindowInsetTop(int systemWindowInsetTop);

  public int getSystemWindowInsetTop() {
    return mSystemWindowInsetTop;
  }

  @NonNull
  public static PurchasePremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only add the default component and delegate to the deprecated
    // forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasePremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates purchase_premium_fragment; attachToRoot decides whether the new view is added to
    // root or whether root only supplies layout parameters.
    return ViewDataBinding.<PurchasePremiumFragmentBinding>inflateInternal(inflater, R.layout.purchase_premium_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurchasePremiumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchasePremiumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must attach the returned root view.
    return ViewDataBinding.<PurchasePremiumFragmentBinding>inflateInternal(inflater, R.layout.purchase_premium_fragment, null, false, component);
  }

  public static PurchasePremiumFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchasePremiumFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from purchase_premium_fragment.
    return (PurchasePremiumFragmentBinding)bind(component, view, R.layout.purchase_premium_fragment);
  }
}
