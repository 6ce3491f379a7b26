/*
 * Connects the purchase_basic_fragment layout to purchase data and window insets. It exposes six
 * views by id and four bindable inputs: the SkuInformation, a subscribed flag, and the top and
 * bottom system window insets. The subclass implements the four setters, which store the value and
 * schedule a rebind that updates the views; the getters just return the stored fields. Static
 * factories either inflate the layout or wrap an existing view, using DataBindingUtil's default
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

public abstract class PurchaseBasicFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the mapped views and never changes
   * after that.
   */
  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final TextView featuresHeader;

  @NonNull
  public final LinearLayout headerImageView;

  @NonNull
  public final FrameLayout subscribeButton;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * May be null; the subclass then hides the purchase button, the same as when subscribed is true.
   */
  @Bindable
  public SkuInformation mSku;

  /**
   * Stays at the Java default of false until setSubscribed runs.
   */
  @Bindable
  public boolean mSubscribed;

  /**
   * Applied by the subclass as bottom padding on the root layout; 0 until set.
   */
  @Bindable
  public int mSystemWindowInsetBottom;

  /**
   * Applied by the subclass as top padding on the toolbar; 0 until set.
   */
  @Bindable
  public int mSystemWindowInsetTop;

  public PurchaseBasicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomButtons, TextView featuresHeader, LinearLayout headerImageView,
      FrameLayout subscribeButton, TextView subscribeText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtons = bottomButtons;
    this.featuresHeader = featuresHeader;
    this.headerImageView = headerImageView;
    this.subscribeButton = subscribeButton;
    this.subscribeText = subscribeText;
    this.toolbar = toolbar;
  }

  /**
   * The subclass stores the value and sets its own dirty bit, so only the views that depend on
   * that input are refreshed.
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
  public static PurchaseBasicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseBasicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates purchase_basic_fragment; when attachToRoot is false, root only provides layout
    // parameters.
    return ViewDataBinding.<PurchaseBasicFragmentBinding>inflateInternal(inflater, R.layout.purchase_basic_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PurchaseBasicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PurchaseBasicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy.
    return ViewDataBinding.<PurchaseBasicFragmentBinding>inflateInternal(inflater, R.layout.purchase_basic_fragment, null, false, component);
  }

  public static PurchaseBasicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseBasicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from purchase_basic_fragment.
    return (PurchaseBasicFragmentBinding)bind(component, view, R.layout.purchase_basic_fragment);
  }
}
