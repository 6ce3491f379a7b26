/*
 * Declares the binding for the description_title_element_row layout. It holds one bindable section
 * model and offers static factories that either inflate that layout or attach to a view that is
 * already inflated. The inflate and bind overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one, and those call ViewDataBinding's
 * inflateInternal or bind with the fixed layout id. A subclass supplies setData, which must store
 * the model in mData so that getData can return it.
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
import com.dalsatix.elements.models.ElementDescriptionSectionModel;

public abstract class DescriptionTitleElementRowBinding extends ViewDataBinding {
  /**
   * Backing field for getData. It is assigned only by the concrete subclass in setData and stays
   * null until a model is set.
   */
  @Bindable
  protected ElementDescriptionSectionModel mData;

  public DescriptionTitleElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable ElementDescriptionSectionModel data);

  @Nullable
  public ElementDescriptionSectionModel getData() {
    return mData;
  }

  @NonNull
  public static DescriptionTitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DescriptionTitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, the root supplies layout params without the row
    // being added to it, as with LayoutInflater.
    return ViewDataBinding.<DescriptionTitleElementRowBinding>inflateInternal(inflater, R.layout.description_title_element_row, root, attachToRoot, component);
  }

  @NonNull
  public static DescriptionTitleElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DescriptionTitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row is returned unattached and without parent layout params.
    return ViewDataBinding.<DescriptionTitleElementRowBinding>inflateInternal(inflater, R.layout.description_title_element_row, null, false, component);
  }

  public static DescriptionTitleElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DescriptionTitleElementRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a view tree already inflated from description_title_element_row instead of inflating
    // a new one.
    return (DescriptionTitleElementRowBinding)bind(component, view, R.layout.description_title_element_row);
  }
}
