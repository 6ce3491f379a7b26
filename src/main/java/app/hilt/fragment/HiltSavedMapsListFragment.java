/*
 * Base class that connects the saved-maps list fragment to a Hilt-style generated component. On
 * attach it builds a HiltContextWrapper once. It then runs inject, which gives the concrete
 * SavedMapsListFragment settings, sync, analytics and map-download services from the AppComponent,
 * a coroutine scope from the activity component, and a folder factory from the MapComponent.
 * getContext and the layout inflater return the wrapper in place of the raw host context. A
 * retained fragment re-attached to another activity fails a state check.
 */
package app.hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.checks.StateChecks;
import app.databinding.ImageBindingAdapters;
import app.di.AppComponent;
import app.di.FolderFactory;
import app.di.MapComponent;
import app.hilt.internal.GeneratedComponentOwner;
import app.hilt.manager.ComponentManager;
import app.hilt.manager.HiltContextWrapper;
import platform.AnalyticsController;
import app.subscription.AuthManager;
import app.support2.PreferenceKeys;
import app.support2.SettingsStore;
import app.sync3.CloudFolderSync;
import app.sync3.CloudSyncController;
import app.util3.HttpApiClient;
import com.dalsatix.maps.MapDownloadController;
import com.dalsatix.maps.MapsProviderUtils;
import routing.JacksonConfig;

import com.google.android.gms.internal.play_billing.q1_2;

public abstract class HiltSavedMapsListFragment<T extends CloudFolderSync> extends BaseSavedListFragment<T> implements GeneratedComponentOwner {
    /**
     * Created on first use in generatedComponent. It is volatile so the double-checked read
     * outside the lock is sound.
     */
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before injection starts, so each instance is injected at most once.
     */
    public boolean injected = false;
    /**
     * Built by the first ensureComponentContext and then returned by every successful getContext
     * call.
     */
    public HiltContextWrapper componentContext;
    /**
     * Set alongside the wrapper. When false, a null host context makes getContext return null
     * regardless of the wrapper.
     */
    public boolean disableGetContextFix;

    @Override
    public final Object generatedComponent() {
        // The first null test skips locking in the common case, and the second one inside the lock
        // keeps a single manager when threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Reads the superclass context directly, since this class's getContext calls this
            // method.
            componentContext = new HiltContextWrapper(super.getContext(), this);
            disableGetContextFix = q1_2.x(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Example: a detached fragment with the flag false gets null and no wrapper. An attached
        // fragment gets the same wrapper on every call.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper wrapper = componentContext;
        // Passes when there is no wrapper yet. If a wrapper exists from an earlier attach, it must
        // point at this same activity.
        StateChecks.checkState(
                wrapper == null || ComponentManager.getActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Performs no activity comparison. It only builds the wrapper if needed and injects once.
        ensureComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the clone see a HiltContextWrapper built from the base inflater.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory built from this fragment and the superclass's default factory.
        return ImageBindingAdapters.createDefaultViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Assigns the fragment's dependencies from the generated component, only once.
    public final void inject() {
        if (!injected) {
            injected = true;
            // ClassCastException on first attach unless the component is both a
            // SavedMapsListFragmentInjector and a MapComponent and this object is a
            // SavedMapsListFragment.
            SavedMapsListFragmentInjector injector = (SavedMapsListFragmentInjector) generatedComponent();
            SavedMapsListFragment fragment = (SavedMapsListFragment) this;
            MapComponent component = (MapComponent) injector;
            AppComponent appComponent = component.appComponent;
            fragment.settingsController = (SettingsStore) appComponent.settingsStore.get();
            fragment.preferenceKeys = (PreferenceKeys) appComponent.preferenceKeys.get();
            HttpApiClient httpApiClient = (HttpApiClient) appComponent.httpApiClient.get();
            fragment.cloudSyncController = (CloudSyncController) appComponent.cloudSyncController.get();
            AuthManager authManager = (AuthManager) appComponent.authManager.get();
            // Activity-level scope, unlike the app-level services around it.
            fragment.coroutineScope = (vq.c0_2) component.activityComponent.coroutineScope.get();
            // Loading happens before the mapper is read into the field.
            JacksonConfig.load();
            fragment.mapper = JacksonConfig.mapper();
            fragment.analyticsController = (AnalyticsController) appComponent.analyticsController.get();
            fragment.mapDownloadController = (MapDownloadController) appComponent.mapDownloadController.get();
            fragment.mapsProviderUtils = (MapsProviderUtils) appComponent.mapsProviderUtils.get();
            // The folder factory is a provider on the MapComponent itself, not on the
            // AppComponent.
            fragment.folderFactory = (FolderFactory) component.folderFactory.get();
        }
    }
}
