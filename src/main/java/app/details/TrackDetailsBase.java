/*
 * Provides Hilt setup for track details fragments. getContext and the layout inflater hand out a
 * FragmentComponentManager wrapper, and generatedComponent lazily builds the component. The
 * onAttach overloads create the wrapper, then inject through injectTrackDetails once. getContext,
 * both onAttach methods, onGetLayoutInflater and injectFields are not final here, so a subclass
 * can replace them, and an override of injectFields is what onAttach then calls.
 */
package app.details;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.ContextWrapper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.locations.Track;

public abstract class TrackDetailsBase extends AbstractBaseDetails<Track> implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  /**
   * Written only alongside contextWrapper in ensureContextWrapper; true when Hilt's fragment
   * getContext fix is disabled, which keeps getContext returning the wrapper after detach.
   */
  public boolean contextNeedsInjection;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @SuppressWarnings("ReferenceEquality")
  @Override
  public Context getContext() {
    // Both conditions must hold for null: no base context and no need to keep the wrapper; in
    // every other case the wrapper is ensured and returned.
    if (super.getContext() == null && !contextNeedsInjection) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // This is double-checked locking, so at most one FragmentComponentManager exists per instance.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean sameActivity = true;
    // Only a later attach with a wrapper already built can fail, when that wrapper resolves to a
    // different Activity than the one passed in.
    if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
      sameActivity = false;
    }
    Preconditions.checkState(
        sameActivity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    injectFields();
  }

  @CallSuper
  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFields();
  }

  @NonNull
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps the inflater in a new context wrapper tied to this fragment rather than
    // reusing contextWrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextNeedsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void injectFields() {
    if (!injectionDone) {
      // Set before the injector call, so a second onAttach skips it; the cast to TrackDetails
      // throws for any instance that is not one.
      injectionDone = true;
      ((com.dalsatix.activities.details.TrackDetails_GeneratedInjector) generatedComponent()).injectTrackDetails((TrackDetails) this);
    }
  }
}
