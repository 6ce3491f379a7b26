/*
 * Holds typed references to the four views of the fragment_paywall_carousel layout, plus static
 * factories that create a binding for it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those call the
 * ViewDataBinding library with R.layout.fragment_paywall_carousel and cast the result to this
 * type. The fields are filled by subclass constructors such as FragmentPaywallCarouselBindingImpl.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalsatix.R;

public abstract class FragmentPaywallCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ViewPager2 carousel;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TabLayout tabDots;

  /**
   * The fields are final and set once, here. Subclasses must pass views in the order cardView,
   * carousel, closeButton, tabDots, because only the parameter types are checked.
   */
  public FragmentPaywallCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ViewPager2 carousel, ImageView closeButton,
      TabLayout tabDots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.carousel = carousel;
    this.closeButton = closeButton;
    this.tabDots = tabDots;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static FragmentPaywallCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPaywallCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaywallCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentPaywallCarouselBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_paywall_carousel, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FragmentPaywallCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no layout
    // parameters taken from one.
    return ((FragmentPaywallCarouselBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_paywall_carousel, null, false, component));
  }

  public static FragmentPaywallCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaywallCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of a hierarchy inflated from
    // R.layout.fragment_paywall_carousel.
    return (FragmentPaywallCarouselBinding)bind(component, view, R.layout.fragment_paywall_carousel);
  }
}
