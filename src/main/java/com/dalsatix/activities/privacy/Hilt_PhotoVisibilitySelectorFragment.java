/*
 * Links PhotoVisibilitySelectorFragment, a rounded bottom sheet, to a FragmentComponentManager and
 * injects its members once on attach. The manager is created lazily under a lock. inject() casts
 * the manager's component to PhotoVisibilitySelectorFragment_GeneratedInjector. Each onAttach
 * overload first ensures the context wrapper exists and then injects. getContext and the layout
 * inflater return wrappers bound to this fragment, and the default ViewModel factory goes through
 * DefaultViewModelFactories.
 */
package com.dalsatix.activities.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.widget.RoundedCornerBottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhotoVisibilitySelectorFragment extends RoundedCornerBottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first need and kept afterwards; onAttach(Activity) checks it against the activity
   * being attached.
   */
  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * volatile so the unlocked read in componentManager() sees a manager written by another thread
   * inside the lock.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final FragmentComponentManager componentManager() {
    // Checked twice: once to skip locking when the manager is already set, and again under the
    // lock so only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Hook that componentManager() calls at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context this returns null, unless the fix flag was read as disabled; then it
    // returns the wrapper already stored.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed through DefaultViewModelFactories, and the result is used
    // for this fragment's ViewModels.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, from the host context in place when the wrapper is made.
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Setting the flag first means a second onAttach does not inject again.
    if (!injected) {
      injected = true;
      ((PhotoVisibilitySelectorFragment_GeneratedInjector) generatedComponent()).injectPhotoVisibilitySelectorFragment(UnsafeCasts.<PhotoVisibilitySelectorFragment>unsafeCast(this));
    }
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // A kept wrapper must resolve to the same activity as this attach; otherwise checkState
    // throws.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // This overload makes no activity comparison; it just builds the wrapper if needed and
    // injects.
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses a wrapper of the inflater, so views it inflates reach this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
