/*
 * Gives LocationInfoFragment a component-aware context and a one-time member injection, layered on
 * SimpleOnboardingFragment. On attach, initLocationInfoContextWrapper wraps the host context.
 * inject() then takes the component from the holder, casts it to
 * LocationInfoFragment_GeneratedInjector and passes the fragment to injectLocationInfoFragment.
 * getContext and onGetLayoutInflater both hand out wrappers tied to this fragment. The wrapper and
 * the fix flag are set once and kept for the life of the object.
 */
package com.dalsatix.activities.onboarding.simplePages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LocationInfoFragment extends SimpleOnboardingFragment {
  /**
   * Built on first need by initLocationInfoContextWrapper and reused after that;
   * onAttach(Activity) checks that its activity matches the one passed in.
   */
  public ContextWrapper locationInfoContextWrapper;

  public boolean locationInfoContextFixDisabled;

  public boolean locationInfoInjected = false;

  @Override
  public Context getContext() {
    // With no host context, null is returned unless the fix flag was read as disabled. In that
    // case the wrapper built earlier is returned, since the flag is only set together with the
    // wrapper.
    if (super.getContext() == null && !locationInfoContextFixDisabled) {
      return null;
    }
    initLocationInfoContextWrapper();
    return locationInfoContextWrapper;
  }

  public final void initLocationInfoContextWrapper() {
    if (locationInfoContextWrapper == null) {
      locationInfoContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the same host context at the moment the wrapper is built, and never re-read
      // afterwards.
      locationInfoContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    // The flag is set before the call, so a later onAttach through either overload does not inject
    // a second time.
    if (!locationInfoInjected) {
      locationInfoInjected = true;
      ((LocationInfoFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectLocationInfoFragment(UnsafeCasts.<LocationInfoFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = locationInfoContextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity; otherwise
    // checkState throws with the message given.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initLocationInfoContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initLocationInfoContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is itself wrapped, and the clone is made around that wrapper, so views inflated
    // with it see this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
