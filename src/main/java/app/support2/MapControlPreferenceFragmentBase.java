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
import app.map.MapHostGroup;
import app.maneuver.RouteBuilderPaywall;
import app.sections.MapIcons;
import com.dalsatix.subscription.SubscriptionController;
import com.dalsatix.MapApplication;
import com.dalsatix.settings.PreferenceMapControlFragment;
import ks.a_2;
import ll.f_2;
import ll.j_2;
import nl.b_2;

/** Abstract class to provide the hilt injection to PreferenceMapControlFragment */

public abstract class MapControlPreferenceFragmentBase extends AbstractBaseDetails implements b_2 {
  /**
   * Used only by h() to serialize the one-time creation of generatedComponentHolder.
   */
  public final Object componentLock = new Object();

  public volatile f_2 generatedComponentHolder;

  public j_2 componentManager;

  /**
   * Written together with componentManager and never cleared; getContext reads it to decide
   * whether to return null.
   */
  public boolean contextReady;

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
    // The guard keeps the seven field assignments from running again on a later onAttach.
    if (!injected) {
      injected = true;
      // h() must return an object that is also a MapComponent, or the cast below throws
      // ClassCastException.
      TileCache tileCache = (TileCache) h();
      // Fails with ClassCastException unless the concrete subclass is
      // PreferenceMapControlFragment.
      PreferenceMapControlFragment fragment = (PreferenceMapControlFragment) this;
      AppComponent appComponent = ((MapComponent) tileCache).appComponent;
      // All seven fields come from appComponent; none come from an activity or retained component.
      fragment.mapApplication = (MapApplication) appComponent.mapApplicationProvider.get();
      fragment.mapHostGroup = (MapHostGroup) appComponent.mapHostGroupProvider.get();
      fragment.routeBuilderPaywall = (RouteBuilderPaywall) appComponent.routeBuilderPaywallProvider.get();
      fragment.mapIcons = (MapIcons) appComponent.mapIconsProvider.get();
      fragment.subscriptionManager = (SubscriptionController) appComponent.subscriptionManagerProvider.get();
      fragment.settingsController = (SettingsController) appComponent.settingsControllerProvider.get();
      fragment.settingsHelper = (SettingsHelper) appComponent.settingsHelperProvider.get();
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
    // super.onAttach runs first; ensureComponentManager and inject follow, so the fields are set
    // before the method returns.
    super.onAttach(activity);
    j_2 hiltContextWrapper = componentManager;
    a.a_2.g(
        hiltContextWrapper == null
            || f_2.c(hiltContextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    inject();
  }

  @CallSuper
  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    ensureComponentManager();
    // Same order as the Activity overload, without the same-activity check.
    inject();
  }

  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(new j_2(layoutInflater, this));
  }
}
