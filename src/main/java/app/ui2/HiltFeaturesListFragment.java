/*
 * Base for FeaturesListFragment. On attach it wraps the context in a HiltContextWrapper and fills
 * the fragment's customGpsProvider, weatherApiClient and networkOperatorProvider fields from the
 * app component. The component comes from a ComponentManager created once per instance under
 * componentLock, and the injected flag stops a second attach callback from repeating the
 * assignments. Because every instance must be a FeaturesListFragment, the inherited
 * isHeaderVisible returns false and BottomDrawerChildFragment.onResume hides the drawer header for
 * it.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.compass.CustomGpsProvider;
import app.di.AppComponent;
import app.di.MapComponent;
import app.location2.WeatherApiClient;
import app.support2.SettingsStore;
import bindings.ImageBindingAdapters;
import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.FeaturesListFragment;
import common.BundleUtils;
import components.GeneratedComponentOwner;
import diagnostics.NetworkOperatorProvider;
import injection.ComponentManager;
import injection.HiltContextWrapper;

public abstract class HiltFeaturesListFragment extends BottomDrawerChildFragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean contextReady;
    public volatile ComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = q1_2.x(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // Requires the component to be both FeaturesListComponent and MapComponent, and this
            // to be a FeaturesListFragment, or the casts throw.
            FeaturesListComponent featuresListComponent = (FeaturesListComponent) generatedComponent();
            FeaturesListFragment featuresListFragment = (FeaturesListFragment) this;
            AppComponent appComponent = ((MapComponent) featuresListComponent).appComponent;
            featuresListFragment.customGpsProvider = (CustomGpsProvider) appComponent.customGpsProvider.get();
            SettingsStore settingsStore = (SettingsStore) appComponent.settingsStore.get();
            featuresListFragment.weatherApiClient = (WeatherApiClient) appComponent.weatherApiClient.get();
            featuresListFragment.networkOperatorProvider = (NetworkOperatorProvider) appComponent.networkOperatorProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, when the base context is null and contextReady is false. Any
        // other case returns the wrapper, creating it if needed.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The factory from super is passed through ImageBindingAdapters.wrapFragmentFactory before
        // ViewModels are created with it.
        return ImageBindingAdapters.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new ComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // The check fails only when a wrapper already exists and resolves to an activity other
        // than the one now attaching.
        BundleUtils.check(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone gives inflated views a wrapper context bound to this fragment.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
