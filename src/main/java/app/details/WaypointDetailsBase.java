/*
 * Supplies the Hilt plumbing for waypoint details fragments. getContext returns a fragment-bound
 * ContextWrapper, and the layout inflater is cloned with one. A component manager is created once
 * under a lock, and fields are injected through injectWaypointDetails when the fragment attaches.
 * Every override here is final, and each onAttach overload ensures the wrapper before injecting.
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
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.locations.Waypoint;

public abstract class WaypointDetailsBase extends AbstractBaseDetails<Waypoint> implements GeneratedComponentManager<Object> {
  /**
   * volatile plus componentLock give double-checked creation in generatedComponent, so concurrent
   * first calls still share one manager.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean contextNeedsInjection;

  /**
   * Used only as the monitor for creating componentManager.
   */
  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @SuppressWarnings("ReferenceEquality")
  @Override
  public final Context getContext() {
    // Returns null when the fragment has no base context and the getContext fix is enabled;
    // otherwise the existing or newly built wrapper.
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
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    boolean sameActivity = true;
    // A wrapper built for one Activity blocks attaching to another: Preconditions.checkState
    // throws IllegalStateException with this message.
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
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFields();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void ensureContextWrapper() {
    // Built only once; the flag is read from the same base context the wrapper wraps.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextNeedsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectFields() {
    if (!injectionDone) {
      // Guard set first, so the generated injector runs at most once per instance; this must be a
      // WaypointDetails or the cast throws.
      injectionDone = true;
      ((com.dalsatix.activities.details.WaypointDetails_GeneratedInjector) generatedComponent()).injectWaypointDetails((WaypointDetails) this);
    }
  }
}
