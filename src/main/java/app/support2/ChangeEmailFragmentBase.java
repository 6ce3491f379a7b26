package app.support2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dalsatix.settings.ChangeEmailFragment;

import app.binding.ImageBindingAdapters;
import app.component.GeneratedComponentOwner;
import app.di.MapComponent;
import app.hilt.ComponentManager;
import app.hilt.HiltContextWrapper;
import com.dalsatix.subscription.AccountController;
import app.ui2.BottomDrawerChildFragment;
import app.util.BundleUtils;

/**
 * Base for ChangeEmailFragment. Only authManager is injected, on first attach. Any other subclass
 * fails the cast in injectFields.
 */
public abstract class ChangeEmailFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
  public volatile ComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltContextWrapper hiltContext;

  public boolean contextReady;

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity after the wrapper exists fails this check.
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
    // Inflated views get a context wrapped with this fragment.
    return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
  }

  @Override
  @Nullable
  public final Context getContext() {
    // Null before attach only while contextReady is false.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContext();
    return hiltContext;
  }

  public final void initContext() {
    if (hiltContext == null) {
      // Created once. Later calls keep the first wrapper.
      hiltContext =new HiltContextWrapper(super.getContext(), this);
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
    // Volatile plus lock gives one manager per fragment, and the lock is skipped once it is set.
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
      // Set first, so a second attach never injects again.
      injected = true;
      // The component must be both DiscoverFilter and MapComponent for the next line to succeed.
      DiscoverFilter entryPoint = (DiscoverFilter) generatedComponent();
      ((ChangeEmailFragment) this).authManager = (AccountController) ((MapComponent) entryPoint).appComponent.authManagerProvider.get();
    }
  }
}
