/*
 * Holds typed references to fifteen views of the fragment_local_newsletter layout: title and
 * description texts, an address input with its own progress bar, a types list with its title, an
 * error text and a barrier, submit and skip buttons, a terms text, a progress bar and a modal
 * view. It declares no bindable variables, so it offers only view access. Every inflate and bind
 * method resolves to that layout through the data binding library.
 */
package com.dalsatix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalsatix.R;

public abstract class FragmentLorriRexBinding extends ViewDataBinding {
  /**
   * Barrier is a ConstraintLayout helper positioned from a group of views. It draws nothing
   * itself.
   */
  @NonNull
  public final Barrier activitiesBarrier;

  @NonNull
  public final TextView activitiesErrorTextView;

  @NonNull
  public final ProgressBar addressProgressBar;

  @NonNull
  public final TextInputLayout addressTextInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView addressTextView;

  @NonNull
  public final TextView addressTitleTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View progressBarModal;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView termsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RecyclerView typesRecyclerView;

  @NonNull
  public final TextView typesTitleTextView;

  /**
   * The subclass passes the views in this parameter order, and each field takes the matching
   * argument. Several arguments are TextViews, MaterialButtons or ProgressBars, so a reorder on
   * either side would swap views without a compile error.
   */
  public FragmentLorriRexBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier activitiesBarrier, TextView activitiesErrorTextView,
      ProgressBar addressProgressBar, TextInputLayout addressTextInputLayout,
      MaterialAutoCompleteTextView addressTextView, TextView addressTitleTextView,
      TextView descriptionTextView, ProgressBar progressBar, View progressBarModal,
      MaterialButton skipButton, MaterialButton submitButton, TextView termsTextView,
      TextView titleTextView, RecyclerView typesRecyclerView, TextView typesTitleTextView) {
    // _localFieldCount is how many observable fields the subclass tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesBarrier = activitiesBarrier;
    this.activitiesErrorTextView = activitiesErrorTextView;
    this.addressProgressBar = addressProgressBar;
    this.addressTextInputLayout = addressTextInputLayout;
    this.addressTextView = addressTextView;
    this.addressTitleTextView = addressTitleTextView;
    this.descriptionTextView = descriptionTextView;
    this.progressBar = progressBar;
    this.progressBarModal = progressBarModal;
    this.skipButton = skipButton;
    this.submitButton = submitButton;
    this.termsTextView = termsTextView;
    this.titleTextView = titleTextView;
    this.typesRecyclerView = typesRecyclerView;
    this.typesTitleTextView = typesTitleTextView;
  }

  @NonNull
  public static FragmentLorriRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads differ only in whether the default component is filled in. All of them
    // inflate fragment_local_newsletter.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLorriRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLorriRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLorriRexBinding>inflateInternal(inflater, R.layout.fragment_local_newsletter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLorriRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is neither attached nor given parent layout parameters.
    return ViewDataBinding.<FragmentLorriRexBinding>inflateInternal(inflater, R.layout.fragment_local_newsletter, null, false, component);
  }

  public static FragmentLorriRexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLorriRexBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_local_newsletter for the cast to hold.
    return (FragmentLorriRexBinding)bind(component, view, R.layout.fragment_local_newsletter);
  }
}
