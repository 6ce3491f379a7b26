/*
 * Abstract binding for the simple_onboarding_fragment layout. It exposes the slider, the tab dots
 * and two buttons as final fields. It also holds four nullable text values (title, subtitle and
 * the two button labels) behind getters and abstract setters. The concrete subclass decides what a
 * setter does, while each getter just returns the protected field that subclass writes. The static
 * inflate and bind overloads fill in DataBindingUtil's default component when none is given and
 * pass the layout id to ViewDataBinding, which builds the subclass.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatix.R;

public abstract class SimpleOnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button onBottomButton;

  @NonNull
  public final ViewPager2 onSlider;

  @NonNull
  public final TabLayout onTabDots;

  @NonNull
  public final Button onTopButton;

  /**
   * The four Bindable fields are protected so that subclass setters can write them directly. Each
   * one stays null until its setter runs.
   */
  @Bindable
  protected String mBottomButtonText;

  @Bindable
  protected String mSubtitle;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mTopButtonText;

  /**
   * Parameter order is bottom button, slider, tab dots, top button. The two Button parameters can
   * be swapped without a compile error, so a subclass must keep exactly this order.
   */
  public SimpleOnboardingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button onBottomButton, ViewPager2 onSlider, TabLayout onTabDots,
      Button onTopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onBottomButton = onBottomButton;
    this.onSlider = onSlider;
    this.onTabDots = onTabDots;
    this.onTopButton = onTopButton;
  }

  public abstract void setBottomButtonText(@Nullable String bottomButtonText);

  @Nullable
  public String getBottomButtonText() {
    return mBottomButtonText;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setTopButtonText(@Nullable String topButtonText);

  @Nullable
  public String getTopButtonText() {
    return mTopButtonText;
  }

  @NonNull
  public static SimpleOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleOnboardingFragmentBinding>inflateInternal(inflater, R.layout.simple_onboarding_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SimpleOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<SimpleOnboardingFragmentBinding>inflateInternal(inflater, R.layout.simple_onboarding_fragment, null, false, component);
  }

  public static SimpleOnboardingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleOnboardingFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SimpleOnboardingFragmentBinding)bind(component, view, R.layout.simple_onboarding_fragment);
  }
}
