/*
 * Base for a bottom-sheet fragment that gets its fields from a Hilt component once it attaches to
 * a context. A FragmentComponentManager is created lazily on first demand and supplies the
 * component, which is cast to UIRefreshTutorialFragment_GeneratedInjector to fill the subclass.
 * The injected flag limits that to one injection per instance. getContext and the layout inflater
 * hand out context wrappers from FragmentComponentManager, so code and inflated views resolve
 * through the fragment's component rather than the bare host context.
 */
package com.dalsatix.tutorials.uirefresh;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UIRefreshTutorialFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field makes the unlocked first read see a fully built
   * manager, and the lock ensures two racing threads do not each create one.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // With no host context this returns null, unless contextFixDisabled was set true; that flag is
    // only set alongside the wrapper, so the wrapper cached earlier is returned instead.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled;

  /**
   * Builds the wrapper and reads the fix flag only the first time; both are kept after detach,
   * which is what getContext relies on.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Rejects attaching to a different activity, because a wrapper kept from an earlier attach
    // points at that activity and ensureContextWrapper does not rebuild it.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  /**
   * The flag is set before the injector call, so a second onAttach does not inject again;
   * generatedComponent here also forces the component manager to be created.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((UIRefreshTutorialFragment_GeneratedInjector) generatedComponent()).injectUIRefreshTutorialFragment(UnsafeCasts.<UIRefreshTutorialFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflater clone whose context is a component-aware wrapper, so views inflated for this
    // fragment can reach its bindings.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
