/*
 * Gives typed access to the views of the trial_offer_fragment layout and to the
 * TrialOfferViewModel bound to it. The static inflate methods inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component to the longer ones. The
 * view references are fixed in the constructor, while setVm and the update logic come from the
 * concrete subclass TrialOfferFragmentBindingImpl.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;
import com.dalsatix.activities.TrialOfferViewModel;

public abstract class TrialOfferFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button claimTrialButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the vm variable, read by getVm and by the subclass's binding pass. The shown
   * setter writes it together with a dirty flag, so that the change is picked up by the next pass.
   */
  @Bindable
  protected TrialOfferViewModel mVm;

  public TrialOfferFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button claimTrialButton, ImageView closeButton, ImageView mainImage, TextView subtitle,
      TextView title) {
    // The subclass resolves the views and hands them in already cast. It passes 1 for
    // _localFieldCount, the one slot it uses to observe the model's LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.claimTrialButton = claimTrialButton;
    this.closeButton = closeButton;
    this.mainImage = mainImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so a plain field
   * write would not refresh the views.
   */
  public abstract void setVm(@Nullable TrialOfferViewModel vm);

  @Nullable
  public TrialOfferViewModel getVm() {
    // Returns null until setVm has been called with a model.
    return mVm;
  }

  @NonNull
  public static TrialOfferFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrialOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrialOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null or attachToRoot is false, the inflated layout is returned detached and
    // root only supplies layout parameters.
    return ViewDataBinding.<TrialOfferFragmentBinding>inflateInternal(inflater, R.layout.trial_offer_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TrialOfferFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TrialOfferFragmentBinding>inflateInternal(inflater, R.layout.trial_offer_fragment, null, false, component);
  }

  public static TrialOfferFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrialOfferFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by the trial_offer_fragment layout id, so the view must come from that
    // layout for the cast to hold.
    return (TrialOfferFragmentBinding)bind(component, view, R.layout.trial_offer_fragment);
  }
}
