/*
 * Abstract binding for the search query layout. It holds the button, the root LinearLayout and a
 * DiscoverSearchView, so callers reach them without findViewById. The inflate and bind overloads
 * all resolve to ViewDataBinding.inflateInternal or bind with R.layout.layout_search_query. The
 * overloads that lack a component argument fill in DataBindingUtil's default component.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.search.DiscoverSearchView;

public abstract class LayoutSearchQueryBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonSearchQuery;

  @NonNull
  public final LinearLayout linearLayoutSearchQuery;

  @NonNull
  public final DiscoverSearchView searchViewSearchQuery;

  public LayoutSearchQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonSearchQuery, LinearLayout linearLayoutSearchQuery,
      DiscoverSearchView searchViewSearchQuery) {
    // _localFieldCount is the number of observable fields the subclass tracks, and
    // LayoutSearchQueryBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSearchQuery = buttonSearchQuery;
    this.linearLayoutSearchQuery = linearLayoutSearchQuery;
    this.searchViewSearchQuery = searchViewSearchQuery;
  }

  @NonNull
  public static LayoutSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchQueryBinding>inflateInternal(inflater, R.layout.layout_search_query, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller adds the returned root view itself.
    return ViewDataBinding.<LayoutSearchQueryBinding>inflateInternal(inflater, R.layout.layout_search_query, null, false, component);
  }

  public static LayoutSearchQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id and narrows the returned binding to this
    // type.
    return (LayoutSearchQueryBinding)bind(component, view, R.layout.layout_search_query);
  }
}
