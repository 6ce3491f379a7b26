/*
 * Attaches SavedListWithSwitcher to the fragment dependency component without holding a component
 * manager of its own. onAttach builds one ContextWrapper through ensureSavedListContextWrapper and
 * then runs inject. inject takes the component from this object viewed as a
 * GeneratedComponentManagerHolder and fills the fields once. getContext and onGetLayoutInflater
 * hand out wrappers tied to this fragment.
 */
package com.dalsatix.activities.savedLists;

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

public abstract class Hilt_SavedListWithSwitcher extends NavigableAppFragment {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  public boolean injected = false;

  public final void ensureSavedListContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @see FragmentGetContextFix
   */
  @Override
  public Context getContext() {
    if (super.getContext() == null && !contextFixDisabled) {
      // contextFixDisabled is set only by ensureSavedListContextWrapper, so before the first
      // attach this returns null as a detached Fragment does.
      return null;
    }
    ensureSavedListContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity; otherwise
    // checkState throws.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    ensureSavedListContextWrapper();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureSavedListContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      // This class does not implement GeneratedComponentManagerHolder itself, so the explicit cast
      // works only when the runtime object does, through a superclass or subclass; otherwise it
      // throws ClassCastException.
      injected = true;
      ((SavedListWithSwitcher_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSavedListWithSwitcher(UnsafeCasts.unsafeCast(this));
    }
  }
}
