/*
 * Adds Hilt field injection and a wrapped context to LayerSearchResultsFragment on behalf of
 * PresetLayerSearchResultsFragment, its cast target. Attach follows a fixed order: superclass
 * attach, then contextWrapper6 built once over the host context, then one-time injection through
 * the component this object exposes. getContext and onGetLayoutInflater give out wrapped contexts
 * in place of the host context.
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

public abstract class Hilt_PresetLayerSearchResultsFragment extends LayerSearchResultsFragment {
  public ContextWrapper contextWrapper6;

  /**
   * Cached from the host context alongside contextWrapper6 and not refreshed afterwards.
   */
  public boolean contextFixDisabled5;

  /**
   * Prevents a second injection when both onAttach overloads, or other callers, invoke inject.
   */
  public boolean injected6 = false;

  @Override
  public Context getContext() {
    // Before the first attach, the base context is null and this flag is false, so null is
    // returned.
    if (super.getContext() == null && !contextFixDisabled5) {
      return null;
    }
    ensureContextWrapper6();
    return contextWrapper6;
  }

  public final void ensureContextWrapper6() {
    if (contextWrapper6 == null) {
      contextWrapper6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled5 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void inject() {
    if (!injected6) {
      injected6 = true;
      ((PresetLayerSearchResultsFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPresetLayerSearchResultsFragment(
          (PresetLayerSearchResultsFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = contextWrapper6;
    // A fragment reattached to a different activity fails here, because the old wrapper still
    // resolves to the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper6();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper6();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // Views inflated by the returned clone see a context wrapping the original inflater's one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
