/*
 * Builds one FragmentComponentManager lazily under a lock; the first onAttach wraps the host
 * context and runs the generated SaveRouteDialog injector through that manager's component, so
 * getContext returns null before that attach.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.subviews.NonCrashingDialogFragment;
import com.dalsatix.subviews.SaveRouteDialog;
import com.dalsatix.subviews.SaveRouteDialog_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of SaveRouteDialog: injects the dialog's fields on its first attach and gives it a
 * context tied to its component.
 */
public abstract class BaseDialogFragment extends NonCrashingDialogFragment
    implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;
  public final Object componentManagerLock = new Object();
  public ContextWrapper contextWrapper;
  public boolean injected = false;

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // A null wrapper marks the first attach; later attaches keep that wrapper and do not inject
    // again.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  public Context getContext() {
    // Returns the component-bound wrapper rather than the host context, so lookups through it
    // reach this fragment's component.
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Each call wraps the inflater's context anew so inflated views also see the fragment's
    // component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(
        super.onGetLayoutInflater(savedInstanceState), this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field publishes the finished manager to the unlocked
    // read, and the recheck inside the lock stops two threads each building a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // Setting the flag first makes any later call a no-op, so injection runs once.
    if (!injected) {
      injected = true;
      ((SaveRouteDialog_GeneratedInjector) generatedComponent()).injectSaveRouteDialog(UnsafeCasts.<SaveRouteDialog>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
