/*
 * Adds Hilt injection for TripComputer on top of TrackStatsFragment. It keeps its own context
 * wrapper, context-fix flag and injected flag, apart from any inherited fields of the same names.
 * It repeats the attach steps after the inherited ones: check the activity, wrap the context, then
 * inject. Injection casts this fragment to a component holder and uses its inherited component
 * rather than a manager of its own.
 */
package com.dalsatix.activities;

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

public abstract class Hilt_TripComputer extends TrackStatsFragment {
  /**
   * Hides any inherited field of the same name; code in this class reads and writes only this one.
   */
  public ContextWrapper contextWrapper;

  public boolean fragmentGetContextFixDisabled;

  public boolean injected = false;

  @Override // com.dalsatix.activities.Hilt_TrackStatsFragment
  public Context getContext() {
    // super.getContext() runs the inherited getContext first, so this class's wrapper is built
    // around whatever that returns.
    if (super.getContext() == null && !this.fragmentGetContextFixDisabled) {
      return null;
    }
    ensureTripComputerContextWrapper();
    return this.contextWrapper;
  }

  @Override // com.dalsatix.activities.Hilt_TrackStatsFragment, androidx.fragment.app.Fragment
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    // The inherited onAttach runs first, and any inject() it calls dispatches to the override
    // below, so injection may already be done before the steps that follow.
    super.onAttach(activity);
    Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureTripComputerContextWrapper();
    inject();
  }

  @Override // com.dalsatix.activities.Hilt_TrackStatsFragment, androidx.fragment.app.Fragment
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureTripComputerContextWrapper();
    inject();
  }

  @Override // com.dalsatix.activities.Hilt_TrackStatsFragment, androidx.fragment.app.Fragment
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
    return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
  }

  public final void ensureTripComputerContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override // com.dalsatix.activities.Hilt_TrackStatsFragment
  public void inject() {
    // Guarded by this class's own flag, so a second call, whether from the inherited attach path
    // or from this class's onAttach, does nothing.
    if (!this.injected) {
      this.injected = true;
      ((TripComputer_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTripComputer((TripComputer) UnsafeCasts.unsafeCast(this));
    }
  }
}
