/*
 * Declares the binding type for the purchase_subscription_fragment layout. It holds final
 * references to six of the layout's views and four bindable values: the SKU, the subscribed state,
 * and the top and bottom system window insets. Each value has a getter here, while the setters are
 * abstract and implemented by the concrete binding. The static inflate and bind methods create or
 * attach a binding for that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated overloads that take one.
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

public abstract class PurchaseSubscriptionFragmentBinding extends ViewDataBinding {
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
   * Null until setSku is called. The concrete binding treats a null SKU as a state of its own when
   * choosing which views to show.
   */
  @Bindable
  public SkuInformation mSku;

  @Bindable
  public boolean mSubscribed;

  @Bindable
  public int mSystemWindowInsetBottom;

  @Bindable
  public int mSystemWindowInsetTop;

  public PurchaseSubscriptionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomButtons, TextView featuresHeader,
      LinearLayout headerImageView, FrameLayout subscribeButton, TextView subscribeText,
      Toolbar toolbar) {
    // The view references are stored only after the base constructor has run with the root and the
    // count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomButtons = bottomButtons;
    this.featuresHeader = featuresHeader;
    this.headerImageView = headerImageView;
    this.subscribeButton = subscribeButton;
    this.subscribeText = subscribeText;
    this.toolbar = toolbar;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind; the getter below only
   * reads the stored field.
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
  public static PurchaseSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PurchaseSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PurchaseSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.purchase_subscription_fragment under the given parent; attachToRoot
    // decides whether the view is added to it.
    return ViewDataBinding.<PurchaseSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.purchase_subscription_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PurchaseSubscriptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PurchaseSubscriptionFragmentBinding>inflateInternal(inflater, R.layout.purchase_subscription_fragment, null, false, component);
  }

  public static PurchaseSubscriptionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PurchaseSubscriptionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type, so the view is expected to be the root of
    // purchase_subscription_fragment.
    return (PurchaseSubscriptionFragmentBinding)bind(component, view, R.layout.purchase_subscription_fragment);
  }
}
