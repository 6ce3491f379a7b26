/*
 * Declares the binding type for the logging_in_out_fragment layout: a header TextView plus two
 * bindable strings, header text and content text, whose setters a subclass supplies. The static
 * inflate and bind overloads all resolve to that layout, either inflating it or wrapping an
 * existing view. Each shorter form fills in the default binding component and delegates to the
 * fuller one.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class LoggingInOutFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView header;

  @Bindable
  protected String mContentText;

  @Bindable
  protected String mHeaderText;

  /**
   * _localFieldCount sizes the observer slots in ViewDataBinding; the implementation passes 0
   * because it observes nothing.
   */
  public LoggingInOutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  public abstract void setContentText(@Nullable String contentText);

  @Nullable
  public String getContentText() {
    return mContentText;
  }

  public abstract void setHeaderText(@Nullable String headerText);

  @Nullable
  public String getHeaderText() {
    return mHeaderText;
  }

  @NonNull
  public static LoggingInOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoggingInOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoggingInOutFragmentBinding>inflateInternal(inflater, R.layout.logging_in_out_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoggingInOutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoggingInOutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and attachToRoot false, so the returned root has no parent and the
    // caller must add it to a container.
    return ViewDataBinding.<LoggingInOutFragmentBinding>inflateInternal(inflater, R.layout.logging_in_out_fragment, null, false, component);
  }

  public static LoggingInOutFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoggingInOutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view; the cast assumes
    // it yields this type.
    return (LoggingInOutFragmentBinding)bind(component, view, R.layout.logging_in_out_fragment);
  }
}
