/*
 * Declares the binding for one feature row of the paywall pricing card, which holds the feature
 * name text and two indicator images. It also holds the static ways to create this binding. Each
 * overload without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. The inflate twins hand the row layout resource to
 * ViewDataBinding.inflateInternal, while bind wraps a view that is already inflated.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class ViewPaywallCarouselPricingCardFeatureBinding extends ViewDataBinding {

    @NonNull
    public final ImageView featureEnabledFree;
    @NonNull
    public final ImageView featureEnabledPremium;
    @NonNull
    public final TextView featureName;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
     */
    public ViewPaywallCarouselPricingCardFeatureBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView featureEnabledFree, ImageView featureEnabledPremium,
            TextView featureName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.featureEnabledFree = featureEnabledFree;
        this.featureEnabledPremium = featureEnabledPremium;
        this.featureName = featureName;
    }

    @NonNull
    public static ViewPaywallCarouselPricingCardFeatureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // If attachToRoot is true, the inflated row is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPaywallCarouselPricingCardFeatureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding
                .<ViewPaywallCarouselPricingCardFeatureBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_pricing_card_feature, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPaywallCarouselPricingCardFeatureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPaywallCarouselPricingCardFeatureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the row's root gets no layout parameters from a
        // container until it is added somewhere.
        return ViewDataBinding
                .<ViewPaywallCarouselPricingCardFeatureBinding>inflateInternal(inflater, R.layout.view_paywall_carousel_pricing_card_feature, null, false, component);
    }

    public static ViewPaywallCarouselPricingCardFeatureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewPaywallCarouselPricingCardFeatureBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast holds only if the view was inflated from
        // view_paywall_carousel_pricing_card_feature, the layout id passed here.
        return (ViewPaywallCarouselPricingCardFeatureBinding)bind(component, view, R.layout.view_paywall_carousel_pricing_card_feature);
    }
}
