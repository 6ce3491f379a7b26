/*
 * Hilt-style base for the map fragment. It wraps the fragment's context so that injection and
 * layout inflation go through the component. The component manager is created lazily under a lock,
 * and injection happens once, on first attach. On attach, the context wrapper is created first,
 * then injectMapFragment asks generatedComponent for the injector and passes this fragment to it.
 */
package app.map;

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

import androidx.lifecycle.ViewModelProvider;



import com.dalsatix.mapviews.MapFragment;







import app.ui2.BottomDrawerChildFragment;

public abstract class MapFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager {
  public ContextWrapper contextWrapper;

  /**
   * Set from the fix flag when the wrapper is created; when true, getContext goes through the
   * wrapper even if the base context is null.
   */
  public boolean hasBaseContext;

  public boolean injected = false;

  /**
   * volatile lets the unlocked first check in generatedComponent see a fully built manager made on
   * another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public final void initContextWrapper() {
    // The wrapper is created once and keeps the first base context; the check in
    // onAttach(Activity) keeps it tied to one activity.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  @Override
  public final Context getContext() {
    // Before attach this returns null unless the fix flag was set on an earlier wrapper creation.
    if (super.getContext() == null && !hasBaseContext) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Re-attaching is allowed only to the activity the wrapper already belongs to; any other
    // activity fails this check.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initContextWrapper();
    injectMapFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectMapFragment();
  }

  public final void injectMapFragment() {
    // The flag is set before injecting, so when both onAttach overloads run for one attach,
    // injection still happens only once.
    if (!injected) {
      injected = true;
      ((com.dalsatix.mapviews.MapFragment_GeneratedInjector) generatedComponent()).injectMapFragment((MapFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a component-aware context instead of the plain inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt can supply view models for this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
