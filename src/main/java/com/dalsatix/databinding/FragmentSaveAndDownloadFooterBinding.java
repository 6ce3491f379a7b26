/*
 * Holds typed references to the three views of the fragment_save_and_download_footer layout: two
 * buttons and their container. Static inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). They delegate to the deprecated overloads, which call the
 * ViewDataBinding library with R.layout.fragment_save_and_download_footer and cast the result. In
 * FragmentSaveAndDownloadFooterBindingImpl, mapOptionsContainer is the layout's root view.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class FragmentSaveAndDownloadFooterBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final ConstraintLayout mapOptionsContainer;

  @NonNull
  public final Button rightButton;

  /**
   * Both buttons share the Button type, so swapping leftButton and rightButton at a call site
   * compiles and silently mislabels them.
   */
  public FragmentSaveAndDownloadFooterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button leftButton, ConstraintLayout mapOptionsContainer,
      Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.mapOptionsContainer = mapOptionsContainer;
    this.rightButton = rightButton;
  }

  /**
   * attachToRoot true adds the new view to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentSaveAndDownloadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSaveAndDownloadFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveAndDownloadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentSaveAndDownloadFooterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_save_and_download_footer, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FragmentSaveAndDownloadFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached view that the caller must add to a container.
    return ((FragmentSaveAndDownloadFooterBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_save_and_download_footer, null, false, component));
  }

  public static FragmentSaveAndDownloadFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveAndDownloadFooterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a hierarchy inflated from
    // R.layout.fragment_save_and_download_footer.
    return (FragmentSaveAndDownloadFooterBinding)bind(component, view, R.layout.fragment_save_and_download_footer);
  }
}
