/*
 * Connects the choose_adventure_fragment layout to a ChooseAdventureFragment. It exposes the
 * FrameLayout with id orView and keeps the fragment in the bindable mFragment field. Static
 * factories either inflate the layout or wrap a view that was already inflated from it. The
 * subclass implements setFragment and does the actual view updates; getFragment only reads the
 * field back.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.membership.ChooseAdventureFragment;

public abstract class ChooseAdventureFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view mapped for orView and never reassigned.
   */
  @NonNull
  public final FrameLayout orView;

  @Bindable
  public ChooseAdventureFragment mFragment;

  public ChooseAdventureFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout orView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orView = orView;
  }

  /**
   * The subclass stores the value in mFragment and schedules a rebind; getFragment returns
   * whatever was stored last.
   */
  public abstract void setFragment(@Nullable ChooseAdventureFragment fragment);

  @Nullable
  public ChooseAdventureFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ChooseAdventureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads only add DataBindingUtil's default component and delegate to
    // the deprecated component-taking forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseAdventureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ChooseAdventureFragmentBinding>inflateInternal(inflater, R.layout.choose_adventure_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseAdventureFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChooseAdventureFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root view is not yet in any
    // hierarchy.
    return ViewDataBinding.<ChooseAdventureFragmentBinding>inflateInternal(inflater, R.layout.choose_adventure_fragment, null, false, component);
  }

  public static ChooseAdventureFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChooseAdventureFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from choose_adventure_fragment.
    return (ChooseAdventureFragmentBinding)bind(component, view, R.layout.choose_adventure_fragment);
  }
}
