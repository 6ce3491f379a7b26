/*
 * Attaches a saved-list fragment to the fragment dependency component. Each onAttach builds one
 * component-aware ContextWrapper and then calls inject. inject lazily creates a
 * FragmentComponentManager, casts its component to FolderSavedList_GeneratedInjector and fills the
 * fields once, guarded by injected. getContext and onGetLayoutInflater hand out wrappers tied to
 * this fragment, and ViewModel creation goes through DefaultViewModelFactories.
 */
package com.dalsatix.activities.savedLists;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.locations.MapItem;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FolderSavedList<T extends MapItem> extends AbstractBaseSavedList<T> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Volatile so that the unlocked null check in componentManager sees a manager that another
   * thread has fully built.
   */
  public volatile FragmentComponentManager fragmentComponentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Gets the ComponentManager which will provide the generated component.
   *
   * <p>Override this method if you need to customize how the FragmentComponentManager is created.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips componentLock once a manager exists, and the
    // inner check stops two racing threads from each creating one.
    if (fragmentComponentManager == null) {
      synchronized (componentLock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  public final void initContextWrapper() {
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
    // contextFixDisabled is set only in initContextWrapper, together with the wrapper, so before
    // the first attach this returns null as a detached Fragment does. Once the flag is true, the
    // wrapper from an earlier attach is returned even without a base context.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // A wrapper left from an earlier attach must resolve to this same activity; otherwise
    // checkState throws with the message below.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initContextWrapper();
    // Runs after initContextWrapper so the wrapper exists before fields are filled; the injected
    // flag turns the second call into a no-op when both onAttach overloads run.
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      // Setting the flag before injecting keeps repeat or re-entrant calls from injecting again.
      // The cast works only if the fragment component implements
      // FolderSavedList_GeneratedInjector.
      injected = true;
      ((FolderSavedList_GeneratedInjector) this.generatedComponent()).injectFolderSavedList(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
