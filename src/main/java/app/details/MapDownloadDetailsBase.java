/*
 * Hosts the Hilt wiring for the map download details fragment through Hilt's
 * FragmentComponentManager. It holds a lazily created, lock-guarded component and a fragment-bound
 * ContextWrapper, which getContext and the layout inflater hand out. Injection is a one-shot call
 * to the generated injectMapDownloadDetails. Both onAttach overloads build the wrapper before
 * injecting, and injectionDone keeps injection to a single run.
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
import com.dalsatix.activities.details.MapDownloadDetails;

public abstract class MapDownloadDetailsBase extends AbstractBaseDetails implements GeneratedComponentManager<Object> {
  /**
   * Created at most once under componentLock in generatedComponent; volatile lets the first,
   * unlocked null check read it safely.
   */
  public volatile FragmentComponentManager componentManager;

  public ContextWrapper contextWrapper;

  public boolean contextNeedsInjection;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @SuppressWarnings("ReferenceEquality")
  @Override
  public final Context getContext() {
    // With Hilt's fragment getContext fix disabled, contextNeedsInjection is true and the wrapper
    // keeps being returned after the base context is gone; with it enabled, a detached fragment
    // reports null.
    if (super.getContext() == null && !contextNeedsInjection) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models are created through Hilt's fragment factory, which receives the superclass
    // default factory as its delegate.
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
    // findActivity unwraps the stored wrapper to the Activity it was built on; a different
    // Activity fails the precondition with IllegalStateException.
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
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextNeedsInjection = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final void injectFields() {
    if (!injectionDone) {
      // Set first, so injection happens once per instance whichever onAttach overload runs; the
      // cast requires this to be a MapDownloadDetails.
      injectionDone = true;
      ((com.dalsatix.activities.details.MapDownloadDetails_GeneratedInjector) generatedComponent()).injectMapDownloadDetails((MapDownloadDetails) this);
    }
  }
}
