/*
 * Abstract data binding for the action_buttons_element_row layout. It exposes the LinearLayout
 * that holds action buttons and a bindable ElementViewModel variable called data. The inflate and
 * bind overloads work like the other binding classes: those without a component use
 * DataBindingUtil.getDefaultComponent(), and those with one pass
 * R.layout.action_buttons_element_row to ViewDataBinding. The subclass implements setData, and
 * getData returns whatever was last stored, which is null until a value is set.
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

@SuppressWarnings("unchecked")
public abstract class ActionButtonsElementRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionButtonContainer;

  /**
   * Written only through the subclass's setData; may be null.
   */
  @Bindable
  protected ElementViewModel mData;

  public ActionButtonsElementRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout actionButtonContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonContainer = actionButtonContainer;
  }

  @NonNull
  public static ActionButtonsElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActionButtonsElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActionButtonsElementRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which concrete binding class ViewDataBinding creates.
    return ViewDataBinding.<ActionButtonsElementRowBinding>inflateInternal(inflater, R.layout.action_buttons_element_row, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActionButtonsElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActionButtonsElementRowBinding>inflateInternal(inflater, R.layout.action_buttons_element_row, null, false, component);
  }

  public static ActionButtonsElementRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast in the body assumes the view was inflated from action_buttons_element_row.
   */
  @Deprecated
  public static ActionButtonsElementRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActionButtonsElementRowBinding)bind(component, view, R.layout.action_buttons_element_row);
  }

  /**
   * Implemented in ActionButtonsElementRowBindingImpl, where it only stores the value and does not
   * schedule a rebind.
   */
  public abstract void setData(@Nullable ElementViewModel data);

  @Nullable
  public ElementViewModel getData() {
    return mData;
  }
}
