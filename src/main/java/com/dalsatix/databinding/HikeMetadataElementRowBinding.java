/*
 * Declares the abstract binding for the full hike metadata row. It exposes the two dividers and
 * the difficulty, popularity and type containers as public view fields, alongside one nullable
 * ElementViewModel in mData. The constructor stores the views that the subclass pulls from the
 * inflated layout. Each static inflate and bind overload goes through ViewDataBinding's
 * inflateInternal or bind with the hike_metadata_element_row layout, using the default
 * DataBindingComponent when none is given.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class HikeMetadataElementRowBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the implementation passes the view that mapBindings placed at
   * slot 8.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout difficultyLayout;

  @NonNull
  public final LinearLayout popularityLayout;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout typeLayout;

  @Bindable
  protected ElementViewModel mData;

  /**
   * The view arguments arrive in this order: bottomDivider, difficultyLayout, popularityLayout,
   * topDivider, typeLayout. Passing them in another order would attach the wrong view to each
   * field.
   */
  public HikeMetadataElementRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomDivider, LinearLayout difficultyLayout,
      LinearLayout popularityLayout, View topDivider, LinearLayout typeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomDivider = bottomDivider;
    this.difficultyLayout = difficultyLayout;
    this.popularityLayout = popularityLayout;
    this.topDivider = topDivider;
    this.typeLayout = typeLayout;
  }

  @NonNull
  public static HikeMetadataElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HikeMetadataElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HikeMetadataElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attachToRoot false returns a view that belongs to no parent.
    return ViewDataBinding.<HikeMetadataElementRowBinding>inflateInternal(inflater, R.layout.hike_metadata_element_row, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HikeMetadataElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HikeMetadataElementRowBinding>inflateInternal(inflater, R.layout.hike_metadata_element_row, root, attachToRoot, component);
  }

  public static HikeMetadataElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HikeMetadataElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from hike_metadata_element_row.
    return (HikeMetadataElementRowBinding)bind(component, view, R.layout.hike_metadata_element_row);
  }

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable ElementViewModel Data);
}
