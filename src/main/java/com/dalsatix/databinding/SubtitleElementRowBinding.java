/*
 * Declares the binding type for the subtitle_element_row layout and keeps the ElementViewModel it
 * shows in mData. The inflate overloads build the layout, and the bind overloads wrap a view
 * already built from it. Overloads without a component fall back to DataBindingUtil's default
 * component, and the concrete subclass's setData decides how model changes reach the view.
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
import com.dalsatix.elementpages.viewmodels.ElementViewModel;

public abstract class SubtitleElementRowBinding extends ViewDataBinding {

  /**
   * Marked Bindable so a change of model can be announced with notifyPropertyChanged; subclasses
   * assign it in setData and getData returns it.
   */
  @Bindable
  protected ElementViewModel mData;

  @NonNull
  public static SubtitleElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static SubtitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static SubtitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // returned view itself.
    return ViewDataBinding.<SubtitleElementRowBinding>inflateInternal(inflater, R.layout.subtitle_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SubtitleElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubtitleElementRowBinding>inflateInternal(inflater, R.layout.subtitle_element_row, null, false, component);
  }
  public static SubtitleElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static SubtitleElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the subtitle_element_row layout id; the cast assumes view was built
    // from that layout.
    return (SubtitleElementRowBinding)bind(component, view, R.layout.subtitle_element_row);
  }

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }

  public abstract void setData(@Nullable ElementViewModel guidanceOptions);
  public SubtitleElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
