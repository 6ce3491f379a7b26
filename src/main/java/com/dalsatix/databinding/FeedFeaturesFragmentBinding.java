/*
 * Typed handle onto the feed_features_fragment layout that gives direct access to its header,
 * content text, illustration and two buttons. It declares no bindable variables, so callers set up
 * these views themselves. All inflate overloads end in ViewDataBinding.inflateInternal and both
 * bind overloads in ViewDataBinding.bind, each with R.layout.feed_features_fragment, and
 * DataBindingUtil.getDefaultComponent() is used where no component is passed.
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

import com.google.android.material.button.MaterialButton;
import com.dalsatix.R;

public abstract class FeedFeaturesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView illustration;

  @NonNull
  public final MaterialButton privacySettingsButton;

  /**
   * The five views arrive already looked up from the layout and are kept in final fields, so they
   * stay the same objects for the life of the binding.
   */
  public FeedFeaturesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, MaterialButton continueButton, TextView header,
      ImageView illustration, MaterialButton privacySettingsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.continueButton = continueButton;
    this.header = header;
    this.illustration = illustration;
    this.privacySettingsButton = privacySettingsButton;
  }

  @NonNull
  public static FeedFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedFeaturesFragmentBinding>inflateInternal(inflater, R.layout.feed_features_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedFeaturesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedFeaturesFragmentBinding>inflateInternal(inflater, R.layout.feed_features_fragment, null, false, component);
  }

  /**
   * Use this on a view that was inflated from feed_features_fragment without this class, to get
   * the same typed fields.
   */
  public static FeedFeaturesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedFeaturesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FeedFeaturesFragmentBinding)bind(component, view, R.layout.feed_features_fragment);
  }
}
