/*
 * Sets up Hilt injection for an edit-waypoint fragment. The first attach wraps the base context in
 * a HiltContextWrapper and then injects once. The component comes from a lazily built
 * ComponentManager, and the fragment's coordinateUtil, folderStore and settingsHelper fields are
 * filled from the app and activity providers. getContext and onGetLayoutInflater hand out wrapped
 * contexts rather than the raw one.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.saveObjectFragments.EditWaypointFragment;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import utils.BundleUtils;

import bindings.ImageBindingAdapters;

import components.GeneratedComponentOwner;

import app.subscription.SubscriptionManager;

import app.webview.AppComponent;
import app.di.MapComponent;

import app.ui2.FooterFragment;

import app.coordinates.CoordinateConverter;

import routing.JacksonConfig;

import scopes.CoroutineScope;

public abstract class HiltEditWaypointBase extends FooterFragment implements GeneratedComponentOwner {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager;
     * componentLock guards its creation.
     */
    public volatile ComponentManager componentHolder;
    public HiltContextWrapper componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Runs its body only while componentManager is null, so the wrapper and the q1_2.x flag are
     * fixed by the first call and kept for later ones.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextInjected = q1_2.x(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                // The second check inside the lock stops two threads that both saw null from each
                // building a ComponentManager.
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag false, this returns null, as for an unattached
        // fragment. Otherwise callers get the wrapper, never the raw context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = this.componentManager;
        int shift = 0 << 0;
        // Passes on a first attach, when there is no wrapper yet, and fails when the existing
        // wrapper belongs to a different activity.
        BundleUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The injected flag makes this run once per instance, though both onAttach overloads call
        // it. The casts need this to be an EditWaypointFragment and the component to be both
        // MapDownload and MapComponent, or a ClassCastException is thrown.
        if (!this.injected) {
            this.injected = true;
            MapDownload hiltEntryPoint = (MapDownload) generatedComponent();
            EditWaypointFragment injectedFragment = (EditWaypointFragment) this;
            MapComponent mapComponent = (MapComponent) hiltEntryPoint;
            AppComponent appComponent = mapComponent.appComponent;
            SubscriptionManager primarySubscriptionManager = (SubscriptionManager) appComponent.subscriptionManagerProvider.get();
            injectedFragment.coordinateUtil = (CoordinateConverter) appComponent.coordinateConverterProvider.get();
            injectedFragment.folderStore = (CoroutineScope) mapComponent.activityComponent.coroutineScopeProvider.get();
            injectedFragment.settingsHelper = JacksonConfig.defaultDispatcher();
        }
    }
}
