package app.ui2;

import dagger.hilt.android.internal.managers.ViewComponentManager;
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

import androidx.lifecycle.ViewModelProvider;

import app.compass.CustomGpsProvider;
import app.di.AppComponent;
import app.di.MapComponent;
import app.location2.WeatherApiClient;
import app.support2.SettingsStore;
import com.dalsatix.activities.FeaturesListFragment;
import diagnostics.NetworkOperatorProvider;

public abstract class HiltFeaturesListFragment extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean contextReady;
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is created once, around the base context at first use. contextReady is captured
     * at the same time.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = ViewComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Runs once per instance. It copies providers from the app component into FeaturesListFragment
     * fields. It requires this object to be a FeaturesListFragment and the generated component to
     * be a MapComponent.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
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
        // Returns null before attach unless contextReady was set. After that it always returns the
        // wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field, so only one FragmentComponentManager is ever
        // created.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Fails when the wrapper already belongs to a different activity. These fragments must not
        // be retained across activities.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The injected flag guards this call, because both onAttach overloads run on a normal
        // attach.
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
        // Inflated views get a wrapper tied to this fragment.
        return onGetLayoutInflater.cloneInContext(ViewComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
