/*
 * Sets up Hilt injection for the map download options fragment through ComponentManager and
 * HiltContextWrapper. The context wrapper and the q1_2.x flag are fixed on the first
 * initComponentManager call, and the component is created once under double-checked locking.
 * Either onAttach overload triggers a single injection, which sets the fragment's factory from the
 * app component's OfflineMapDownloader provider.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import utils.BundleUtils;

import bindings.ImageBindingAdapters;

import components.GeneratedComponentOwner;

import app.download.OfflineMapDownloader;

import app.di.MapComponent;

import app.ui2.FooterFragment;

public abstract class HiltMapDownloadOptionsBase extends FooterFragment implements GeneratedComponentOwner {
    /**
     * Read without the lock first; volatile makes a manager published inside the lock visible to
     * that read.
     */
    public volatile ComponentManager componentHolder;
    public HiltContextWrapper componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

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
                if (this.componentHolder == null) {
                    this.componentHolder = new ComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null for an unattached fragment when the q1_2.x flag is false, and in every
        // other case the lazily made wrapper.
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
        // Fails only when a wrapper already exists and its activity differs from this one.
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
        // Inflated views get a context wrapper bound to this fragment instead of the plain
        // inflater context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The flag is set before the component lookup, so repeated attaches do nothing. The casts
        // need this to be a MapDownloadOptionsFragment and the component to be both a
        // GeneratedComponentMarker and a MapComponent.
        if (!this.injected) {
            this.injected = true;
            GeneratedComponentMarker hiltEntryPoint = (GeneratedComponentMarker) generatedComponent();
            ((MapDownloadOptionsFragment) this).factory =
                    (OfflineMapDownloader) ((MapComponent) hiltEntryPoint).appComponent.offlineMapDownloaderProvider.get();
        }
    }
}
