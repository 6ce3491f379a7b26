package app.support2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;
import app.di.MapComponent;
import com.dalsatix.settings.PreferenceLabsFragment;
import ks.a_2;
import ll.f_2;
import ll.j_2;
import nl.b_2;

/** Abstract class to provide the hilt injection to  PreferenceLabsFragment*/
public abstract class LabsPreferenceFragmentBase extends AbstractBaseDetails implements b_2 {
  public final Object componentLock = new Object();

  public volatile f_2 generatedComponentHolder;

  public j_2 componentManager;

  public boolean contextReady;

  /**
   * Checked and set only by inject.
   */
  public boolean injected = false;

  /** Creates the wrapped component context on first use */
  public final void ensureComponentManager() {
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = new j_2(context, this);
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Actually does the injection */
  public final void inject() {
    // Injection runs on the first attach only; later attaches keep the fields already set.
    if (!injected) {
      injected = true;
      // h() creates generatedComponentHolder on first use, so the holder is built here if nothing
      // asked for it earlier.
      MapSourceCallbacks mapSourceCallbacks = (MapSourceCallbacks) h();
      PreferenceLabsFragment fragment = (PreferenceLabsFragment) this;
      AppComponent appComponent = ((MapComponent) mapSourceCallbacks).appComponent;
      // Resolved but not stored on the fragment
      appComponent.mapApplicationProvider.get();
      appComponent.networkOperatorProviderProvider.get();
      // Only settingsController is kept; the two get calls above still run their providers.
      fragment.settingsController = (SettingsController) appComponent.settingsControllerProvider.get();
    }
  }

  @Nullable
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return a_2.C(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object h() {
    // The unlocked read comes first, so callers after creation never take componentLock.
    if (generatedComponentHolder == null) {
      synchronized (componentLock) {
        if (generatedComponentHolder == null) {
          generatedComponentHolder = new f_2(this);
        }
      }
    }
    return generatedComponentHolder.h();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    j_2 hiltContextWrapper = componentManager;
    a.a_2.g(
        hiltContextWrapper == null
            || f_2.c(hiltContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // ensureComponentManager does nothing on a repeat attach, so componentManager keeps its first
    // context.
    ensureComponentManager();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentManager();
    inject();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(new j_2(layoutInflater, this));
  }
}
