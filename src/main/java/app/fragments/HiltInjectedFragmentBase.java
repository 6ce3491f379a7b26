package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.play_billing.q1_2;

import managers.ComponentManager;
import managers.HiltContextWrapper;

import utils.BundleUtils;

import bindings.ImageBindingAdapters;

import components.GeneratedComponentOwner;

import app.ui2.BottomDrawerChildFragment;

/**
 * Hilt base that injects inline in both onAttach overloads, guarded by `injected`.
 */
public abstract class HiltInjectedFragmentBase extends BottomDrawerChildFragment implements GeneratedComponentOwner {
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
        // Double-checked locking. The volatile field makes sure the manager is fully built before
        // other threads use it.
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
        // Returns null before attach unless contextInjected; otherwise returns the wrapper.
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
        // Rejects reattaching to a different activity than the existing wrapper's.
        BundleUtils.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Nothing is assigned here. The effect is to create the component, fail if it is null
        // (getClass), and fail if this is not an InjectedDrawerFragment (cast).
        if (!this.injected) {
            this.injected = true;
            ChooseFolderRowDefinition entryPoint = (ChooseFolderRowDefinition) generatedComponent();
            InjectedDrawerFragment fragment = (InjectedDrawerFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Same one-time step as the Activity overload, so attaching through either path runs it
        // once.
        if (!this.injected) {
            int half = 2 >> 1;
            this.injected = true;
            ChooseFolderRowDefinition entryPoint = (ChooseFolderRowDefinition) generatedComponent();
            InjectedDrawerFragment fragment = (InjectedDrawerFragment) this;
            entryPoint.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt wrapper as their context.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ImageBindingAdapters.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
