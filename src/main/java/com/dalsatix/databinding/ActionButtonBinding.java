/*
 * Abstract data binding for the action_button layout, which exposes one MaterialButton. Every
 * inflate and bind overload without a component argument falls back to
 * DataBindingUtil.getDefaultComponent(). The overloads that take a component pass this class's
 * layout id to ViewDataBinding, which builds the concrete binding, such as
 * ActionButtonBindingImpl.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dalsatix.R;

@SuppressWarnings("unchecked")
public abstract class ActionButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  /**
   * _localFieldCount is the number of observable local fields the base class tracks; the subclass
   * passes 0.
   */
  public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.action_button, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActionButtonBinding>inflateInternal(inflater, R.layout.action_button, null, false, component);
  }

  public static ActionButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout. The cast holds only if the view came from
    // action_button.
    return (ActionButtonBinding)bind(component, view, R.layout.action_button);
  }
}
