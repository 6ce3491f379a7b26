/*
 * Adds Hilt field injection and a wrapped context to LayerSearchResultsFragment for
 * OverlaySearchResultsFragment, the type it casts itself to. Attach calls the superclass first. It
 * then builds contextWrapper5 once from the host context and runs inject, which reaches the
 * component by casting this to GeneratedComponentManagerHolder. getContext and onGetLayoutInflater
 * return wrapped contexts rather than the host context.
 */
package com.dalsatix.activities.mapmenu;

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

public abstract class Hilt_OverlaySearchResultsFragment extends LayerSearchResultsFragment {
  public ContextWrapper contextWrapper5;

  /**
   * Read when contextWrapper5 is created. While false, getContext gives null for a missing base
   * context.
   */
  public boolean contextFixDisabled4;

  /**
   * Set before the injector call, so later inject calls return at once.
   */
  public boolean injected5 = false;

  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled4) {
      return null;
    }
    ensureContextWrapper5();
    return contextWrapper5;
  }

  public final void ensureContextWrapper5() {
    if (contextWrapper5 == null) {
      contextWrapper5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled4 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected5) {
      injected5 = true;
      ((OverlaySearchResultsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOverlaySearchResultsFragment(
          (OverlaySearchResultsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = contextWrapper5;
    // An existing wrapper must resolve to the activity passed in, or IllegalStateException is
    // thrown. On the first attach no wrapper exists and the check passes.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper5();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper5();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // A fresh wrapper around the inflater is made per call and not cached.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
