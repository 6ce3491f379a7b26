/*
 * Binding type for the layout_recent_search layout, carrying two bindable inputs, a query string
 * and an is-last-element flag, and no view fields. The setters are abstract and left to a
 * subclass, while the getters return the stored fields directly. Static factories supply
 * DataBindingUtil's default component when none is given and pass the layout id to
 * ViewDataBinding.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class LayoutRecentSearchBinding extends ViewDataBinding {
  /**
   * False until setIsLastElement is called, because Java initialises boolean fields to false.
   */
  @Bindable
  protected boolean mIsLastElement;

  /**
   * Null until setQuery runs; both the setter and the getter allow null.
   */
  @Bindable
  protected String mQuery;

  public LayoutRecentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIsLastElement(boolean isLastElement);

  public boolean getIsLastElement() {
    return mIsLastElement;
  }

  public abstract void setQuery(@Nullable String query);

  @Nullable
  public String getQuery() {
    return mQuery;
  }

  @NonNull
  public static LayoutRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecentSearchBinding>inflateInternal(inflater, R.layout.layout_recent_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecentSearchBinding>inflateInternal(inflater, R.layout.layout_recent_search, null, false, component);
  }

  public static LayoutRecentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind creates for this layout id and the given view.
    return (LayoutRecentSearchBinding)bind(component, view, R.layout.layout_recent_search);
  }
}
