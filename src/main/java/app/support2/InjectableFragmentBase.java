/*
 * Provides attach handling for ContactSupportDialog using the app's own ComponentManager and
 * HiltContextWrapper. Each attach builds the wrapped context once and then resolves the component
 * once. getContext and inflation return contexts wrapped around this fragment. No fields are
 * assigned, so injection amounts to creating the component and casting it and this object to the
 * expected types.
 */
package app.support2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ImageBindingAdapters;
import app.component.GeneratedComponentOwner;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.util.BundleUtils;

public abstract class InjectableFragmentBase extends androidx.fragment.app.w implements GeneratedComponentOwner {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltContextWrapper hiltContext;

  public boolean contextReady;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // A first attach always passes; a repeat attach must resolve to the same activity as the
    // existing wrapper, or checkState fails.
    BundleUtils.checkState(hiltContext == null || ComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained.");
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
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Null is returned only when the host context is absent and contextReady is false; otherwise
    // the wrapper is built if needed and returned.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  public final void initContext() {
    if (hiltContext == null) {
      hiltContext =new HiltContextWrapper(super.getContext(), this);
      // contextReady is taken once from q1_2.x on the host context and then kept for the life of
      // the fragment.
      contextReady = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    return ImageBindingAdapters.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // The volatile read plus the second check under componentLock make all threads share one
    // ComponentManager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  private void injectFields() {
    if (!injected) {
      injected = true;
      // The dialog has no injected fields; the component is only resolved.
      ChooseFolderRowDefinition entryPoint = (ChooseFolderRowDefinition) generatedComponent();
      ContactSupportDialog dialog = (ContactSupportDialog) this;
    }
  }
}
