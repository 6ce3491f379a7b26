/*
 * Wires the offline routing preference fragment to the app's dependency graph. Attach builds one
 * HiltContextWrapper and then injects once. getContext and the layout inflater return wrapped
 * contexts, and the component manager is created lazily under a lock. Injection casts the
 * component to OfflineRoutingEntryPoint and MapComponent, reaches the AppComponent through it, and
 * assigns the routing tile manager to the PreferenceOfflineRoutingFragment subclass.
 */
package app.support2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.settings.PreferenceOfflineRoutingFragment;

import app.binding.ImageBindingAdapters;
import app.component.GeneratedComponentOwner;
import app.di.AppComponent;
import app.di.MapComponent;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import app.jobs.RoutingTileManager;
import app.util.BundleUtils;

public abstract class OfflineRoutingPreferenceBase extends BasePreferenceFragment implements GeneratedComponentOwner {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltContextWrapper hiltContext;

  public boolean contextReady;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Only a repeat attach to a different activity than the existing wrapper's is rejected.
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
    // Inflated views get a context wrapped around this fragment, not the bare inflater context.
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Example: when the host context is null and contextReady is true, the earlier wrapper is
    // still returned; if contextReady is false, the result is null.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  public final void initContext() {
    if (hiltContext == null) {
      hiltContext =new HiltContextWrapper(super.getContext(), this);
      // Set together with the wrapper and never refreshed afterwards.
      contextReady = com.google.android.gms.internal.play_billing.q1_2.x(super.getContext());
    }
  }

  @NonNull
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory(
      ) {
    // ImageBindingAdapters.createFactory receives both this fragment and the superclass default
    // factory.
    return ImageBindingAdapters.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking keeps one ComponentManager per fragment; volatile makes the fully
    // built manager visible to the unlocked read.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void injectFields() {
    if (!injected) {
      // Set first so that both onAttach overloads together still inject only once.
      injected = true;
      OfflineRoutingEntryPoint entryPoint = (OfflineRoutingEntryPoint) generatedComponent();
      PreferenceOfflineRoutingFragment fragment = (PreferenceOfflineRoutingFragment) this;
      // The component object must be both an OfflineRoutingEntryPoint and a MapComponent;
      // otherwise a cast throws ClassCastException.
      AppComponent appComponent = ((MapComponent) entryPoint).appComponent;
      appComponent.mapApplicationProvider.get();
      fragment.routingTileManager = (RoutingTileManager) appComponent.routingTileManagerProvider.get();
    }
  }
}
