/*
 * Supplies Hilt dependency injection for the account preference fragment. On each attach it builds
 * a wrapped context once and then injects once. getContext and layout inflation hand out that
 * wrapped context, so lookups from the fragment and its views reach the fragment's component. The
 * component manager is created lazily under a lock and shared by every caller. Injection is
 * delegated to the generated injector for PreferenceAccountFragment, so this class works only as
 * that fragment's superclass.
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

import com.dalsatix.settings.PreferenceAccountFragment;


public abstract class AccountPreferenceBase extends BasePreferenceFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public ContextWrapper hiltContext;

  public boolean contextReady;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet; on a later attach it fails unless
    // the wrapper still resolves to the same activity.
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
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Returns null only while the host context is missing and contextReady is false. Once
    // contextReady is true, a fragment without a host context still gets the wrapper made earlier.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  public final void initContext() {
    if (hiltContext == null) {
      // Built once per instance; later calls keep the first wrapper and the first contextReady
      // value.
      hiltContext =FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the second check stops two threads from each creating one.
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
    // The flag is set before injecting, so injection runs at most once even if both onAttach
    // overloads run for one attach, and it is not retried if the injector throws.
    if (!injected) {
      injected = true;
      ((com.dalsatix.settings.PreferenceAccountFragment_GeneratedInjector) generatedComponent()).injectPreferenceAccountFragment((PreferenceAccountFragment) this);
    }
  }
}
