/*
 * Declares the abstract binding for the search empty-state layout, holding its root LinearLayout.
 * Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_search_empty_state. The overloads without a component argument pass
 * DataBindingUtil's default component, and LayoutSearchEmptyStateBindingImpl supplies the view
 * reference from its binding slots.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class LayoutSearchEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayoutSearchEmptyState;

  public LayoutSearchEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayoutSearchEmptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final, so it is set once here, with the view the subclass passes from slot 0.
    this.linearLayoutSearchEmptyState = linearLayoutSearchEmptyState;
  }

  @NonNull
  public static LayoutSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root, or root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchEmptyStateBinding>inflateInternal(inflater, R.layout.layout_search_empty_state, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<LayoutSearchEmptyStateBinding>inflateInternal(inflater, R.layout.layout_search_empty_state, null, false, component);
  }

  public static LayoutSearchEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the result to this type.
    return (LayoutSearchEmptyStateBinding)bind(component, view, R.layout.layout_search_empty_state);
  }
}
