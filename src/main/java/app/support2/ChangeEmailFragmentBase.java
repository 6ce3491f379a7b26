/*
 * Gives the change-email fragment Hilt injection on top of the bottom drawer child base class.
 * Attaching first builds a wrapped context and then runs injection, each only once. getContext and
 * the layout inflater return contexts tied to this fragment, so lookups reach its component. The
 * component manager is made lazily under componentLock. Field injection is left to the generated
 * ChangeEmailFragment injector, which requires this object to be a ChangeEmailFragment.
 */
package app.support2;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.settings.ChangeEmailFragment;

import app.ui2.BottomDrawerChildFragment;

public abstract class ChangeEmailFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper hiltContext;

  public boolean contextReady;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Lets the first attach through and rejects a later attach to a different activity than the
    // one the existing wrapper resolves to.
    Preconditions.checkState(hiltContext == null || FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
    initContext();
    injectFields();
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initContext();
    injectFields();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the cloned inflater see a context wrapped around this fragment rather
    // than the raw inflater context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // If the host context is gone and contextReady is false, this yields null; with contextReady
    // true the earlier wrapper is returned instead.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  public final void initContext() {
    if (hiltContext == null) {
      // Runs on the first call only; contextReady is read from FragmentGetContextFix against the
      // same host context at that moment.
      hiltContext =FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // Hands the superclass default factory to Hilt's fragment factory, whose result becomes this
    // fragment's ViewModel factory.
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

  public final void injectFields() {
    // Flipped before injection so that repeated attach calls never inject twice.
    if (!injected) {
      injected = true;
      ((com.dalsatix.settings.ChangeEmailFragment_GeneratedInjector) generatedComponent()).injectChangeEmailFragment((com.dalsatix.settings.ChangeEmailFragment) this);
    }
  }
}
