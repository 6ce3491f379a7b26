/*
 * Gives InvitationOptionsFragment its dependencies: on attach it wraps the base context in a
 * HiltContextWrapper, lazily creates a ComponentManager and copies an HttpApiClient from the app
 * component into the subclass field. getContext and onGetLayoutInflater both hand out wrappers
 * bound to this fragment, so lookups and inflated views go through this fragment's component. The
 * context wrapper and the manager are each created at most once per instance and kept for every
 * later call.
 */
package app.sharing2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.util3.HttpApiClient;

import base.BaseFragment;

import bindings.ImageBindingAdapters;

import com.google.android.gms.internal.play_billing.q1_2;
import com.dalsatix.activities.sharing.InvitationOptionsFragment;

import components.ComponentManager;
import components.HiltContextWrapper;

import app.di.MapComponent;

import generated.GeneratedComponentOwner;

import util.BundleUtils;

public abstract class HiltInvitationOptionsFragment extends BaseFragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentContext;
    public boolean hasContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; componentLock is the monitor for that creation.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true before the field is assigned, so a later attach never injects again, even if the
     * first attempt threw.
     */
    public boolean injected = false;

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The cast throws ClassCastException if the component is not this fragment's injector
            // type; the cast of this below likewise requires the instance to be an
            // InvitationOptionsFragment.
            InvitationOptionsFragment_GeneratedInjector injector = (InvitationOptionsFragment_GeneratedInjector) generatedComponent();
            ((InvitationOptionsFragment) this).httpApiClient = (HttpApiClient) ((MapComponent) injector).appComponent.httpApiClientProvider.get();
        }
    }

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltContextWrapper(super.getContext(), this);
            // Captured once, together with the wrapper; getContext reads it later to decide
            // whether to return null once the base context is gone.
            this.hasContext = q1_2.x(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Null is returned only when the base context is null and the flag captured at
        // initialization was false; otherwise the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.fragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltContextWrapper contextWrapper = this.componentContext;
        // Passes on a first attach because the wrapper is still null, and fails when an existing
        // wrapper belongs to a different activity, meaning this instance outlived its old
        // activity.
        BundleUtils.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both onAttach overloads end here, and the injected flag keeps the field from being set
        // twice when the framework calls both.
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapper around itself, so views inflated by this fragment
        // get a context tied to this fragment rather than the plain activity.
        return onGetLayoutInflater.cloneInContext(new HiltContextWrapper(onGetLayoutInflater, this));
    }
}
