/*
 * Bottom sheet dialog base whose instances must be SettingsKeys. Attaching wraps the context in a
 * HiltContextWrapper and sets routeStateObserver from the app component's provider. The generated
 * component comes from a ComponentManager built lazily under componentLock, and the injected flag
 * keeps that assignment to the first attach callback. getContext and onGetLayoutInflater return
 * contexts wrapped around this fragment, and the ViewModel factory is routed through
 * ImageBindingAdapters.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.MapComponent;
import bindings.ImageBindingAdapters;
import com.google.android.gms.internal.play_billing.q1_2;
import common.BundleUtils;
import components.GeneratedComponentOwner;
import injection.ComponentManager;
import injection.HiltContextWrapper;
import ui.colorpicker.RoundedBottomSheetDialog;

public abstract class HiltScreenFragmentBase extends RoundedBottomSheetDialog implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean contextReady;
    public volatile ComponentManager componentCache;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Both onAttach overloads call super first, so the base context passed here is the
            // newly attached one.
            this.componentManager = new HiltContextWrapper(super.getContext(), this);
            this.contextReady = q1_2.x(super.getContext());
        }
    }

    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component must be a RouteMenuClickListener and a MapComponent, and this must be
            // a SettingsKeys; a mismatch throws ClassCastException.
            RouteMenuClickListener routeMenuClickListener = (RouteMenuClickListener) generatedComponent();
            ((SettingsKeys) this).routeStateObserver = (RouteStateObserver) ((MapComponent) routeMenuClickListener).appComponent.routeStateObserver.get();
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextReady) {
            // Null only while the base context is null and contextReady is false, as before the
            // first attach.
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.wrapFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; at most one ComponentManager is created even if threads race
        // here.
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
        // Reattaching to a different activity than the one the existing wrapper resolves to fails
        // this check.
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
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
