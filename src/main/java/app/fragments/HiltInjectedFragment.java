/*
 * Provides Hilt's fragment plumbing through FragmentComponentManager: a context wrapper built on
 * first need, a component created once under double-checked locking, a Hilt view model factory,
 * and a one-time injection run from either onAttach overload. Injection hands this instance to the
 * generated ColorPickerFragment injector.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;


import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;


import app.ui2.BottomDrawerChildFragment;

/**
 * Wraps its context for Hilt and injects subscriptionController once per instance.
 */
public abstract class HiltInjectedFragment extends BottomDrawerChildFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the unlocked first check in generatedComponent. Creation happens under
     * componentLock with a second check, so only one manager is built.
     */
    public volatile FragmentComponentManager componentHolder;
    public ContextWrapper componentManager;
    public boolean contextInjected;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Both fields are set together on the first call only. The flag records whether Hilt's
     * getContext fix is disabled for the base context.
     */
    public final void initComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentHolder == null) {
            synchronized (this.componentLock) {
                if (this.componentHolder == null) {
                    this.componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With the fix enabled (flag false), a detached fragment reports a null context. With the
        // fix disabled, the wrapper is returned even when the base context is null.
        if (super.getContext() == null && !this.contextInjected) {
            int mask = 7 & 0;
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // An attach with a different activity after the wrapper exists fails the check, since the
        // wrapper stays bound to the activity of the first attach.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Inflated views get a context wrapped for this fragment rather than the inflater's plain
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Either onAttach overload may get here first. The flag is set before the lookup, so later
        // calls do nothing.
        if (!this.injected) {
            this.injected = true;
            // The cast requires the concrete fragment to be a ColorPickerFragment, or a
            // ClassCastException is thrown.
            ColorPickerFragment_GeneratedInjector hiltEntryPoint = (ColorPickerFragment_GeneratedInjector) generatedComponent();
            hiltEntryPoint.injectColorPickerFragment((ColorPickerFragment) this);
        }
    }
}
