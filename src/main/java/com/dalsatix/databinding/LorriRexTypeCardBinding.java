/*
 * Abstract binding for a selectable card inflated from R.layout.local_newsletter_type_card. It
 * exposes the card's icon and title views and a nullable Boolean selection variable. setIsSelected
 * is left to the subclass, which turns the value into a card colour and an icon visibility, and
 * getIsSelected returns the stored Boolean, which may be null. The inflate and bind overloads all
 * route to ViewDataBinding with this layout id, using DataBindingUtil's default component when
 * none is passed.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsatix.R;

public abstract class LorriRexTypeCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView newsletterTypeIcon;

  @NonNull
  public final TextView newsletterTypeTitle;

  /**
   * A boxed Boolean so it can be null; the subclass treats null as not selected.
   */
  @Bindable
  protected Boolean mIsSelected;

  public LorriRexTypeCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView newsletterTypeIcon, TextView newsletterTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newsletterTypeIcon = newsletterTypeIcon;
    this.newsletterTypeTitle = newsletterTypeTitle;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static LorriRexTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LorriRexTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the card is added to root, or root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LorriRexTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LorriRexTypeCardBinding>inflateInternal(inflater, R.layout.local_newsletter_type_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LorriRexTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the card detached, with no parent.
    return ViewDataBinding.<LorriRexTypeCardBinding>inflateInternal(inflater, R.layout.local_newsletter_type_card, null, false, component);
  }

  public static LorriRexTypeCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LorriRexTypeCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout's id and casts the result to this type.
    return (LorriRexTypeCardBinding)bind(component, view, R.layout.local_newsletter_type_card);
  }
}
