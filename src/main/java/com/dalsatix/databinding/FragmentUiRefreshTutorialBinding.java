/*
 * Typed handle to the views of the fragment_ui_refresh_tutorial layout: a card, a close button, a
 * pager, and previous and next buttons in a controls row. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.R;

public abstract class FragmentUiRefreshTutorialBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final MaterialButton prevBtn;

  @NonNull
  public final RelativeLayout prevNextControls;

  /**
   * Stores the view arguments as they are. The subclass supplies them from its mapped view array,
   * so their order must match that subclass.
   */
  public FragmentUiRefreshTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView closeButton, MaterialButton nextBtn,
      ViewPager2 pager, MaterialButton prevBtn, RelativeLayout prevNextControls) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.nextBtn = nextBtn;
    this.pager = pager;
    this.prevBtn = prevBtn;
    this.prevNextControls = prevNextControls;
  }

  @NonNull
  public static FragmentUiRefreshTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUiRefreshTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUiRefreshTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUiRefreshTutorialBinding>inflateInternal(inflater, R.layout.fragment_ui_refresh_tutorial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUiRefreshTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<FragmentUiRefreshTutorialBinding>inflateInternal(inflater, R.layout.fragment_ui_refresh_tutorial, null, false, component);
  }

  public static FragmentUiRefreshTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUiRefreshTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for this layout id and binds it to the given view.
    return (FragmentUiRefreshTutorialBinding)bind(component, view, R.layout.fragment_ui_refresh_tutorial);
  }
}
