/*
 * Adds a second Hilt attach-and-inject layer on top of MapLayerDetailsFragment for
 * MapOverlayLayerDetailsFragment. It has its own wrapper, flag and injection fields
 * (contextWrapper3, contextFixDisabled2, injected3), separate from any the superclass holds. Each
 * onAttach lets the superclass attach first, then builds contextWrapper3 around the context the
 * superclass reports and injects through the component obtained from this object.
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

public abstract class Hilt_MapOverlayLayerDetailsFragment extends MapLayerDetailsFragment {
  public ContextWrapper contextWrapper3;

  public boolean contextFixDisabled2;

  public boolean injected3 = false;

  @Override
  public Context getContext() {
    // super.getContext() is the superclass's override, so a detached superclass gives null here
    // unless contextFixDisabled2 is true.
    if (super.getContext() == null && !contextFixDisabled2) {
      return null;
    }
    ensureContextWrapper3();
    return contextWrapper3;
  }

  public final void ensureContextWrapper3() {
    if (contextWrapper3 == null) {
      contextWrapper3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper3;
    // Throws IllegalStateException if contextWrapper3 from an earlier attach belongs to another
    // activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper3();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper3();
    inject();
  }

  @Override
  public void inject() {
    // Because this overrides inject(), any inject() call the superclass makes also lands here;
    // injected3 lets only the first call inject.
    if (!injected3) {
      // The component comes from casting this object to GeneratedComponentManagerHolder, which
      // relies on a superclass implementing that interface.
      injected3 = true;
      ((MapOverlayLayerDetailsFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMapOverlayLayerDetailsFragment(UnsafeCasts.<MapOverlayLayerDetailsFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
