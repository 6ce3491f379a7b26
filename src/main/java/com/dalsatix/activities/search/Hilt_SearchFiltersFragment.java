/*
 * Adds Hilt injection to SearchFiltersFragment on top of NavigableAppFragment. On attach it wraps
 * the host context once and injects members once through SearchFiltersFragment_GeneratedInjector.
 * Unlike the sibling classes it keeps no component manager; inject() gets the component by casting
 * itself to GeneratedComponentManagerHolder, so that interface must come from the class hierarchy
 * at run time.
 */
package com.dalsatix.activities.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.dalsatix.navigation.NavigableAppFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SearchFiltersFragment extends NavigableAppFragment {
  public ContextWrapper contextWrapper9;

  public boolean fragmentGetContextFixDisabled;

  /**
   * Set by the first inject() call so later onAttach calls skip injection.
   */
  public boolean injected9 = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper9;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper9 == null) {
      // The wrapper and the fix flag are fixed on the first call; later calls return early.
      contextWrapper9 = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected9) {
      // Inject for the first time.
      injected9 = true;
      // Throws ClassCastException if the runtime object does not implement
      // GeneratedComponentManagerHolder, since this class does not declare it.
      SearchFiltersFragment_GeneratedInjector injector = ((SearchFiltersFragment_GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent());
      SearchFiltersFragment castedThis = UnsafeCasts.<SearchFiltersFragment>unsafeCast(this);
      injector.injectSearchFiltersFragment(castedThis);
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContextWrapper9 = contextWrapper9;
    // Rejects a reattach to a different activity than the one the existing wrapper was built for.
    Preconditions.checkState(fragmentContextWrapper9 == null || FragmentComponentManager.findActivity(fragmentContextWrapper9) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views receive a context wrapped with this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }
}
